/*
 * Sends a new PR for validation: the lift picked from the PR lifts list, the value, the reps and a
 * note. The lift's name is taken from the loaded list; the server answers with the pending PR.
 * Success clears the value and the note and tells that points come once a coach validates it; a
 * server error is shown as it comes. loading is cleared either way.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

class SubmitPrCoroutine(
    private val lifts: LoadController<*>,
    private val code: MutableState<String>,
    private val value: MutableState<String>,
    private val reps: MutableState<String>,
    private val note: MutableState<String>,
    private val loading: MutableState<Boolean>,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val lift = (lifts.value as? List<*>)?.filterIsInstance<JSONObject>()?.firstOrNull { it.optStringOrEmpty("code") == code.value }
            ApiService.postJson("prs", jsonOf(
                "code" to code.value,
                "exercise" to (lift?.optStringOrEmpty("name") ?: code.value),
                "value" to (value.value.replace(',', '.').toDoubleOrNull() ?: 0.0),
                "reps" to (reps.value.toIntOrNull() ?: 1),
                "note" to note.value.trim(),
            ))
            value.value = ""
            note.value = ""
            setStatus("PR registrado: gana puntos al validarse", isError = false)
        } catch (e: AppException) {
            setStatus(e.message ?: "", isError = true)
        } finally {
            loading.value = false
        }
    }
}
