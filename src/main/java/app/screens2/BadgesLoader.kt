/*
 * Requests the "badges" path as a JSON array and converts it into a list of JSON objects.
 */
package app.screens2

import org.json.JSONObject

suspend fun BadgesLoader(): List<JSONObject> =
    ApiService.instance.getJsonArray("badges").toJsonObjectList()
