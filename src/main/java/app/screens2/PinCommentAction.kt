/*
 * Sends a bodiless pin request for the given comment, then notifies onDone.
 */
package app.screens2

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.PinCommentAction(commentId: Int, onDone: LoadController) {
  // A failed request is ignored; the callback runs either way
  runCatching { ApiService.instance.postWithoutBody("comments/$commentId/pin") }
  onDone.invoke()
}
