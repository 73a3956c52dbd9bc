/*
 * Loads the badge list; any failure of any kind yields an empty list.
 */
package app.screens2

import org.json.JSONObject

suspend fun fetchBadges(): List<JSONObject> = try {
    ApiClient.getJsonArray("badges").toJsonObjectList()
} catch (_: Throwable) {
    emptyList()
}
