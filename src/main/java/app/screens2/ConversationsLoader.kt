/*
 * Fetches the conversations array from the API and returns it as a list of JSON objects.
 */
package app.screens2

import org.json.JSONObject

class ConversationsLoader : suspend () -> ArrayList<JSONObject> {
    override suspend fun invoke(): ArrayList<JSONObject> {
        return toJsonObjectList(ApiService.getJsonArray("conversations"))
    }
}
