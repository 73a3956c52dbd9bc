/*
 * Deletes the workout and ignores any failure, then always calls viewModel.load().
 */
package app.screens2

import org.json.JSONObject

suspend fun LoadWorkout(viewModel: LoadController, workout: JSONObject) {
    runCatching { ApiService.deleteJson("workouts/${workout.optIntOrZero("id")}") }
    viewModel.load()
}
