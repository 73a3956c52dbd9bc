/*
 * App-level screens and helpers that Java calls through AppScreens.
 */
package app.screens

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import app.screens2.launchAdminAction
import kotlinx.coroutines.CoroutineScope

object AppScreens {
    /** The tab the admin screen opens on. */
    var adminStartTab = ""

    @JvmStatic
    fun launchInScope(scope: CoroutineScope, action: suspend () -> Unit, onDone: () -> Unit) =
        launchAdminAction(scope, action, onDone)

    @JvmStatic
    @Composable
    fun VideoLink(url: String) = media.VideoLink(url)

    @JvmStatic
    @Composable
    fun AdminScreen(nav: NavHostController) = app.screens2.AdminScreen(nav)

    @JvmStatic
    @Composable
    fun BadgesScreen(nav: NavHostController) = app.screens2.BadgesScreen(nav)

    @JvmStatic
    @Composable
    fun EditProfileScreen(nav: NavHostController) = app.screens2.EditProfileScreen(nav)

    @JvmStatic
    @Composable
    fun MoreScreen(nav: NavHostController) = app.screens2.MoreScreen(nav)
}
