/*
 * Renders one feed row by reading the JSON object at the given index and handing it to PostItem
 * with a remover bound to the shared list state.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import org.json.JSONObject

class FeedItemComposable(private val kind: Int, private val jsonItems: MutableList<JSONObject>, private val nav: NavHostController, private val listState: SnapshotStateList<JSONObject>) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within jsonItems, or this lookup throws.
        val json = jsonItems[index]
        // kind 0 uses remover variant 1 and every other kind uses variant 0
        val onRemove = remember(json) { JsonRemover(listState, json, if (kind == 0) 1 else 0) }
        PostItem(json, nav, onRemove)
    }
}
