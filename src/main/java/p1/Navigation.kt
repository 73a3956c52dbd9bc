/*
 * Names that the minified code gives to androidx.navigation: NavHostController, into which the
 * minifier merged NavController's members, and NavBackStackEntry.
 */
package p1

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavHostController

typealias E_2 = NavHostController
typealias l_2 = NavBackStackEntry

/** popBackStack() */
fun NavController.m(): Boolean = popBackStack()
