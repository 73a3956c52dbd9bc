/*
 * Fetches the given user's posts as a list of JSON objects.
 */
package app.screens2

import org.json.JSONObject

class UserPostsLoader(
    private val userId: Int,
) {
    suspend fun load(): List<JSONObject> =
        ApiService.getJsonArray("users/$userId/posts").toJsonObjectList()
}
