/*
 * Helpers that Java calls through ActionHelpers.
 */
package helpers

import androidx.compose.runtime.MutableState
import app.screens2.AppException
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
}
