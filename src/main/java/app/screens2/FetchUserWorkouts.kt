/*
 * Loads a user's workouts as objects. Any thrown error yields an empty list instead.
 */
package app.screens2

import org.json.JSONObject

suspend fun fetchUserWorkouts(userId: Int): List<JSONObject> = try {
    ApiService.instance.getJsonArray("workouts?user=$userId").toJsonObjectList()
} catch (_: Throwable) {
    emptyList()
}
