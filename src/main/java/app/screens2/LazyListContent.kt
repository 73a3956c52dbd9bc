/*
 * Lazy list contents, chosen by kind. Kind 4: the member
 * search's results, a UserRow each opening that member's profile, or a notice when a query of two
 * or more characters found no one. Kind 2: the admin challenges, SectionRenderer's challenge card
 * each. Kind 6: the admin dashboard, its counters and cards (StatsItemRenderer) with the hint and
 * the tip. The kind without a number (a controller, a loaded object and a change callback,
 * ScreenContentLambda2's case 0) is named by nothing else in the code, which does not say what its
 * rows are, so it adds none.
 */
package app.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.social.SocialScreens
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

@Suppress("UNUSED_PARAMETER")
class LazyListContent private constructor(private val kind: Int, private val data: Any?, private val nav: Any?, private val state: Any?) :
    (LazyListScope) -> Unit {
    constructor(results: MutableState<*>, nav: NavHostController, query: MutableState<*>, kind: Int) : this(4, results, nav, query)

    constructor(challenges: List<JSONObject>, scope: CoroutineScope, state: LoadController<*>, kind: Int) : this(2, challenges, scope, state)

    constructor(stats: JSONObject, scope: CoroutineScope, state: LoadController<*>, kind: Int) : this(6, stats, scope, state)

    constructor(controller: LoadController<*>, data: JSONObject, onChange: Function1<Any?, Unit>) : this(-1, data, controller, onChange)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(list: LazyListScope) {
        when (kind) {
            -1 -> {}
            2 -> {
                val challenges = data as List<JSONObject>
                val rows = SectionRenderer(ArrayList(challenges), nav as CoroutineScope, state as LoadController<*>, 0)
                list.items(challenges.size) { rows.invoke(this, it) }
                if (challenges.isEmpty()) list.item(content = noChallengesItem)
            }
            6 -> {
                val stats = data as JSONObject
                // The running challenge's card only when one is running.
                list.items((0..5).filter { it != 3 || stats.has("challenge") }) {
                    Box(Modifier.padding(horizontal = 16.dp, vertical = 5.dp)) { with(StatsItemRenderer(stats, it)) { Render() } }
                }
                for (section in 4..5) list.item {
                    SectionCard(Modifier.padding(horizontal = 16.dp, vertical = 5.dp).fillMaxWidth()) { SectionContent(stats, section)() }
                }
            }
            else -> {
                val users = (data as MutableState<*>).value as List<JSONObject>
                if (users.isEmpty() && ((state as MutableState<*>).value as String).trim().length >= 2) {
                    list.item(content = noPeopleFoundItem)
                }
                for (user in users) {
                    list.item(key = user.optIntOrZero("id")) {
                        SocialScreens.UserRow(user, null, null, RouteNavigation(nav as NavHostController, user.optIntOrZero("id"), 0), currentComposer, 0, 6)
                    }
                }
            }
        }
    }
}
