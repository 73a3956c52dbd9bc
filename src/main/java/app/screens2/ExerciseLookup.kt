/*
 * Finds an exercise by id in the repository's cached list, loading the list first and throwing
 * when no entry matches.
 */
package app.screens2

import org.json.JSONObject

class ExerciseLookup(private val exerciseId: Int) : suspend () -> JSONObject {
    override suspend operator fun invoke(): JSONObject {
        ExerciseRepository.loadExercises(false)
        val cache = ExerciseRepository.exercisesCache
        val exercise = if (cache != null) {
            // Takes the first entry whose id matches, so any later duplicates are ignored.
            cache.firstOrNull { it.optIntOrZero("id") == exerciseId }
        } else {
            null
        }
        return exercise ?: throw AppException("Ejercicio no encontrado")
    }
}
