/*
 * Asks the server to flip a post's no-comments flag, then flips the local state and reports the
 * result through setStatus.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private suspend fun ToggleCommentsAction(postId: Int, commentsDisabled: MutableState<Boolean>) {
    try {
        val body = jsonOf("no_comments" to !commentsDisabled.value)
        ApiClient.postJson("posts/$postId", body)
        // Changed only after postJson returns, so an ApiException leaves the flag untouched.
        commentsDisabled.value = !commentsDisabled.value
        setStatus(if (commentsDisabled.value) "Comentarios desactivados" else "Comentarios activados", false)
    } catch (e: ApiException) {
        // A null exception message becomes an empty error status.
        setStatus(e.message ?: "", true)
    }
}

// The form Java builds and launches (the continuation argument is not used).
class ToggleCommentsAction(private val postId: Int, private val commentsDisabled: MutableState<Boolean>, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = ToggleCommentsAction(postId, commentsDisabled)
}
