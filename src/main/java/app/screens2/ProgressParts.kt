/*
 * The body-measurement form's pieces: the weight chart, the photo picker and the save, which runs
 * SaveProgress with the form's own states.
 */
package app.screens2

import android.net.Uri
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.charts.LineChart
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.activity.result.ActivityResultLauncher

@Composable
fun weightChart(weights: List<Double>) = LineChart(weights, Modifier.fillMaxWidth().height(150.dp))

/** Asks the system for one picture. */
fun launchPhotoPicker(picker: ActivityResultLauncher<String>) {
    PickMediaAction(picker, 1).invoke()
}

/** Saves the measurement in the background; busy stays set until the call ends. */
fun saveMeasurement(
    scope: CoroutineScope, busy: MutableState<Boolean>, history: LoadController<*>,
    weight: MutableState<String>, note: MutableState<String>, photo: MutableState<Uri?>,
) {
    busy.value = true
    scope.launch { SaveProgress(history, weight, note, photo, busy)(this) }
}
