/*
 * The pieces WorkoutItemRenderer's rows and the workout log form share: the plan card's data, the
 * exercise tile's click, the form row under the name RoutineUi uses, the name suggestions and the
 * day chips of the log form, and its save.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.text.SimpleDateFormat

typealias WorkoutExerciseRow = FormState

/** A card of WorkoutItemRenderer's variant 2: an emoji icon, a title, a line of text and where a tap leads. */
class PlanItem(val icon: String, val title: String, val description: String, val route: String)

/** Opens the tapped exercise tile's detail. */
class ItemClickAction(private val nav: NavHostController, private val exercise: JSONObject, private val kind: Int) : () -> Unit {
    override fun invoke() {
        nav.navigate("ejercicio/${exercise.optIntOrZero("id")}")
    }
}

/** One chip per suggested exercise; a tap writes its name into [row]. */
fun LazyListScope.exerciseSuggestions(exercises: List<JSONObject>, row: FormState) {
    val renderer = WorkoutItemRenderer(exercises, row, 4)
    items(exercises.size) { index -> renderer(this, index, currentComposer, 0) }
}

/** Chips for the day the workout was done, today back to six days ago, in [daysAgo]: StateValueSetter's kind 22. */
@Suppress("UNCHECKED_CAST")
fun LazyListScope.dayChips(daysAgo: MutableState<Int>) = StateValueSetter(22, daysAgo as MutableState<Any?>)(this)

/** Marks the form busy and posts the workout through SaveWorkoutAction, which clears busy again. */
fun saveWorkout(
    scope: CoroutineScope,
    busy: MutableState<Boolean>,
    rows: SnapshotStateList<FormState>,
    onSave: () -> Unit,
    title: MutableState<String>,
    notes: MutableState<String>,
    daysAgo: MutableState<Int>,
    dateFormat: SimpleDateFormat,
    publish: MutableState<Boolean>,
) {
    busy.value = true
    scope.launch { SaveWorkoutAction(rows, onSave, title, notes, daysAgo, dateFormat, publish, busy).save() }
}

/** The workout log form under the name and parameter names RoutineUi's dialog uses; durationMin holds the days ago. */
@Composable
fun WorkoutLogForm(
    onDismiss: () -> Unit,
    exercises: SnapshotStateList<FormState>,
    scope: CoroutineScope,
    dateFormat: SimpleDateFormat,
    onSave: () -> Unit,
    title: MutableState<String>,
    durationMin: MutableState<Int>,
    notes: MutableState<String>,
    shareToFeed: MutableState<Boolean>,
    saving: MutableState<Boolean>,
) {
    // The name suggestions read the cached catalog; without it the rows simply show none.
    LaunchedEffect(Unit) {
        try {
            ExerciseRepository.loadCatalog()
        } catch (_: AppException) {
        }
    }
    WorkoutLogScreen(exercises, onDismiss, onSave, scope, dateFormat, title, durationMin, notes, shareToFeed, saving)
}

/** The workout log dialog as Java calls it. */
object WorkoutDialogs {
    @JvmStatic
    @Composable
    fun WorkoutLogDialog(onDismiss: () -> Unit, onSave: () -> Unit) = app.screens2.WorkoutLogDialog(onDismiss, onSave)
}
