/*
 * The screens before the app proper: sign-in (login, request access, password recovery) and the
 * wait for approval. The sign-in forms are AuthShellContent; the handlers it builds are the classes
 * that already do each job, under the names it uses.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

internal typealias FieldSetter = StateSetter
typealias SwitchModeAction = ResetStateAction
typealias StateAction = StateSetterAction
typealias RecoverPasswordAction = PasswordOrSeasonAction

/** The login handler of the password field (kind 0) and of the "Entrar" button (kind 1). */
fun LoginAction(
    email: MutableState<String>, password: MutableState<String>, coroutineScope: CoroutineScope, loading: MutableState<Boolean>,
    error: MutableState<String?>, kind: Int,
) = LoginClickAction(email, password, coroutineScope, loading, error, kind)

/** The handler of the request-access button. */
fun RegisterAction(
    terms: MutableState<Boolean>, name: MutableState<String>, email: MutableState<String>, username: MutableState<String>,
    password: MutableState<String>, gender: MutableState<String>, invite: MutableState<String>, coroutineScope: CoroutineScope,
    loading: MutableState<Boolean>, error: MutableState<String?>,
) = ToggleStateAction(terms, name, email, username, password, gender, invite, coroutineScope, loading, error)

object ConfigFlags {
    fun isEnabled(config: JSONObject, key: String): Boolean = config.safeBool(key)
}

/** Demo accounts (chip label, e-mail name) offered for a quick login in demo mode. */
private val demoAccounts = listOf("Dueño" to "dueno", "Coach" to "coach", "Socio" to "socio")

/** The quick demo logins under the demo notice: a chip a demo account, each signing in as it. */
@Suppress("UNUSED_PARAMETER")
class AuthPanelContent(
    private val coroutineScope: CoroutineScope,
    private val emailState: MutableState<String>,
    private val passwordState: MutableState<String>,
    private val loadingState: MutableState<Boolean>,
    private val errorMessageState: MutableState<String?>,
    kind: Int,
) : (FlowRowScope, Composer, Int) -> Unit {
    override fun invoke(scope: FlowRowScope, composer: Composer, changed: Int) = invokeComposable(composer, changed) {
        for ((label, name) in demoAccounts) {
            ChoiceChip(label, selected = false, onClick = {
                DemoLoginAction(name, emailState, passwordState, coroutineScope, loadingState, errorMessageState).invoke()
            })
        }
    }
}

/** Asks the club to help recover the account's password; the club's answer goes to message. */
class SendForgotPasswordAction(private val email: MutableState<String>, private val message: MutableState<String?>) : suspend () -> Unit {
    @Suppress("UNUSED_PARAMETER")
    constructor(email: MutableState<String>, message: MutableState<String?>, completion: kotlin.coroutines.Continuation<*>?) : this(email, message)

    override suspend fun invoke() {
        val response = ApiService.postJson("auth/forgot", jsonOf("email" to email.value.trim()))
        message.value = response.optStringOrEmpty("message")
    }
}

@Composable
fun LoginScreen() {
    val coroutineScope = rememberCoroutineScope()
    val authMode = remember { mutableStateOf(AuthMode.Login) }
    val email = remember { mutableStateOf("") }
    val password = remember { mutableStateOf("") }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val fullName = remember { mutableStateOf("") }
    val username = remember { mutableStateOf("") }
    val gender = remember { mutableStateOf("") }
    val invite = remember { mutableStateOf("") }
    val terms = remember { mutableStateOf(false) }
    val config = rememberLoad { ConfigLoader() }
    val flags = config.value
    val form = AuthShellContent(
        coroutineScope, flags != null && ConfigFlags.isEnabled(flags, "demo"), config,
        flags != null && ConfigFlags.isEnabled(flags, "first_account"),
        authMode, email, password, loading, error, fullName, username, gender, invite, terms,
    )
    Column(
        Modifier.fillMaxSize().background(AppBackground).statusBarsPadding().verticalScroll(rememberScrollState())
            .padding(horizontal = ScreenPadding, vertical = 48.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
    ) {
        form(this, currentComposer, 0)
        // The recovery form shows its own notice; the other two forms show what went wrong here.
        val message = error.value
        if (message != null && authMode.value != AuthMode.Forgot) Text(message, color = AppColors.Red, fontSize = 13.5.sp)
    }
}

@Composable
fun PendingApprovalScreen() {
    val scope = rememberCoroutineScope()
    Column(
        Modifier.fillMaxSize().background(AppBackground).padding(horizontal = ScreenPadding),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        ScreenContent2(scope, 0)(Unit)
    }
}

/** Reloads the signed-in user, keeping the session's refreshing flag on for the reload. */
fun refreshApproval(scope: CoroutineScope) {
    Session.refreshing.value = true
    scope.launch(block = LoadingIndicatorTimer(Session.refreshing))
}

/** Signs out: LaunchAction's kind 2 launches LogoutJob. */
fun logout(scope: CoroutineScope) {
    LaunchAction(scope, 2).invoke()
}
