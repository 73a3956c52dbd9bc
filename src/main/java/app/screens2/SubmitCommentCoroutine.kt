/*
 * Posts a comment or a reply for one post. On success it clears the input and the reply target and
 * reloads the view model. An AppException is shown as an error status instead.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class SubmitCommentCoroutine(
    private val postId: Int,
    private val viewModel: LoadController<*>,
    private val parentCommentState: MutableState<JSONObject?>,
    private val textState: MutableState<String>,
    private val submittingState: MutableState<Boolean>,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val comment = parentCommentState.value
            ApiService.instance.postJson(
                "posts/$postId/comments",
                if (comment != null) {
                    // A reply to a reply is attached to the top-level comment it belongs to.
                    val parentId = comment.optIntOrZero("parent_id")
                    jsonOf(
                        "text" to textState.value.trim(),
                        "parent_id" to if (parentId > 0) parentId else comment.optIntOrZero("id"),
                    )
                } else {
                    jsonOf("text" to textState.value.trim())
                },
            )
            // These lines run only after the post succeeds, so a failed send keeps the typed text
            // and the reply target.
            textState.value = ""
            parentCommentState.value = null
            viewModel.load()
        } catch (error: AppException) {
            setStatus(error.message ?: "", true)
        }
        // This runs after success and after a caught AppException. Any other exception skips it.
        submittingState.value = false
    }
}
