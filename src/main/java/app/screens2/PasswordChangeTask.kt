/*
 * Sends the current and new passwords to the API, shows a toast with the result, calls onSuccess
 * only when the request succeeds, and then clears the loading flag.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class PasswordChangeTask(private val onSuccess: () -> Unit, private val currentPassword: MutableState<String>, private val newPassword: MutableState<String>, private val loading: MutableState<Boolean>, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

    /**
     * loading is cleared on both the success path and the ApiException path.
     */
    suspend fun run() { try { ApiService.instance.putJson("me/password", jsonOf("current" to currentPassword.value, "next" to newPassword.value)); toast("Contraseña actualizada", false); onSuccess() } catch (exception: ApiException) { toast(exception.message ?: "", true) }; loading.value = false }
}
