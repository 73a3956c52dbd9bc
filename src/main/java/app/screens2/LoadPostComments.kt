/*
 * Fetches a post's comments from the API as JSONObjects.
 */
package app.screens2

import org.json.JSONObject

suspend fun LoadPostComments(postId: Int): List<JSONObject> =
    objectList(ApiService.getJsonArray("posts/$postId/comments"))
