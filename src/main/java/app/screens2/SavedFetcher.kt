/*
 * Fetches the saved entries and returns them as a list of JSON objects.
 */
package app.screens2

import org.json.JSONObject

private class SavedFetcher {
    suspend fun fetch(): ArrayList<JSONObject> {
        return ApiService.getJsonArray("saved").toJsonObjectList()
    }
}
