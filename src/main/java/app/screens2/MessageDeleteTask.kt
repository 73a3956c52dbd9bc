/*
 * Deletes one message from a chat, then reloads that chat's messages into the shared state; an API
 * failure skips the reload and sets an error status instead.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class MessageDeleteTask(
    private val chatId: Int,
    private val message: JSONObject,
    private val messagesState: MutableState<JSONObject?>,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            ApiService.deleteJson("messages/$chatId/${message.optIntOrZero("id")}")
            fetchMessages(chatId, messagesState)
        } catch (e: ApiException) {
            setStatus(e.message ?: "", true)
        }
    }
}
