/*
 * Builds a scrollable form for logging a workout from state that the caller owns and passes in.
 * Each field's callback writes straight into the matching MutableState or into the exercises list,
 * so the form holds no state of its own apart from its scroll position. Every exercise row shows
 * up to four name suggestions drawn from exercisesCache. Saving hands all the state holders, the
 * scope, the date format and onSave to saveWorkout. DialogBanner is placed in the same Box
 * after the form.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.screens2.ExerciseRepository
import app.screens2.ExerciseRepository.exercisesCache
import app.screens2.ExerciseRepository.normalizeName
import app.social.CardComponents
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import java.text.SimpleDateFormat

/**
 * Pantalla de registro de entrenamiento
 * Incluye sugerencias de ejercicios
 */
@Composable
fun WorkoutLogScreen(
    exercises: SnapshotStateList<FormState>,
    onDismiss: () -> Unit,
    onSave: () -> Unit,
    scope: CoroutineScope,
    dateFormat: SimpleDateFormat,
    title: MutableState<String>,
    daysAgo: MutableState<Int>,
    notes: MutableState<String>,
    shareToFeed: MutableState<Boolean>,
    saving: MutableState<Boolean>,
) {

    // Box stacks its children in order, so DialogBanner, added after the Column, is drawn on top of
    // the form.
    Box(modifier = Modifier.fillMaxSize().background(BackgroundColor)) {

        // The padding comes after verticalScroll, so it applies to the scrolled content and leaves
        // 30dp of space after the last control instead of shrinking the viewport.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .statusBarsPadding()
                .verticalScroll(rememberScrollState())
                .padding(bottom = 30.dp)
        ){
            CardComponents.topBar("Registrar entreno", onDismiss)

            Column(
                modifier = Modifier.padding(horizontal = 16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ){
                CardComponents.labeledTextField(
                    label = "Título",
                    value = title.value,
                    onValueChange = { title.value = it },
                    hint = "Pierna, Pecho y tríceps…",
                )
                // dayChips gets the daysAgo holder itself rather than its value, so the
                // chips can both read and set it.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    dayChips(daysAgo)
                }

                // Suggestions are recomputed on every recomposition. Because exercises is a
                // SnapshotStateList, adding a row adds a card here.
                exercises.forEachIndexed { index, exercise ->
                    // Sugerencias solo a partir de 2 caracteres, como mucho 4
                    val suggestions: List<JSONObject> = if(exercise.text.length >= 2){
                        (exercisesCache ?: emptyList()).filter { ex ->
                            normalizeName(jsonString(ex, "name")).contains(
                                normalizeName(exercise.text)
                            )
                        }.take(4)
                    } else {
                        // One typed character gives no suggestions; two characters, such as "pr",
                        // filter the cache. If six entries match, only the first four in cache
                        // order are kept. A null cache also gives an empty list.
                        emptyList()
                    }

                    CardComponents.iconButton(
                        padding = 12.dp
                    ) {
                        ExerciseDetails(suggestions, exercise, exercises, index)()
                    }

                }

                // Each new FormState adds one row at the end of the list, which becomes one more
                // card in the loop above.
                CardComponents.ghostButton("+ Agregar ejercicio") { exercises.add(FormState()) }

                CardComponents.labeledTextField(
                    label = "Notas",
                    value = notes.value,
                    onValueChange = { notes.value = it },
                    singleLine = false,
                    minLines = 2,
                )

                Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                    Text(
                        "Compartir en el feed",
                        modifier = Modifier.weight(1f),
                        fontWeight = FontWeight.Medium
                    )
                    Switch(
                        checked = shareToFeed.value,
                        onCheckedChange = { shareToFeed.value = it },
                        colors = SwitchDefaults.colors(checkedTrackColor = AccentColor)
                    )
                }

                // Saving is enabled only when at least one row has non-blank text. With an empty
                // list, or rows that hold only spaces, the button stays disabled.
                val canSave = exercises.isNotEmpty() && exercises.any { it.text.isNotBlank() }
                CardComponents.primaryLargeButton(
                    "Guardar entreno",
                    saving.value,
                    enabled = canSave,
                    onClick = {
                        saveWorkout(
                            scope, saving, exercises, onSave,
                            title, notes, daysAgo, dateFormat, shareToFeed
                        )
                    }
                )
            }
        }
        DialogBanner()
    }
}
