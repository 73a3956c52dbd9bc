/*
 * Sends a bodiless pin request for the given comment, then notifies onDone.
 */
package app.screens2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

suspend fun CoroutineScope.PinCommentAction(commentId: Int, onDone: LoadController<*>) {
  // A failed request is ignored; the callback runs either way
  runCatching { ApiService.instance.postWithoutBody("comments/$commentId/pin") }
  onDone.load()
}

// The form Java builds and launches (the continuation argument is not used).
class PinCommentAction(private val commentId: Int, completion: Continuation<*>?, private val onDone: LoadController<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = scope.PinCommentAction(commentId, onDone)
}
