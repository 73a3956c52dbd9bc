/*
 * Route ajustes: the member's account settings, made of the account actions the app already has
 * (edit the profile, change the password, the membership for members, sign out), drawn as sheet
 * rows (ScreenContentLambda2's last body).
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

@Composable
fun SettingsScreen(nav: NavHostController) {
    val scope = rememberCoroutineScope()
    var passwordOpen by remember { mutableStateOf(false) }
    val items = buildList {
        add(MenuItem("Editar perfil", "edit") { nav.navigate(Routes.EDIT_PROFILE) })
        add(MenuItem("Cambiar contraseña", "lock") { passwordOpen = true })
        if (Session.role == "user") add(MenuItem("Mi membresía", "wallet") { nav.navigate(Routes.MEMBERSHIP) })
        add(MenuItem("Cerrar sesión", "logout", true) { logout(scope) })
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 130.dp)) {
        TopBar("Ajustes", { nav.popBackStack() })
        Column(Modifier.padding(horizontal = ScreenPadding)) { ScreenContentLambda2(8, items, {})(null) }
    }
    if (passwordOpen) ChangePasswordButton { passwordOpen = false }
}
