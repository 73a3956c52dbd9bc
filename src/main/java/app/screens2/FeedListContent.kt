/*
 * Lazy-list builders for a feed and a row list, plus the send-button handler of a conversation
 * screen. FeedListContent walks the items in their given order and puts a date header before each
 * run of same-day items. RowListContent puts one header before all rows. SendActionHandler may
 * send a message and then always launches afterSend on the same coroutine scope.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import androidx.compose.ui.geometry.Offset
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.navigation.NavHostController

internal class FeedListContent(
    private val items: List<JSONObject>,
    private val nav: NavHostController,
    private val coroutineScope: CoroutineScope,
    private val chatId: Int,
    private val conversation: MutableState<JSONObject?>
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Holds the date of the previous item. A header appears only when the date changes, so
        // unsorted items repeat headers: days A, A, B, A give headers A, B, A.
        var lastDate = ""
        items.forEach { item ->
            val isoDate = item.optStringOrEmpty("created_at")
            val date = isoDate.formatDateEs()
            if (date != lastDate) {
                lastDate = date
                // Lazy-list keys must be unique. The item id is part of the key so that a repeated
                // header for the same day still gets its own key.
                scope.item(key = "d$date${item.optIntOrZero("id")}") {
                    ComposeBlock(date, 1)()
                }
            }
        scope.item(key = PathJoins.join(item.optIntOrZero("id"), "m")) {
                ConversationContent(item, nav, coroutineScope, chatId, conversation)
            }
        }
    }
}

internal class RowListContent(
    private val index: Int,
    private val onClick: () -> Unit,
    private val onSelect: (JSONObject) -> Unit,
    private val items: List<JSONObject>,
    private val item: JSONObject
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item {
            RowHeaderItem(index, onClick, onSelect, items, item)
        }
        // Each position is an index into items, and RowEntryItem receives it with the list.
        scope.items(items.size) { position ->
            RowEntryItem(items, onSelect, position)
        }
    }
}

internal class SendActionHandler(
    private val scope: CoroutineScope,
    private val text: MutableState<String>,
    private val targetId: Int,
    private val itemsState: MutableState<List<JSONObject>>,
    private val target: Animatable<Float, AnimationVector1D>
) : (Offset) -> Unit {
    override fun invoke(action: Offset) {
        // With an empty input, "fire" is sent
        if (text.value.isEmpty()) {
            sendMessage(scope, text, targetId, itemsState, "fire")
        }
        // This runs even when nothing was sent because the input held text.
        scope.launch { afterSend(target) }
    }
}
