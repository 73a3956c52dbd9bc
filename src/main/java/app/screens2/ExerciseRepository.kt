/*
 * Keeps an in-memory exercise catalog fetched from the API and looks up exercises by name.
 * loadExercises fills the shared cache. findByName reads only that cache, so it returns null until
 * a load has succeeded. Both sides of a name comparison pass through normalizeName.
 */
package app.screens2

import java.text.Normalizer
import java.util.regex.Pattern
import org.json.JSONObject

// =====================================================================================
// Exercises catalog
// =====================================================================================
object ExerciseRepository : ExerciseLoader {
    var exercisesCache: ArrayList<JSONObject>? = null

    /** The cached catalog, null until a load has succeeded. */
    val catalog: ArrayList<JSONObject>? get() = exercisesCache

    suspend fun loadCatalog(): ArrayList<JSONObject> = loadExercises(false)

    suspend fun exercise(id: Int): JSONObject = ExerciseLookup(id)()

    fun findByName(name: String): JSONObject? {
        val normalized = normalizeName(name)
        return exercisesCache?.firstOrNull { normalizeName(jsonString(it, "name")) == normalized }
    }

    // Lowercases, strips combining marks (accents) and trims
    @JvmStatic
    fun normalizeName(s: String): String {
        val decomposed = Normalizer.normalize(s.lowercase(), Normalizer.Form.NFD)
        // For example, " Éxito " becomes "exito".
        return Pattern.compile("\\p{M}+").matcher(decomposed).replaceAll("").trim()
    }

    override suspend fun loadExercises(forceRefresh: Boolean): ArrayList<JSONObject> {
        if (!forceRefresh) {
            // The cached list is reused unless a refresh is forced; if the fetch throws, the old
            // cache stays.
            exercisesCache?.let { return it }
        }
        val response = ApiService.getJsonObject("exercises")
        val items = toJsonObjectList(jsonArray(response, "items"))
        exercisesCache = items
        return items
    }
}

/** The catalog loader under the name Java's LoadExercisesContinuation calls. */
interface ExerciseLoader {
    suspend fun loadExercises(forceRefresh: Boolean): ArrayList<JSONObject>
}

/** Display names of the catalog's "muscle" keys. */
object ExerciseCatalog {
    val muscleNames: Map<String, String> get() = muscleGroupAliases
}
