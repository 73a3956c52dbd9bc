/*
 * The screens that a route alone names, as StringArgContent restarts them: showRoute is
 * the app's shell opened on that route.
 */
package app.routes

import androidx.compose.runtime.Composable
import app.screens2.MainScaffold

object RouteScreens {
    @JvmStatic
    @Composable
    fun showRoute(route: String) = MainScaffold(route)
}
