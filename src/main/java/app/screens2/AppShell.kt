/*
 * The main shell's parts: the route table's screens (NavScreen, NavDetailScreen), the app top bar
 * with its shortcuts, the bottom tab bar over the content, and the route names the screens share.
 */
@file:JvmMultifileClass
@file:JvmName("ComponentsKt")

package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.screens.AppScreens
import app.social.SocialScreens
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.HazeStyle
import dev.chrisbanes.haze.HazeTint
import dev.chrisbanes.haze.hazeEffect
import icons.AppIcon
import screens.ProgressScreen
import social.PostCommentsScreen

/**
 * Aliases only: TabItem is Tab and NavigateAction is NavigationAction, so either name works in a
 * signature.
 */
typealias TabItem = Tab
typealias NavigateAction = NavigationAction

/** The route pattern shown now, for the screens under the scaffold. */
val LocalCurrentRoute = compositionLocalOf<String?> { null }

/**
 * STUDENT_ROUTINE holds the same string as MY_ROUTINE, and ADMIN_USER the same as ADMIN, so each
 * pair opens the same destination. The functions put an id into a path; for example, post(42)
 * gives "post/42" and newPr(5) gives "prs/5".
 */
object Routes {
    const val LOG_WORKOUT = "entrenos"
    const val EDIT_PROFILE = "editar"
    const val MY_ROUTINE = "rutinas"
    const val STUDENT_ROUTINE = "rutinas"
    const val MEMBERSHIP = "membresia"
    const val EXERCISES = "ejercicios"
    const val POLLS = "encuestas"
    const val SAVED = "guardados"
    const val SEASONS = "temporadas"
    const val ADMIN = "admin"
    const val ADMIN_USER = "admin"
    const val MORE = "mas"
    fun post(id: Int) = "post/$id"
    fun chat(id: Int) = "chat/$id"
    fun logProgress(userId: Int) = "progreso/$userId"
    fun newPr(userId: Int) = "prs/$userId"
}

/** The screen of a NavGraphContent route, by its selector. */
@Composable
fun NavScreen(nav: NavHostController, selector: Int, entry: NavBackStackEntry) {
    // The selector is a fixed index into this table. A value outside 0 to 30 matches no branch,
    // and the route then composes nothing. Branches that call getEntryId take the id argument from
    // the back-stack entry.
    when (selector) {
        0 -> ExerciseDetailScreen(getEntryId(entry), nav)
        1 -> RoutinesScreen(nav)
        2 -> RoutineDetailScreen(getEntryId(entry), nav)
        3 -> WorkoutsScreen(nav)
        4 -> NotificationsScreen(nav)
        5 -> MessagesScreen(nav)
        6 -> ConversationScreen(getEntryId(entry), nav)
        7 -> StoreScreen(nav)
        8 -> StoreItemScreen(getEntryId(entry), nav)
        9 -> OrdersScreen(nav)
        10 -> HomeScreen(nav)
        11 -> PollsScreen(nav)
        12 -> MembershipScreens.MembershipScreen(nav)
        13 -> AppScreens.MoreScreen(nav)
        14 -> AppScreens.SettingsScreen(nav)
        15 -> AppScreens.EditProfileScreen(nav)
        16 -> CreatePostScreen(nav)
        // These SocialScreens calls pass currentComposer and 0 explicitly, matching the composer
        // and flag parameters those functions declare.
        17 -> SocialScreens.SearchScreen(nav, currentComposer, 0)
        18 -> SocialScreens.SavedPostsScreen(nav, currentComposer, 0)
        19 -> ProgressScreen(getEntryId(entry), nav)
        20 -> screens.RecordsScreen(getEntryId(entry), nav)
        21 -> RankingScreen(nav)
        22 -> AppScreens.BadgesScreen(nav)
        23 -> SocialScreens.NewsScreen(nav, currentComposer, 0)
        24 -> AppScreens.AdminScreen(nav)
        25 -> SeasonsScreen(nav)
        26 -> ChallengesScreen(nav)
        27 -> ExerciseLibraryScreen(nav)
        // Selector 28 opens the signed-in member's own profile. Selector 29 opens the profile
        // whose id is in the route, with false as the third argument.
        28 -> ProfileScreen(nav)
        29 -> ProfileScreen(getEntryId(entry), nav, false)
        30 -> ActivityScreen(nav)
    }
}

/** The screen of a detail route: 0 a post with its comments, 1 a challenge. */
@Composable
fun NavDetailScreen(nav: NavHostController, kind: Int, entry: NavBackStackEntry) {
    // Any kind other than 0 and 1 composes nothing.
    when (kind) {
        0 -> PostCommentsScreen(getEntryId(entry), nav)
        1 -> challengeDetail(getEntryId(entry), nav)
    }
}

/** The app top bar: the club's name (home), search, news, store, notifications, inbox and the legal pages. */
@Composable
fun TopBar(onNavigate: (String) -> Unit) {
    // OpenLegalPage kind 0 wraps the platform UriHandler. The two menu items hand it to
    // NavTabClickAction with 0 or 1 to choose which page opens.
    val openLegal = OpenLegalPage(0, LocalUriHandler.current)
    // Remembered so the open flag survives recomposition. The more button sets it, and dismissing
    // or choosing an item clears it.
    var menu by remember { mutableStateOf(false) }
    Row(
        Modifier.fillMaxWidth().background(AppBackground).padding(start = ScreenPadding, end = 8.dp, top = 8.dp, bottom = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1 gives the title all spare width, which pushes the shortcuts to the right edge.
        // A tap on the title goes through NavTabClickAction index 2.
        Text(
            "RADICAL", Modifier.weight(1f).clickable(onClick = NavTabClickAction(2, onNavigate)::invoke),
            color = TextPrimary, fontSize = 20.sp, fontWeight = FontWeight.Black, letterSpacing = 3.sp,
        )
        // Each shortcut pairs a NavTabClickAction index, 3 to 7 in order, with onNavigate; that
        // index selects the destination.
        shortcut("Buscar") { iconBadge("search", 0, NavTabClickAction(3, onNavigate)) }
        shortcut("Noticias") { iconBadge("megaphone", 0, NavTabClickAction(4, onNavigate)) }
        shortcut("Tienda") { iconBadge("bag", 0, NavTabClickAction(5, onNavigate)) }
        // Only notifications and messages show a count, read from Session. The other shortcuts
        // pass 0, which hides the bubble.
        shortcut("Notificaciones") { iconBadge("bell", Session.notificationCount.value, NavTabClickAction(6, onNavigate)) }
        shortcut("Mensajes") { iconBadge("send", Session.messageCount.value, NavTabClickAction(7, onNavigate)) }
        shortcut("Más") {
            // The dropdown sits in the same Box as the more button, so it anchors to that button.
            // Each item closes the menu before running its action.
            iconBadge("more", 0) { menu = true }
            DropdownMenu(menu, onDismissRequest = { menu = false }) {
                DropdownMenuItem({ Text("Privacidad") }, onClick = { menu = false; NavTabClickAction(0, openLegal).invoke() })
                DropdownMenuItem({ Text("Términos") }, onClick = { menu = false; NavTabClickAction(1, openLegal).invoke() })
            }
        }
    }
}

/** The shell's bar under the name ComposeContent restarts it by: the one composable here that takes only a navigate callback. */
@Composable
fun bottomNav(onNavigate: (String) -> Unit) = TopBar(onNavigate)

/** A top-bar shortcut, named for screen readers. */
@Composable
private fun shortcut(name: String, content: @Composable () -> Unit) =
    Box(Modifier.semantics { contentDescription = name }) { content() }

/** An icon button with a count bubble when count is above zero. */
@Composable
fun iconBadge(icon: String, count: Int, onClick: () -> Any?) {
    // The clip comes before clickable so the press ripple is drawn inside the 40dp circle.
    Box(Modifier.size(40.dp).clip(CircleShape).clickable { onClick() }, contentAlignment = Alignment.Center) {
        AppIcon(icon, 22.dp, TextPrimary)
        // Zero and negative counts draw no bubble. The label is capped, so 7 shows "7" and 150
        // shows "99+".
        if (count > 0) {
            Text(
                if (count > 99) "99+" else count.toString(),
                Modifier.align(Alignment.TopEnd).offset(x = (-2).dp, y = 2.dp).background(AccentColor, CircleShape)
                    .padding(horizontal = 5.dp, vertical = 1.dp),
                color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold,
            )
        }
    }
}

/**
 * A null route becomes the empty string, so a tab is highlighted then only if its route is empty.
 * RouteChangeHandler receives the controller and that same route string to handle taps.
 */
@Composable
fun BottomNavBar(currentRoute: String?, hazeState: HazeState, navController: NavHostController) =
    tabBar(bottomTabs, currentRoute.orEmpty(), hazeState, Modifier, RouteChangeHandler(navController, currentRoute.orEmpty()))

/** The bottom tabs, frosted over the content: "compose" is the centre publish button, "avatar" the user's photo. */
@Composable
fun tabBar(tabs: List<Tab>, selected: String, hazeState: HazeState, modifier: Modifier, onSelect: (String) -> Unit) {
    // The haze effect blurs what is drawn under the bar through hazeState, which must be the state
    // the content registers as its source. The tint is AppBackground at 80% alpha and the blur
    // radius is 20dp.
    Row(
        modifier.fillMaxWidth()
            .hazeEffect(hazeState, HazeStyle(AppBackground, HazeTint(AppBackground.copy(alpha = 0.8f)), 20.dp, 0f))
            .navigationBarsPadding().padding(vertical = 6.dp),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Every tab gets weight 1, so the tabs split the row equally whatever they contain.
        for (tab in tabs) {
            // Selection is plain string equality between the tab's route and selected.
            val color = if (tab.route == selected) AccentColor else TextMuted
            Column(
                Modifier.weight(1f).clickable { onSelect(tab.route) }.padding(vertical = 4.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(3.dp),
            ) {
                // The compose kind always draws the accent circle with a white plus and ignores
                // the selection colour. The avatar kind passes a null photo and an empty name when
                // no user is in the session. Any other kind draws tab.icon in the selection
                // colour.
                when (tab.kind) {
                    "compose" -> Box(
                        Modifier.size(44.dp).background(AccentColor, CircleShape).semantics { contentDescription = tab.label },
                        contentAlignment = Alignment.Center,
                    ) {
                        AppIcon("plus", 24.dp, Color.White)
                    }
                    "avatar" -> showAvatar(Session.user?.optStringOrEmpty("avatar"), Session.user?.optStringOrEmpty("name").orEmpty(), 24.dp)
                    else -> AppIcon(tab.icon, 24.dp, color)
                }
                // The compose button has no visible label; screen readers get tab.label from the
                // description set on its circle.
                if (tab.kind != "compose") Text(tab.label, color = color, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
