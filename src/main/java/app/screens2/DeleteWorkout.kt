/*
 * Deletes the workout and ignores any failure, then always calls viewModel.load().
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun DeleteWorkout(viewModel: LoadController<*>, workout: JSONObject) {
    runCatching { ApiService.deleteJson("workouts/${workout.optIntOrZero("id")}") }
    viewModel.load()
}

// The form Java builds and launches (the continuation argument is not used).
class DeleteWorkout(completion: Continuation<*>?, private val workout: JSONObject, private val viewModel: LoadController<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = DeleteWorkout(viewModel, workout)
}
