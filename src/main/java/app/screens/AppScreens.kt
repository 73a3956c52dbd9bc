/*
 * App-level screens and helpers that Java calls through AppScreens.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.screens2.FetchPendingReviews
import app.screens2.FetchPendingUsers
import app.screens2.ListSectionsBuilder
import app.screens2.PendingEntriesLoader
import app.screens2.invokeComposable
import app.screens2.launchAdminAction
import app.screens2.listPadding
import app.screens2.rememberFetchState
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

    @JvmStatic
    @Composable
    fun CreatePostScreen(nav: NavHostController) = app.screens2.CreatePostScreen(nav)

    /** Route ajustes: the member's account. */
    @JvmStatic
    @Composable
    fun SettingsScreen(nav: NavHostController) = app.screens2.SettingsScreen(nav)

    /**
     * What ComposeContent's kind 0 restarts: a composable taking one plain (not composable)
     * function. No file calls it and nothing says what it shows, so it draws nothing.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun ModalContent(content: Function1<*, *>) {}

    /**
     * The admin panel's "validar" tab: accounts waiting for approval, challenge results and PRs to
     * validate, each with its OrderScreens card (ListSectionsBuilder).
     */
    @JvmStatic
    @Composable
    fun BottomBar() {
        val scope = rememberCoroutineScope()
        val pending = rememberFetchState { FetchPendingUsers() }
        val results = rememberFetchState { PendingEntriesLoader()() }
        val records = rememberFetchState { FetchPendingReviews() }
        LazyColumn(
            contentPadding = listPadding,
            verticalArrangement = Arrangement.spacedBy(10.dp),
            content = ListSectionsBuilder(pending, results, records, scope),
        )
    }

    @JvmStatic
    fun BottomBar(changed: Int, composer: Composer) = invokeComposable(composer, changed) { BottomBar() }
}
