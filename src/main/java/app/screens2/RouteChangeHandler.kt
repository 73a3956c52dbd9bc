/*
 * Turns a requested route into a navigation call on the given NavController, and skips the call
 * when the route is already current.
 */
package app.screens2

import androidx.navigation.NavController

// mode 0: navega solo si la ruta cambia; mode 1: además trata "crear" aparte.
class RouteChangeHandler private constructor(private val mode: Int, val current: String, val navigator: NavController) : (String) -> Unit {
/**
 * The order of the two arguments picks the mode: current first gives mode 0, navigator first gives
 * mode 1.
 */
constructor(current: String, navigator: NavController) : this(0, current, navigator)
constructor(navigator: NavController, current: String) : this(1, current, navigator)

override fun invoke(route: String) {
        when (mode) {
            0 -> if (route != current) {
                navigator.navigate(route) { launchSingleTop = true }
            }
            else -> if (route == "crear") {
                navigator.navigate("crear")
            } else if (route != current) {
                // In mode 1, "crear" is pushed even when it is current, while other routes pop
                // back to home, the graph's start, saving and restoring state.
                navigator.navigate(route) { launchSingleTop = true; restoreState = true; popUpTo("home") { saveState = true } }
            }
        }
}
}
