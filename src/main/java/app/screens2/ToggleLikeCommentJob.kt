/*
 * Returns a coroutine body that posts a like toggle for one comment. It then copies the server's
 * liked flag and like total into the two Compose states.
 */
package app.screens2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Alterna el like de un comentario y toma del servidor el estado y el
// total; si la petición falla, se aplica el cambio localmente.
private fun ToggleLikeCommentJob(
    commentId: Int,
    newLiked: Boolean,
    likedState: androidx.compose.runtime.MutableState<Boolean>,
    likesCountState: androidx.compose.runtime.MutableState<Int>,
): suspend CoroutineScope.() -> Unit =
    {
        try {
            // If the response is not a JSONObject, the cast throws and the catch below takes over.
            val response = ApiClient.postWithoutBody("comments/$commentId/like") as org.json.JSONObject
            likedState.value = response.optFlexibleBoolean("liked")
            likesCountState.value = response.optIntOrZero("likes")
        } catch (e: Exception) {
            likedState.value = newLiked
            // On failure the count moves by one from its current value, so 4 likes with newLiked
            // true becomes 5.
            likesCountState.value += if (newLiked) 1 else -1
        }
    }

// The form Java builds and launches (the continuation argument is not used).
class ToggleLikeCommentJob(
    private val commentId: Int,
    private val newLiked: Boolean,
    private val likedState: androidx.compose.runtime.MutableState<Boolean>,
    private val likesCountState: androidx.compose.runtime.MutableState<Int>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        ToggleLikeCommentJob(commentId, newLiked, likedState, likesCountState)(scope)
}
