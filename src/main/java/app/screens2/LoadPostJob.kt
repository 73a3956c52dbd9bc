/*
 * When invoked, loads one post as a JSONObject from the posts path for postId.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

internal class LoadPostJob(
    private val postId: Int,
) : suspend () -> JSONObject {
    constructor(postId: Int, completion: Continuation<*>?) : this(postId)

    override suspend fun invoke(): JSONObject {
        return ApiService.default.getJsonObject("posts/" + postId)
    }
}
