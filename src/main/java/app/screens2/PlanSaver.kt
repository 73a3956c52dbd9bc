/*
 * Posts a plan's edited fields from Compose state to the admin plans endpoint, then shows a
 * success toast. A failed post throws before the toast appears.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import org.json.JSONObject

class PlanSaver(
    private val plan: JSONObject,
    private val nameState: MutableState<String>,
    private val priceState: MutableState<String>,
    private val durationState: MutableState<String>,
    private val unitState: MutableState<String>,
    private val activeState: MutableState<Boolean>,
) {
    suspend fun save() {
        ApiService.postJson(
            "pagos/admin/plans",
            jsonOf(
                "id" to if (plan.has("id")) optIntOrZero(plan, "id") else 0,
                "name" to nameState.value,
                "price" to priceState.value.replace(',', '.'),
                "dur" to (durationState.value.toIntOrNull() ?: 1),
                "unit" to unitState.value,
                "active" to activeState.value,
            ),
        )
        showToast("Plan guardado", false)
    }
}
