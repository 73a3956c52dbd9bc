/*
 * App-level screens and helpers that Java calls through AppScreens.
 */
package app.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.screens2.FetchPendingReviews
import app.screens2.FetchPendingUsers
import app.screens2.FetchReports
import app.screens2.LazyColumnContent
import app.screens2.ListSectionsBuilder
import app.screens2.PendingEntriesLoader
import app.screens2.Session
import app.screens2.SocialScreenContent
import app.screens2.labeledTextField
import app.screens2.loadMembers
import app.screens2.retryableContent
import app.screens2.showStatsScreen
import app.screens2.invokeComposable
import app.screens2.launchAdminAction
import app.screens2.listPadding
import app.screens2.rememberFetchState
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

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

    /** The admin panel's "resumen" tab: the club's dashboard. */
    @JvmStatic
    @Composable
    fun SummaryScreen(@Suppress("UNUSED_PARAMETER") onMembers: (List<JSONObject>) -> Unit) = showStatsScreen()

    /**
     * The admin panel's "usuarios" tab: the members searched by name or username (SocialScreenContent's
     * kind 2), each with block / activate; a row opens the member.
     */
    @JvmStatic
    @Composable
    fun SearchScreen(nav: NavHostController) {
        val scope = rememberCoroutineScope()
        val members = rememberFetchState { loadMembers() }
        val query = remember { mutableStateOf("") }
        Column {
            labeledTextField("", query.value, { query.value = it }, Modifier.padding(horizontal = 16.dp, vertical = 6.dp), placeholder = "Buscar miembro…")
            retryableContent(members) { SocialScreenContent(scope, members, nav, query, 2)(it) }
        }
    }

    /**
     * The admin panel's "validar" tab: accounts waiting for approval, challenge results and PRs to
     * validate, each with its OrderScreens card (ListSectionsBuilder), then for admins the open
     * reports, each with its report card.
     */
    @JvmStatic
    @Composable
    fun ValidationScreen() {
        val scope = rememberCoroutineScope()
        val pending = rememberFetchState { FetchPendingUsers() }
        val results = rememberFetchState { PendingEntriesLoader()() }
        val records = rememberFetchState { FetchPendingReviews() }
        val reports = rememberFetchState { if (Session.isAdmin) FetchReports() else emptyList() }
        LazyColumn(contentPadding = listPadding, verticalArrangement = Arrangement.spacedBy(10.dp)) {
            ListSectionsBuilder(pending, results, records, scope)(this)
            val open = reports.data.value.orEmpty()
            if (open.isNotEmpty()) LazyColumnContent(open, scope, reports, 1)(this)
        }
    }

    @JvmStatic
    fun ValidationScreen(changed: Int, composer: Composer) = invokeComposable(composer, changed) { ValidationScreen() }
}
