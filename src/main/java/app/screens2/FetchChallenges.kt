/*
 * Requests the "challenges" path from the shared API service and returns the JSON object it
 * yields.
 */
package app.screens2

import org.json.JSONObject

suspend fun fetchChallenges(): JSONObject =
    ApiService.instance.getJsonObject("challenges")
