/*
 * Sends the chosen reaction for one post to the server and then shows the server's answer in two
 * Compose states: the current reaction and the count for each reaction.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import org.json.JSONObject

class LikePostCoroutine(
    private val postId: Int,
    private val reaction: String,
    private val previousReaction: String,
    private val reactionState: MutableState<String>,
    private val reactionCountsState: MutableState<Map<String, Int>>,
) {
    suspend operator fun invoke() {
        // Any failure, in the request or while reading its response, restores the previous reaction.
        try {
            val response = ApiService.instance.postJson(
                "posts/$postId/like",
                jsonOf("reaction" to reaction),
            ) as JSONObject
            // The stored reaction is the one the server reports, not the one that was sent.
            reactionState.value = response.optStringOrEmpty("reaction")
            val reactionsJson = response.optJSONObject("reactions")
            if (reactionsJson != null) {
                // The counts map is replaced whole from the response keys. If there is no
                // reactions object, the old counts stay.
                reactionCountsState.value = reactionsJson.keys().asSequence().associateWith { reactionsJson.optInt(it) }
            }
        } catch (e: Exception) {
            // Only the reaction is restored here; the counts keep their last value.
            reactionState.value = previousReaction
        }
    }
}
