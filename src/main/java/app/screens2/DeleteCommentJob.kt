/*
 * Deletes comments/<commentId> and then calls load() on the given LoadController.
 */
package app.screens2

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

private class DeleteCommentJob(
    private val commentId: Int,
    private val onDone: LoadController<*>
) : suspend (CoroutineScope) -> Unit {
    constructor(commentId: Int, completion: Continuation<*>?, onDone: LoadController<*>) : this(commentId, onDone)

    override suspend fun invoke(scope: CoroutineScope) {
        // A failed request is ignored; the controller reloads either way.
        runCatching { ApiService.instance.deleteJson("comments/$commentId") }
        onDone.load()
    }
}
