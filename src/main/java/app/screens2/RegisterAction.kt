/*
 * Registers a new account from the form fields, stores the returned user in the session and then
 * reloads the current user. Registration is refused before any request if the terms box is
 * unchecked.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

class RegisterAction(private val termsState: MutableState<Boolean>, private val nameField: MutableState<String>, private val emailField: MutableState<String>, private val usernameField: MutableState<String>, private val passwordField: MutableState<String>, private val genderField: MutableState<String>, private val inviteField: MutableState<String>) : suspend () -> Unit {
    constructor(termsState: MutableState<Boolean>, nameField: MutableState<String>, emailField: MutableState<String>, usernameField: MutableState<String>, passwordField: MutableState<String>, genderField: MutableState<String>, inviteField: MutableState<String>, completion: Continuation<*>?) :
        this(termsState, nameField, emailField, usernameField, passwordField, genderField, inviteField)

    override suspend operator fun invoke() {
        // The terms check runs first, so no network call is made without consent.
        if (!termsState.value) throw AppException("Debes aceptar los t\u00e9rminos y la pol\u00edtica de privacidad")
        // Name, email, username and invite are trimmed, while password and gender are sent
        // unchanged. terms is always sent as true because the check above has passed.
        val payload = jsonOf(
            Pair("name", nameField.value.trim()),
            Pair("email", emailField.value.trim()),
            Pair("username", usernameField.value.trim()),
            Pair("password", passwordField.value),
            Pair("gender", genderField.value),
            Pair("invite", inviteField.value.trim()),
            Pair("terms", true)
        )
        val resp = ApiClient.postJson("auth/register", payload)
        val user = resp.optJsonObject("user")
        // The user is stored before the reload, so the session holds it even if the reload fails.
        SessionRepository.userState.value = user
        // Failures while reloading the user are ignored
        runCatching { SessionRepository.loadCurrentUser() }
    }
}
