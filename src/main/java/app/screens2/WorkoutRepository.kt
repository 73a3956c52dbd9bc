/*
 * Runs App.sync(false) first, then loads the workouts array as JSON objects.
 */
package app.screens2

import org.json.JSONObject

object WorkoutRepository {
    suspend fun fetch(): ArrayList<JSONObject> {
        App.sync(false)
        val arr = ApiService.getJsonArray("workouts")
        return arr.toJsonObjectList()
    }
}
