/*
 * The admin launcher under the name CardSecondaryAction calls it by.
 */
package app.screens2

import kotlinx.coroutines.CoroutineScope

object AdminActions {
    @JvmStatic
    fun launchAdminAction(scope: CoroutineScope, action: suspend () -> Unit, onSuccess: () -> Unit) =
        app.screens2.launchAdminAction(scope, action, onSuccess)
}
