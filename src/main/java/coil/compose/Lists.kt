/*
 * List contents the minifier merged into a class of its own under this package. Kind 4: the member
 * search's results, a UserRow each opening that member's profile, or a notice when a query of two
 * or more characters found no one.
 */
package coil.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.screens2.EmptyText
import app.screens2.RouteNavigation
import app.screens2.optIntOrZero
import app.social.SocialScreens
import org.json.JSONObject

@Suppress("UNUSED_PARAMETER")
class j_2(private val results: MutableState<*>, private val nav: NavHostController, private val query: MutableState<*>, kind: Int) :
    (LazyListScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: LazyListScope) {
        val users = results.value as List<JSONObject>
        if (users.isEmpty() && (query.value as String).trim().length >= 2) {
            list.item { EmptyText("No encontramos a nadie con ese nombre.") }
        }
        for (user in users) {
            list.item(key = user.optIntOrZero("id")) {
                SocialScreens.UserRow(user, null, null, RouteNavigation(nav, user.optIntOrZero("id"), 0), currentComposer, 0, 6)
            }
        }
    }
}
