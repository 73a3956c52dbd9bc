/*
 * Fetches the exercise list endpoint and returns its entries as JSON objects.
 */
package app.screens2

import org.json.JSONObject

suspend fun ExercisesLoader(): List<JSONObject> = ApiService.instance.getJsonArray("pr-exercises").toJsonObjectList()
