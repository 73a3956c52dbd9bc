/*
 * Fills a lazy list in one of two layouts, and the constructor that was used sets kind. Kind 0
 * filters a list of JSON entries by a search text and shows at most 40 rows. Kind 1 reads one
 * LoadController's result list and adds a header, a section item, one row per entry and an
 * empty-state item. The untyped fields are cast back according to kind, so each field holds a
 * different object depending on the constructor.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import androidx.navigation.NavHostController

class UserListBuilder private constructor(
    val kind: Int,
    val actions: CoroutineScope?,
    val searchQuery: MutableState<String>?,
    val items: Any?,
    val currentUser: Any?,
    val onClick: Any?
) : (LazyListScope) -> Unit {
    constructor(
        items: List<JSONObject>,
        searchQuery: MutableState<String>,
        actions: CoroutineScope,
        currentUser: JSONObject,
        onClick: () -> Unit
    ) : this(
        kind = 0,
        actions = actions,
        searchQuery = searchQuery,
        items = items,
        currentUser = currentUser,
        onClick = onClick
    )
    constructor(comments: LoadController<*>, post: LoadController<*>, nav: NavHostController, scope: CoroutineScope?, replyTo: MutableState<String>) : this(
        kind = 1,
        actions = scope,
        searchQuery = replyTo,
        items = comments,
        currentUser = post,
        onClick = nav
    )

    override fun invoke(lazyListScope: LazyListScope) {
        when (kind) {
            0 -> {
                val filtered = (items as List<JSONObject>).filter { entry ->
                    val needle = searchQuery!!.value
                    // The query is re-read for every entry, and a blank query keeps all entries.
                    if (needle.isBlank()) return@filter true
                    // Name and username are joined without a separator, so a query can span both:
                    // name "Ana" with username "lopez" matches "alop".
                    val name = entry.optStringOrEmpty("name")
                    val username = entry.optStringOrEmpty("username")
                    (name + username).contains(needle, ignoreCase = true)
                }
                val page = filtered.take(40) // como máximo 40 resultados
                lazyListScope.items(
                    count = page.size,
                    key = null,
                    contentType = IndexedListAccessor(5, page),
                    itemContent = composableLambdaInstance(-632812321, true, UserListItems(page, actions!!, currentUser as JSONObject, onClick as () -> Unit))
                )
            }
            else -> {
                val header = ListHeaderContent(2, currentUser as LoadController<*>, onClick as NavHostController)
                lazyListScope.item(content = composableLambdaInstance(-1158974290, true, header))
                // A null result adds nothing after the header. An empty list still adds the
                // section item and zero rows, then the empty-state item.
                val comments = (items as LoadController<*>).resultState.value as List<JSONObject>?
                if (comments != null) {
                    lazyListScope.item(content = ListSectionContent(3, comments))
                    lazyListScope.items(comments.size, itemContent = composableLambdaInstance(1368226034, true, PostItemRenderer(comments, currentUser as LoadController<JSONObject>, onClick as NavHostController, actions!!, items as LoadController<JSONObject>, searchQuery as MutableState<JSONObject?>)))
                    if (comments.isEmpty()) {
                        lazyListScope.item(content = EmptyStateContent.content)
                    }
                }
            }
        }
    }
}
