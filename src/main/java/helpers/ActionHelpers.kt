/*
 * Helpers that Java calls through ActionHelpers.
 */
package helpers

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.screens2.AppException
import app.screens2.LoginScreen
import app.screens2.PendingApprovalScreen
import app.screens2.invokeComposable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

object ActionHelpers {
    /**
     * Runs [block] in [scope] with [loading] set until it ends. An AppException's text goes to
     * [error], which is cleared when the block starts.
     */
    @JvmStatic
    fun launchWithLoading(scope: CoroutineScope, loading: MutableState<Boolean>, error: MutableState<String?>, block: suspend () -> Unit) {
        loading.value = true
        error.value = null
        scope.launch {
            try {
                block()
            } catch (e: AppException) {
                error.value = e.message
            } finally {
                loading.value = false
            }
        }
    }

    /*
     * ActionDispatcher restarts the app's composables that take no parameters, a kind for each; the
     * two it files here are the only ones left without a kind of their own: the sign-in screens.
     */
    @JvmStatic
    fun showLoginScreen(changed: Int, composer: Composer) = invokeComposable(composer, changed) { LoginScreen() }

    @JvmStatic
    fun showPendingApprovalScreen(changed: Int, composer: Composer) = invokeComposable(composer, changed) { PendingApprovalScreen() }
}
