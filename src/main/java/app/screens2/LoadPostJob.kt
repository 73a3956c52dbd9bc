/*
 * When invoked, loads one post as a JSONObject from the posts path for postId.
 */
package app.screens2

import org.json.JSONObject

internal class LoadPostJob(
    private val postId: Int,
) : suspend () -> JSONObject {
    override suspend fun invoke(): JSONObject {
        return ApiService.default.getJsonObject("posts/" + postId)
    }
}
