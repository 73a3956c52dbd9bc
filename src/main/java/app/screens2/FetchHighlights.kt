/*
 * Loads one user's highlights; any failure yields an empty list instead of throwing.
 */
package app.screens2

import org.json.JSONObject

suspend fun fetchHighlights(userId: Int): List<JSONObject> = try {
    ApiClient.getJsonArray("users/$userId/highlights").toJsonObjectList()
} catch (_: Throwable) {
    emptyList()
}
