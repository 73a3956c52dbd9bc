/*
 * Helpers of the admin settings screen that Java calls through AdminSettingsKt.
 */
package app.screens2

import kotlinx.coroutines.CoroutineScope

fun launchCoroutine(scope: CoroutineScope, block: suspend () -> Unit, onDone: () -> Unit) =
    launchAdminAction(scope, block, onDone)
