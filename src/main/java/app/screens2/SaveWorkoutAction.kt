/*
 * Builds a workout record from the exercise forms and the title, notes, date and publish fields,
 * posts it to the workouts endpoint, and reports the awarded points through setStatus. onSuccess
 * runs only after the post returns. saving is reset after either a success or an AppException.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import java.text.SimpleDateFormat
import java.util.Calendar
import org.json.JSONArray
import org.json.JSONObject

class SaveWorkoutAction(
    private val exercises: List<FormState>,
    private val onSuccess: () -> Unit,
    private val title: MutableState<String>,
    private val notes: MutableState<String>,
    private val daysAgo: MutableState<Int>,
    private val dateFormat: SimpleDateFormat,
    private val publish: MutableState<Boolean>,
    private val saving: MutableState<Boolean>,
) {
    suspend fun save() {
        try {
            val setsArr = JSONArray()
            // Only exercises with a name are sent
            exercises.filter { exercise -> exercise.text.isNotBlank() }.forEach { exercise ->
                setsArr.put(
                    jsonOf(
                        "exercise" to exercise.text.trim(),
                        "sets" to (exercise.sets.value.toIntOrNull() ?: 1),
                        "reps" to (exercise.reps.value.toIntOrNull() ?: 1),
                        "weight" to (exercise.weight.value.replace(',', '.').toDoubleOrNull() ?: 0.0),
                    )
                )
            }
            // Calendar counts back daysAgo days across month and year boundaries: with daysAgo 3
            // on March 2, the date is February 27 or 28.
            val date = dateFormat.format(
                Calendar.getInstance().apply { add(Calendar.DAY_OF_YEAR, -daysAgo.value) }.time
            )
            val body = jsonOf(
                "title" to title.value.trim(),
                "notes" to notes.value.trim(),
                "date" to date,
                "sets" to setsArr,
                "publish" to publish.value,
            )
            val res = ApiClient.instance.postJson("workouts", body) as JSONObject
            val pts = res.optIntOrZero("points")
            // When pts is 0 or less, the message leaves out the points suffix.
            setStatus(if (pts > 0) "¡Entreno guardado! +$pts pts" else "¡Entreno guardado!", isError = false)
            onSuccess()
        } catch (e: AppException) {
            setStatus(e.message ?: "", isError = true)
        }
        saving.value = false
    }
}
