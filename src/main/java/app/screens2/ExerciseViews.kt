/*
 * The exercise library's filter rule, under the name ExerciseFilterScreen uses.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import org.json.JSONObject

object ExerciseListContent {
    /**
     * Whether [exercise] passes the filters: [query] in its name, muscle or equipment (case and
     * accents ignored), the chosen muscle unless [ignoreMuscle], equipment, level, and only the
     * gym's own exercises when [gymOnly] is on. A blank filter lets everything through.
     */
    fun matches(
        query: String,
        muscle: MutableState<String>,
        equipment: MutableState<String>,
        level: MutableState<String>,
        gymOnly: MutableState<Boolean>,
        exercise: JSONObject,
        ignoreMuscle: Boolean,
    ): Boolean {
        val q = ExerciseRepository.normalizeName(query)
        return (q.isEmpty() || listOf("name", "muscle", "muscles", "equipment").any {
            ExerciseRepository.normalizeName(exercise.optStringOrEmpty(it)).contains(q)
        }) &&
            (ignoreMuscle || muscle.value.isBlank() || exercise.optStringOrEmpty("muscle") == muscle.value) &&
            (equipment.value.isBlank() || exercise.optStringOrEmpty("equipment") == equipment.value) &&
            (level.value.isBlank() || exercise.optStringOrEmpty("level") == level.value) &&
            (!gymOnly.value || exercise.optFlexibleBoolean("custom"))
    }
}
