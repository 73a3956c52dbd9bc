/*
 * Renders a plan editing form inside a column. Each field writes straight into a MutableState
 * owned by the caller, so the caller holds the draft values and every keystroke is reflected on
 * recomposition. The save button hands all those states, the original plan object, the store and
 * the plans' load to PlanSaveAction, which does the saving.
 */
package app.screens2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import org.json.JSONObject

// ─── Sheet formulario de plan ───────────────────────────────

internal class PlanFormSheet(
    private val nameState: MutableState<String>,
    private val priceState: MutableState<String>,
    private val durationState: MutableState<String>,
    private val unitState: MutableState<String>,
    private val plan: JSONObject,
    private val activeState: MutableState<Boolean>,
    private val store: AdminStore,
    private val plans: LoadController<*>,
    private val openState: MutableState<Boolean>,
) {
    @Composable
    operator fun ColumnScope.invoke() {
        labeledTextField("Nombre", nameState.value, { nameState.value = it })
        labeledTextField("Precio", priceState.value, { priceState.value = it }, keyboardType = KeyboardType.Decimal)
        labeledTextField("Duración", durationState.value, { durationState.value = it }, keyboardType = KeyboardType.Number)
        // The state holds the key, months or days, while the user sees the Spanish label beside
        // it.
        SelectableList(
            items = listOf("months" to "Meses", "days" to "Días"),
            selectedValue = unitState.value,
            onSelect = { unitState.value = it },
        )
        // The active switch only applies to a plan that already exists
        if (plan.has("id")) {
            SwitchRow("Plan activo", activeState.value, { activeState.value = it })
        }
        // Saving is allowed once name and price hold non-blank text. Duration may be empty and is
        // not checked here.
        button(
            "Guardar plan",
            Modifier.fillMaxWidth(),
            size = "lg",
            enabled = nameState.value.isNotBlank() && priceState.value.isNotBlank(),
            onClick = PlanSaveAction(nameState, priceState, durationState, unitState, activeState, openState, store, plan, plans),
        )
    }
}
