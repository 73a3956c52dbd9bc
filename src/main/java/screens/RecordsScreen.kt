/*
 * The screen of route prs/{id}: registers a new PR for the signed-in member. The lifts come from the
 * PR lifts list; the value's unit is the chosen lift's. Sending goes through SubmitPrCoroutine, and
 * the PR waits for a coach's validation. Java calls it under the class name AppScreensKt.
 */
@file:JvmMultifileClass
@file:JvmName("AppScreensKt")

package screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.screens2.AppColors
import app.screens2.ChipSelector
import app.screens2.ExercisesLoader
import app.screens2.RetryableContent
import app.screens2.ScreenPadding
import app.screens2.SubmitPrCoroutine
import app.screens2.TopBar
import app.screens2.labeledTextField
import app.screens2.optStringOrEmpty
import app.screens2.primaryLargeButton
import app.screens2.rememberFetchState
import kotlinx.coroutines.launch

/**
 * Every field lives in remembered MutableState. RetryableContent runs its block with the loaded
 * lift list, and the button hands all the state to SubmitPrCoroutine.
 */
@Composable
fun RecordsScreen(userId: Int, nav: NavHostController) {
    val scope = rememberCoroutineScope()
    val lifts = rememberFetchState { ExercisesLoader() }
    val code = remember { mutableStateOf("") }
    val value = remember { mutableStateOf("") }
    // Starts at one repetition.
    val reps = remember { mutableStateOf("1") }
    val note = remember { mutableStateOf("") }
    // Set true on tap and passed to primaryLargeButton and to SubmitPrCoroutine.
    val loading = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        TopBar("Registrar PR", onBack = { nav.popBackStack() })
        RetryableContent(lifts) { list ->
            val unit = list.firstOrNull { it.optStringOrEmpty("code") == code.value }?.optStringOrEmpty("unit").orEmpty()
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = ScreenPadding),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Each lift becomes a pair of code and name; choosing a chip stores its code.
                ChipSelector(list.map { it.optStringOrEmpty("code") to it.optStringOrEmpty("name") }, code.value) { code.value = it }
                labeledTextField(if (unit.isBlank()) "Marca" else "Marca ($unit)", value.value, { value.value = it },
                    keyboardType = KeyboardType.Decimal)
                labeledTextField("Repeticiones", reps.value, { reps.value = it }, keyboardType = KeyboardType.Number)
                labeledTextField("Nota", note.value, { note.value = it })
                // Only a chosen lift and a value are required, so blank repetitions or note still
                // enable the button.
                primaryLargeButton("Registrar PR", loading.value, Modifier.fillMaxWidth(),
                    enabled = code.value.isNotBlank() && value.value.isNotBlank()) {
                    loading.value = true
                    // The coroutine runs in the screen's scope, which is cancelled when the screen
                    // leaves composition.
                    scope.launch { SubmitPrCoroutine(lifts, code, value, reps, note, loading).invoke(this) }
                }
                Text("Un coach lo valida y entonces suma puntos.", color = AppColors.onSurfaceMuted, fontSize = 13.sp)
            }
        }
    }
}
