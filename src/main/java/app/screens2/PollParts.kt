/*
 * The polls' parts under the names their cards use.
 */
package app.screens2

import androidx.navigation.NavHostController

/** The pending-polls card's tap: opens the polls (kind 3). */
class ControllerAction(private val nav: NavHostController, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() {
        nav.navigate("encuestas")
    }
}
