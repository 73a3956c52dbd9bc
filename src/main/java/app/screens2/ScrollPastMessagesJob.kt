/*
 * Animates the list to index messageIds.size + 8, so five ids scroll to 13. An empty list does not
 * scroll.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyListState

suspend fun ScrollPastMessagesJob(messageIds: List<Any?>, listState: LazyListState) {
    if (messageIds.isNotEmpty()) {
        listState.animateScrollToItem(messageIds.size + 8)
    }
}
