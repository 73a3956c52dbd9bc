/*
 * The static form in which the compiled Java calls NavController.navigate with defaults: the JVM class
 * p1.E_2 (the name of NavHostController in the minified code) with navigate$default as l.
 */
@file:JvmName("E_2")

package p1

import androidx.navigation.NavController

/**
 * navigate(route, navOptions, navigatorExtras) with navigatorExtras dropped by the minifier; in mask
 * bit 1 keeps the default navOptions (bit 2, navigatorExtras, always keeps its default).
 */
@JvmName("l")
fun navigateWithDefaults(nav: NavController, route: String, navOptions: androidx.navigation.NavOptions?, mask: Int) {
    nav.navigate(route, if (mask and 2 != 0) null else navOptions)
}
