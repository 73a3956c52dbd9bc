/*
 * Handles two uses selected by kind. For kind 0, input must be a LazyListScope, and the callable
 * adds items.size entries drawn by FeedListItemContent. For any other kind, input must be an Int,
 * which is stored with the list in selectedItem.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import app.compose.ComposableLambdaAdapter

internal class ListItemsContent(
    private val items: List<*>,
    private val selectedItem: MutableState<Any?>,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(input: Any?) {
        when (kind) {
            0 -> {
                val listScope = input as LazyListScope
                listScope.items(
                    items.size,
                    null,
                    ItemTypeProvider(1, items),
                    ComposableLambdaAdapter(
                        -632812321,
                        FeedListItemContent(items, selectedItem, 0),
                        true
                    ) as @androidx.compose.runtime.Composable androidx.compose.foundation.lazy.LazyItemScope.(Int) -> Unit
                )
                return
            }

            else -> {
                val index = input as Int
                // For example, an index of 2 sets selectedItem to the pair (list, 2), so readers
                // get the list along with the position.
                selectedItem.value = items to index
                return
            }
        }
    }
}
