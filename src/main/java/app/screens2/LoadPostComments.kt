/*
 * Fetches a post's comments from the API as JSONObjects.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

suspend fun LoadPostComments(postId: Int): List<JSONObject> =
    objectList(ApiService.getJsonArray("posts/$postId/comments"))

// The form the explicit-composer code builds (the continuation argument is not used).
class LoadPostComments(private val postId: Int, completion: Continuation<*>?) : suspend () -> List<JSONObject> {
    override suspend fun invoke() = LoadPostComments(postId)
}
