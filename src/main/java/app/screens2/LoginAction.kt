/*
 * Signs in with the entered email and password, stores the returned user in the session and then
 * reloads the current user.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

class LoginAction(private val emailField: MutableState<String>, private val passwordField: MutableState<String>) : suspend () -> Unit {
    constructor(emailField: MutableState<String>, passwordField: MutableState<String>, completion: Continuation<*>?) : this(emailField, passwordField)

    override suspend operator fun invoke() {
        // Only the email is trimmed, and the password is sent exactly as typed.
        val email = emailField.value.trim()
        val password = passwordField.value
        val payload = jsonOf(Pair("email", email), Pair("password", password))
        val response = ApiClient.postJson("auth/login", payload)
        // The session's refreshing flag is cleared once the login request has returned.
        SessionRepository.refreshing.value = false
        val user = response.optJsonObject("user")
        // The user is stored before the reload, so the session holds it even if the reload fails.
        SessionRepository.userState.value = user
        // Failures while reloading the user are ignored
        runCatching { SessionRepository.loadCurrentUser() }
    }
}
