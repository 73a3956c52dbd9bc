/*
 * Gathers the six settings from shared Compose state into one PUT request, then shows a success
 * toast. Each value is read when save() runs. A failed request throws out of save() before the
 * toast, so the caller handles errors.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

class SettingsSaver(
    private val symbolState: MutableState<String>,
    private val instructionsState: MutableState<String>,
    private val daysState: MutableState<String>,
    private val methodsState: MutableState<String>,
    private val adminReviewState: MutableState<Boolean>,
    private val autoRemindState: MutableState<Boolean>,
    completion: Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend fun invoke() = save()

    suspend fun save() {
        ApiService.putJson(
            "pagos/admin/settings",
            jsonOf(
                "symbol" to symbolState.value,
                "instructions" to instructionsState.value,
                "remind_days" to (daysState.value.toIntOrNull() ?: 5),
                "methods" to methodsState.value,
                "admin_review" to adminReviewState.value,
                "auto_remind" to autoRemindState.value,
            ),
        )
        showToast("Ajustes guardados", false)
    }
}
