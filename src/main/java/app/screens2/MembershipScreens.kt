/*
 * The membership and payments screens and the helpers that Java calls through MembershipScreens.
 */
package app.screens2

import kotlinx.coroutines.CoroutineScope

object MembershipScreens {
    @JvmStatic
    fun launchCoroutine(scope: CoroutineScope, block: suspend () -> Unit, onDone: () -> Unit) =
        launchAdminAction(scope, block, onDone)

    @JvmStatic
    fun launchWithDefault(scope: CoroutineScope, block: suspend () -> Unit) = launchAdminAction(scope, block) {}

    @JvmStatic
    fun formatDate(dateStr: String): String = app.screens2.formatDate(dateStr)

    @JvmStatic
    fun formatPrice(currency: String, amountCents: Long): String = app.screens2.formatPrice(currency, amountCents)
}
