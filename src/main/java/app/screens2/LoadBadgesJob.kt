/*
 * Suspend function object that fetches the admin badges array and returns it as a JSONObject list.
 */
package app.screens2

import org.json.JSONObject

internal class LoadBadgesJob : suspend () -> List<JSONObject> {
    override suspend fun invoke(): List<JSONObject> {
        return ApiService.default.getJsonArray("admin/badges").toJsonObjectList()
    }
}
