/*
 * The names under which the admin lists, the badge picker and the post screen's list reach existing
 * pieces: the lists' content types, the post's header and empty state, a member row, the "Dar"
 * button, the badge rows, the stats rows, and the admin panel's member click and member list.
 */
package app.screens2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** A list's content type by index: ListItemLookup (reads the element, no type). */
fun IndexedListAccessor(kind: Int, list: List<*>) = ListItemLookup(list, kind)

fun ItemTypeProvider(kind: Int, list: List<*>) = ListItemLookup(list, kind)

/** The post screen's first row: the post's card, once it has loaded. */
@Suppress("UNUSED_PARAMETER")
class ListHeaderContent(kind: Int, private val post: LoadController<*>, private val nav: NavHostController) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) =
        invokeComposable(composer, changed) { (post.data.value as JSONObject?)?.let { PostCard(it, nav, detail = true) } }
}

/** The post screen's row when there are no comments. */
object EmptyStateContent {
    val content: @Composable LazyItemScope.() -> Unit = noCommentsItem
}

/** One member row of UserListItems' kind 1, for a list that hands out one member at a time. */
@Composable
fun LazyItemScope.UserListItems(user: JSONObject, onSelect: RefreshHandler, scope: CoroutineScope, state: LoadController<*>) {
    val row = remember(user, onSelect, scope, state) { UserListItems(arrayListOf(user), onSelect, scope, state) }
    with(row) { invoke(0) }
}

/** The badge picker's "Dar" (DarButtonContent) for a member. */
@Composable
fun DarButtonContent(badge: JSONObject, user: JSONObject, onDone: () -> Unit, scope: CoroutineScope) {
    val button = remember(scope, badge, user, onDone) { DarButtonContent(scope, badge, user, object : Function0<Unit> { override fun invoke() = onDone() }) }
    button(currentComposer, 0)
}

/** The badge rows (FeedListItemContent's kind 0) as a list's row content. */
class FeedListItemContent(private val items: List<*>, private val selected: MutableState<Any?>, private val kind: Int) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        invokeComposable(composer, changed) { FeedListItemContent(kind, items, index, selected as MutableState<Int>) }
}

/** A record's row (StatsItemRenderer's ActRow) as a SectionRow's content. */
fun StatsItemRenderer(data: JSONObject): @Composable RowScope.() -> Unit = { with(StatsItemRenderer(data, 0)) { ActRow() } }

/** What the admin summary hands to the panel: it keeps the list in the state. */
@Suppress("UNUSED_PARAMETER")
class ItemsStateLambda(kind: Int, private val state: MutableState<List<JSONObject>>) : (List<JSONObject>) -> Unit {
    override fun invoke(items: List<JSONObject>) {
        state.value = items
    }
}

/** A member row of the admin panel opens the member's profile. */
fun ItemClickLambda(nav: NavHostController, item: JSONObject, kind: Int) = EntryClick(nav, item, kind)
