/*
 * Calls InboxScreens.fetchMessages every 4000 ms until the calling coroutine is cancelled.
 */
package app.screens2

import kotlinx.coroutines.delay
import androidx.compose.runtime.MutableState
import org.json.JSONObject

suspend fun MessagePoller(chatId: Int, messagesState: MutableState<JSONObject?>) {
    while (true) {
        InboxScreens.fetchMessages(chatId, messagesState)
        delay(4000)
    }
}
