/*
 * List contents the minifier merged into a class of its own under this package. Kind 4: the member
 * search's results, a UserRow each opening that member's profile, or a notice when a query of two
 * or more characters found no one. The kind without a number (a controller, a loaded object and a
 * change callback, ScreenContentLambda2's case 0) is named by nothing else in the code, which does
 * not say what its rows are, so it adds none.
 */
package coil.compose

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.navigation.NavHostController
import app.screens2.EmptyText
import app.screens2.LoadController
import app.screens2.RouteNavigation
import app.screens2.optIntOrZero
import app.social.SocialScreens
import org.json.JSONObject

class j_2 private constructor(private val first: Any?, private val second: Any?, private val third: Any?, private val kind: Int) :
    (LazyListScope) -> Unit {
    constructor(results: MutableState<*>, nav: NavHostController, query: MutableState<*>, kind: Int) : this(results, nav, query as Any?, kind)

    constructor(controller: LoadController<*>, data: JSONObject, onChange: Function1<Any?, Unit>) : this(controller, data, onChange, -1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: LazyListScope) {
        if (kind != 4) return
        val users = (first as MutableState<*>).value as List<JSONObject>
        val nav = second as NavHostController
        if (users.isEmpty() && ((third as MutableState<*>).value as String).trim().length >= 2) {
            list.item { EmptyText("No encontramos a nadie con ese nombre.") }
        }
        for (user in users) {
            list.item(key = user.optIntOrZero("id")) {
                SocialScreens.UserRow(user, null, null, RouteNavigation(nav, user.optIntOrZero("id"), 0), currentComposer, 0, 6)
            }
        }
    }
}
