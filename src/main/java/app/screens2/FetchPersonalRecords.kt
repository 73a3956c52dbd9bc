/*
 * Loads a user's personal records as objects. Unlike the workouts fetch, failures propagate to the
 * caller.
 */
package app.screens2

import org.json.JSONObject

suspend fun fetchPersonalRecords(userId: Int): List<JSONObject> =
    ApiService.instance.getJsonArray("prs/$userId").toJsonObjectList()
