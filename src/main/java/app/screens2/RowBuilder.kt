/*
 * Adds one lazy-list item per entry of items, and kind chooses the renderer. Kind 0 uses
 * SelectableItemContent and supplies a content type through IndexedListAccessor. All other kinds
 * use ListItemContent, which receives the search text and the click callback unchanged.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.internal.composableLambdaInstance
import ui.SelectableItemContent

class RowBuilder(
    val items: List<*>,
    val searchQuery: String,
    val onClick: (String) -> Unit,
    val kind: Int
) : (LazyListScope) -> Unit {
    override fun invoke(lazyListScope: LazyListScope) {
        when (kind) {
            0 -> {
                lazyListScope.items(
                    count = items.size,
                    key = null,
                    contentType = IndexedListAccessor(4, items),
                    itemContent = composableLambdaInstance(
                        -632812321, true,
                        SelectableItemContent(items, searchQuery, onClick, 1)
                    )
                )
            }
            // Kind 1 passes variant 0; every kind other than 0 or 1 falls through to variant 1.
            1 -> lazyListScope.items(items.size, itemContent = composableLambdaInstance(-886841154, true, ListItemContent(items, searchQuery, onClick, 0)))
            else -> lazyListScope.items(items.size, itemContent = composableLambdaInstance(1720428719, true, ListItemContent(items, searchQuery, onClick, 1)))
        }
    }
}
