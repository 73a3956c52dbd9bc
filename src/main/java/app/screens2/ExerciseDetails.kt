/*
 * Edits one exercise entry of a workout form: a name field with an optional remove button, a row
 * of name suggestions, and three numeric fields. Every edit is written straight into the FormState
 * passed in, whose sets, reps and weight states back the Series, Reps and weight fields.
 * rows is only read for its size and shrunk through removeAt at index, which places this entry in
 * that list.
 */
package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import org.json.JSONObject
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

class ExerciseDetails(
    val exercises: List<JSONObject>,
    val exercise: FormState,
    val rows: SnapshotStateList<FormState>,
    val index: Int,
) {
    @Composable
    operator fun invoke() {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The name goes through exercise.setText and is read back through exercise.text()
                // on recomposition.
                val onTextChange = remember(exercise) { { value: String -> exercise.setText(value) } }
                AppComponents.labeledTextField(
                    "",
                    exercise.text(),
                    onTextChange,
                    Modifier.weight(1.0f, true),
                    placeholder = "Ejercicio",
                )
                // The remove button appears only with two or more entries, so this button never
                // empties the list.
                if (rows.size > 1) {
                    // Keyed on index. After a removal the later entries shift down, and their
                    // callbacks rebuild when their index changes.
                    val onClick: () -> Unit = remember(index) { { rows.removeAt(index) } }
                    Icon(
                        Icons.Default.Close,
                        null,
                        Modifier
                            .padding(start = 6.dp)
                            .size(34.dp)
                            .clip(CircleShape)
                            .clickable(onClick = onClick)
                            .padding(7.dp),
                        tint = AppColors.onPrimary,
                    )
                }
            }
            // Suggestions are shown only while the typed name matches no known exercise
            if (exercises.isNotEmpty() && !exercises.any { it.optStringOrEmpty("name") == exercise.text() }) {
                // The match is exact and case-sensitive. If "press" is typed and the known name is
                // "Press", the row stays visible.
                LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    exerciseSuggestions(exercises, exercise)
                }
            }
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Values are stored as the raw typed string with no parsing. The Number keyboard
                // is only an input hint, so empty or non-numeric text can still end up in series.
                val onSeriesChange = remember(exercise) { { value: String ->
                        exercise.sets.value = value
                    } }
                AppComponents.labeledTextField(
                    "Series",
                    exercise.sets.value,
                    onSeriesChange,
                    Modifier.weight(1.0f, true),
                    keyboardType = KeyboardType.Number,
                )
                // The reps text is stored in exercise.reps.
                val onRepsChange = remember(exercise) { { value: String ->
                        exercise.reps.value = value
                    } }
                AppComponents.labeledTextField(
                    "Reps",
                    exercise.reps.value,
                    onRepsChange,
                    Modifier.weight(1.0f, true),
                    keyboardType = KeyboardType.Number,
                )
                // The weight text is stored in exercise.weight. The Decimal keyboard allows a
                // decimal separator, unlike the two fields before it.
                val onWeightChange = remember(exercise) { { value: String ->
                        exercise.weight.value = value
                    } }
                AppComponents.labeledTextField(
                    "Peso kg",
                    exercise.weight.value,
                    onWeightChange,
                    Modifier.weight(1.0f, true),
                    keyboardType = KeyboardType.Decimal,
                )
            }
        }
    }
}
