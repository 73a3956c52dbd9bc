/*
 * Sends the current and next passwords to me/password. On success it reports a status and clears
 * both fields. On AppException it reports the message as an error. isLoading is reset after either
 * outcome.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class ChangePasswordJob(
    private val currentPassword: MutableState<Any?>,
    private val newPassword: MutableState<Any?>,
    private val isLoading: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    constructor(currentPassword: MutableState<Any?>, newPassword: MutableState<Any?>, isLoading: MutableState<Any?>, completion: Continuation<*>?) :
        this(currentPassword, newPassword, isLoading)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val fields = arrayOf<Pair<String, String>>(
                "current" to currentPassword.value as String,
                "next" to newPassword.value as String
            )
            ApiService.instance.putJson(
                "me/password",
                jsonObjectOf(*fields)
            )
            setStatus("Contraseña actualizada", false)
            // The fields are cleared only after the request returns, so a rejected attempt keeps
            // what the user typed.
            currentPassword.value = ""
            newPassword.value = ""
        } catch (e: AppException) {
            // A null message becomes an empty error status rather than skipping the status update.
            setStatus(e.message ?: "", true)
        }
        isLoading.value = false
    }

}
