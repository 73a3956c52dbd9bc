/*
 * Chooses the app's top-level screen and runs navigation between its routes. AppRoot shows a timed
 * splash first, then picks a login, pending-approval or main screen from the Session profile.
 * MainScaffold owns the NavHostController and reads its current route pattern. That route drives
 * the top bar, the animated bottom bar and LocalCurrentRoute. showsBottomBar hides both bars on
 * full-screen routes. NotificationBanner sits above every screen and clears bannerMessage three
 * seconds after it is set.
 */
package app.screens2

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.hazeSource
import kotlinx.coroutines.delay

/**
 * The first value of each entry matches a route registered in AppNavHost, so tab targets and
 * NavHost destinations must be kept in step.
 */
val bottomTabs = listOf(
    TabItem("home", "Inicio", "home", "normal"),
    TabItem("ranking", "Ranking", "rank", "normal"),
    TabItem("crear", "Publicar", "plus", "compose"),
    TabItem("retos", "Retos", "bolt", "normal"),
    TabItem("perfil", "Perfil", "user", "avatar")
)

@Composable
fun AppRoot() {
    // Starts true on every fresh composition of AppRoot, so the splash always shows first, even
    // for a signed-in user.
    var showSplash by remember { mutableStateOf(true) }
    // Keyed on Unit, so the 1800 ms timer runs once for as long as AppRoot stays composed.
    LaunchedEffect(Unit) {
        delay(1800)
        showSplash = false
    }
    Box(Modifier.fillMaxSize().background(AppBackground)) {
        // Order matters: the splash wins over everything, then a null profile goes to login. A
        // profile whose status is exactly "pending" waits for approval, and any other status opens
        // the main scaffold.
        when {
            showSplash -> SplashScreen()
            Session.currentProfile() == null -> LoginScreen()
            Session.currentProfile()?.optString("status") == "pending" -> PendingApprovalScreen()
            else -> MainScaffold()
        }
        // Declared after the screen branch, so the banner draws on top of whichever screen is
        // showing.
        NotificationBanner()
        ToastHost()
    }
}

@Composable
fun AppNavHost(nav: NavHostController, startDestination: String) {
    // Shared by every {id} destination, each reading an integer "id" through getEntryId.
    val idArgs = listOf(navArgument("id") { type = NavType.IntType })
    NavHost(
        navController = nav,
        startDestination = startDestination,
        enterTransition = { fadeIn() },
        exitTransition = { fadeOut() },
        popEnterTransition = { fadeIn() },
        popExitTransition = { fadeOut() }
    ) {
        NavGraphContent(idArgs, nav, 1)(this)
        // Routes the code navigates to under other names than the table's.
        composable("tienda/{id}", arguments = idArgs) { NavScreen(nav, 8, it) }
        composable("rutina/{id}/editar", arguments = idArgs) { NavScreen(nav, 2, it) }
        // The member's activity (FeedComposablesKt.ActivityScreen), which the table has no route for.
        composable("actividad") { NavScreen(nav, 30, it) }
    }
}

@Composable
fun MainScaffold(startRoute: String = "home") {
    val navController = rememberNavController()
    val hazeState = remember { HazeState() }
    // Collected as state, so a navigation change recomposes the scaffold with the new route.
    val backStackEntry by navController.currentBackStackEntryAsState()
    // This is the route pattern, such as "chat/{id}", not the filled-in path "chat/5". That is why
    // showsBottomBar compares against patterns.
    val currentRoute = backStackEntry?.destination?.route
    // Refreshes the session once, when the scaffold first enters composition.
    LaunchedEffect(Unit) {
        Session.refresh()
    }
    // The top bar's counts follow the server while the shell is shown: the refresh above brings
    // them first, then RefreshLoop reloads them silently every 20 s.
    val countersScope = rememberCoroutineScope()
    val counters = remember { LoadController(countersScope) { Session.loadCounters() } }
    LaunchedEffect(counters) { RefreshLoop(counters) }
    Box(Modifier.fillMaxSize()) {
        // The content column is the haze source for the same hazeState passed to BottomNavBar,
        // which overlays this column.
        Column(Modifier.fillMaxSize().hazeSource(state = hazeState)) {
            if (showsBottomBar(currentRoute)) {
                // Skipping navigation to the route already shown keeps a duplicate copy of the
                // current destination off the back stack.
                TopBar(onNavigate = { target ->
                    if (target != currentRoute) navController.navigate(target)
                })
            }
            // Full-screen routes have no top bar, so they pad for the status bar themselves
            Box(
                Modifier.weight(1f)
                    .then(if (showsBottomBar(currentRoute)) Modifier else Modifier.statusBarsPadding())
            ) {
                CompositionLocalProvider(LocalCurrentRoute provides currentRoute) {
                    AppNavHost(navController, startRoute)
                }
            }
        }
        // The bottom bar is a sibling overlay aligned to the bottom rather than a row in the
        // Column, so content runs underneath it. The slide offsets use the bar's full height.
        AnimatedVisibility(
            visible = showsBottomBar(currentRoute),
            modifier = Modifier.align(Alignment.BottomCenter),
            enter = fadeIn(tween(200)) + slideInVertically(tween(260)) { it },
            exit = fadeOut(tween(120)) + slideOutVertically(tween(160)) { it }
        ) {
            BottomNavBar(currentRoute, hazeState, navController)
        }
    }
}

@Composable
fun SplashScreen() {
    val alpha = remember { Animatable(0f) }
    // The alpha runs from 0 to 1 with the default spec, fading the text in during the splash
    // delay.
    LaunchedEffect(alpha) {
        alpha.animateTo(1f)
    }
    Box(
        Modifier.fillMaxSize().background(Color.Black),
        contentAlignment = Alignment.Center
    ) {
        Column(
            Modifier.alpha(alpha.value),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                "RADICAL",
                color = Color.White,
                fontSize = 36.sp,
                fontWeight = FontWeight.Black,
                letterSpacing = 9.sp
            )
            Spacer(Modifier.height(6.dp))
            Text(
                "CLUB",
                color = AccentColor,
                fontSize = 15.sp,
                fontWeight = FontWeight.Bold,
                letterSpacing = 14.sp
            )
            Spacer(Modifier.height(18.dp))
            Text("Si no duele, no es radical.", color = MutedTextColor, fontSize = 12.sp)
        }
    }
}

@Composable
fun NotificationBanner() {
    val message = bannerMessage.value
    // Keyed on the message, so setting a different message restarts the three-second countdown. A
    // null message starts no timer.
    LaunchedEffect(message) {
        if (message != null) {
            delay(3000)
            bannerMessage.value = null
        }
    }
    Box(
        Modifier.fillMaxSize().statusBarsPadding().padding(top = 8.dp),
        contentAlignment = Alignment.TopCenter
    ) {
        AnimatedVisibility(
            visible = message != null,
            enter = fadeIn() + slideInVertically { -it },
            exit = fadeOut() + slideOutVertically { -it }
        ) {
            Text(message.orEmpty())
        }
    }
}

fun getEntryId(entry: NavBackStackEntry): Int {
    // If the entry has no arguments, the id falls back to 0.
    return entry.arguments?.getInt("id") ?: 0
}

// Full-screen routes hide the top and bottom bars
fun showsBottomBar(route: String?): Boolean {
    // A null route, which occurs before the first destination is set, also hides the bars. Only
    // the full-screen patterns are excluded, so any new full-screen route must be added here.
    return route != null &&
        route != "crear" &&
        route != "chat/{id}" &&
        route != "post/{id}" &&
        route != "producto/{id}"
}

/** The explicit-composer forms that ActionDispatcher restarts; the brand tagline is the splash. */
object MainNavigation {
    @JvmStatic
    fun DialogBanner(changed: Int, composer: Composer) = invokeComposable(composer, changed) { DialogBanner() }

    @JvmStatic
    fun AnimatedMessage(changed: Int, composer: Composer) = invokeComposable(composer, changed) { AnimatedMessage() }

    @JvmStatic
    fun BrandTagline(changed: Int, composer: Composer) = invokeComposable(composer, changed) { SplashScreen() }

    @JvmStatic
    @Composable
    fun MainScaffold(startRoute: String) = app.screens2.MainScaffold(startRoute)
}
