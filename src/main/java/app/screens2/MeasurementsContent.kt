/*
 * Builds a measurements screen from JSON rows, newest positive weights feeding a chart, an entry
 * form and a history list, all in one scrolling column. The form does not own its values: it reads
 * and writes the mutable states passed into the constructor. The save button hands those same
 * states to saveMeasurement, so anything that clears or refills them after saving shows up in the
 * fields on the next recomposition. The photo label only reflects photoUri, which
 * launchPhotoPicker is given the picker to fill.
 */
package app.screens2

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import org.json.JSONObject
import androidx.activity.result.ActivityResultLauncher
import kotlinx.coroutines.CoroutineScope

/**
 * userId is compared with the session user id below, so the form appears only when it matches; the
 * remaining parameters are shared state, not copies.
 */
class MeasurementsContent(val userId: Int, val picker: ActivityResultLauncher<String>, val scope: CoroutineScope, val history: LoadController<*>, val weightInput: MutableState<String>, val noteInput: MutableState<String>, val photoUri: MutableState<Uri?>, val busy: MutableState<Boolean>) {
    @Composable
    operator fun invoke(rows: List<JSONObject>) {
        // Chart points in reverse list order, only positive weights
        val weights = rows.reversed().map { it.doubleOf("weight") }.filter { it > 0.0 }
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(bottom = 40.dp)) {
            // A line needs two points, so one usable weight hides the chart: rows weighing 80, 0
            // and 79 give [79, 80] after reversal and filtering, and the chart shows.
            if (weights.size >= 2) {
                panel(Modifier.padding(16.dp).fillMaxWidth()) {
                    weightChart(weights)
                }
            }
            // Anyone else sees only the chart and history.
            if (userId == Session.currentUserId()) {
                screenTitle("Nueva medición", null, null, null)
                Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                    labeledTextField("Peso (kg)", weightInput.value, { weightInput.value = it }, keyboardType = KeyboardType.Decimal)
                    labeledTextField("Nota", noteInput.value, { noteInput.value = it })
                    linkButton(if (photoUri.value == null) "Adjuntar foto (opcional)" else "✓ Foto adjunta", onClick = { launchPhotoPicker(picker) })
                    // Typing a comma as the decimal mark is accepted: "72,5" becomes "72.5" and
                    // parses to 72.5, enabling the button, while "" or "72kg" give null and keep
                    // it disabled.
                    primaryLargeButton("Guardar", busy.value, enabled = weightInput.value.replace(',', '.').toDoubleOrNull() != null, onClick = {
                        saveMeasurement(scope, busy, history, weightInput, noteInput, photoUri)
                    })
                }
            }
            screenTitle("Historial", null, null, null)
            // Every row is listed in the given order, including zero weights that the chart
            // dropped.
            for (row in rows) {
                Row(Modifier.padding(horizontal = 20.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
                    // A thumbnail is drawn only for a non-blank photo, so rows without one start
                    // directly with the weight.
                    if (row.stringOf("photo").isNotBlank()) {
                        remoteImage(row.stringOf("photo"), Modifier.padding(end = 12.dp).size(48.dp).clip(RoundedCornerShape(10.dp)))
                    }
                    Column(Modifier.weight(1.0f)) {
                        Text(text = formatNumber(row.doubleOf("weight")) + " kg", fontWeight = FontWeight.Bold)
                        if (row.stringOf("note").isNotBlank()) {
                            smallLabel(row.stringOf("note"), fontSize = 12)
                        }
                    }
                    smallLabel(formatDate(row.stringOf("date")), fontSize = 12)
                }
            }
            // The empty message sits under the history title, which is always drawn.
            if (rows.isEmpty()) {
                centeredText("Aún no hay mediciones.", null)
            }
        }
    }
}
