/*
 * The routines the screens read and change on the backend: the filtered list (through
 * LoadRoutinesJob), one routine with its days, the routine of the day, following and copying.
 */
package app.screens2

import androidx.compose.runtime.mutableStateOf
import org.json.JSONObject

object RoutineRepository {
    suspend fun search(goal: String, level: String, days: String, includeAll: Boolean): JSONObject =
        LoadRoutinesJob(includeAll, mutableStateOf(goal), mutableStateOf(level), mutableStateOf(days))()

    /**
     * Loads the exercise catalog first: the detail screen matches each day's exercises against it
     * while drawing the routine, and nothing redraws it when the catalog arrives later.
     */
    suspend fun routine(id: Int): JSONObject {
        ExerciseRepository.loadCatalog()
        return ApiService.getJsonObject("routines/$id")
    }

    /** `{routine:{…}}`, or an object without routine when the user follows none. */
    suspend fun today(): JSONObject = ApiService.getJsonObject("routines/today")

    suspend fun setFollowing(id: Int, following: Boolean) {
        ApiService.postJson("routines/$id/follow", jsonOf("following" to following))
    }

    /** Copies the routine as the user's own and returns the copy's id. */
    suspend fun copy(id: Int): Int = ApiService.postJson("routines/$id/copy", JSONObject()).optIntOrZero("id")
}
