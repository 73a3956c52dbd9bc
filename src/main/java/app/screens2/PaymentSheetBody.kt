/*
 * Lays out a payment form inside a column, with pickers for member and plan, an amount field,
 * method chips, and date and note fields. Each field is bound to a MutableState owned by the
 * caller. Every input writes back through a remembered StateSetter tagged with its own number. The
 * submit button passes all the state holders, plus onAction and onSubmit, to LoadScreenAction.
 */
package app.screens2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class PaymentSheetBody(
  private val memberId: Int?,
  private val members: List<JSONObject>,
  private val plans: List<JSONObject>,
  private val onAction: CoroutineScope,
  private val onSubmit: () -> Unit,
  private val memberIdState: MutableState<Int>,
  private val planState: MutableState<Int>,
  private val amountState: MutableState<String>,
  private val methodState: MutableState<String>,
  private val dateState: MutableState<String>,
  private val noteState: MutableState<String>,
) : (Any?, Composer, Int) -> Unit {
  /** The content lambda that RegisterPaymentSheetContent hands ContentContainer: the body in its column. */
  override fun invoke(scope: Any?, composer: Composer, changed: Int) = invokeComposable(composer, changed) { invoke(scope as ColumnScope) }

  @Composable
  operator fun invoke(columnScope: ColumnScope) {
    // The member picker is hidden when memberId is supplied, but the button still depends on
    // memberIdState being above zero.
    if (memberId == null) {
      SectionTitle("Miembro")
      // The placeholder maps to id "0", which keeps the submit button disabled until a real member
      // is picked.
      DropdownSelector(
        memberIdState.value.toString(),
        listOf(Pair("0", "Elige un miembro…")) +
          members.map { m ->
            Pair(m.readInt("id").toString(), m.readString("name"))
          },
        Modifier.fillMaxWidth(),
        onChange = remember { StateSetter(21, memberIdState) },
      )
    }
    SectionTitle("Plan")
    DropdownSelector(
      planState.value.toString(),
      plans.map { p ->
        Pair(p.readInt("id").toString(), planLabel(p, "$"))
      },
      Modifier.fillMaxWidth(),
      onChange = remember { StateSetter(22, planState) },
    )
    // The label tells the user that leaving the amount empty means the plan's price.
    labeledTextField(
      label = "Monto (vacío = precio del plan)",
      value = amountState.value,
      onChange = remember { StateSetter(23, amountState) },
      keyboardType = KeyboardType.Decimal,
    )
    SectionTitle("Método")
    // Each method serves as both value and label, so methodState holds the Spanish label text
    // itself.
    SelectableChipRow(
      listOf("Efectivo", "Transferencia", "Depósito", "Otro").map { Pair(it, it) },
      methodState.value,
      spacing = 0.dp,
      onSelect = remember { StateSetter(24, methodState) },
    )
    labeledTextField(
      label = "Fecha del pago (AAAA-MM-DD)",
      value = dateState.value,
      onChange = remember { StateSetter(25, dateState) },
    )
    labeledTextField(
      label = "Nota (opcional)",
      value = noteState.value,
      onChange = remember { StateSetter(26, noteState) },
    )
    button(
      "Registrar y activar",
      Modifier.fillMaxWidth(),
      size = "lg",
      enabled = memberIdState.value > 0,
      onClick = remember(onAction, onSubmit) {
        // The state holders themselves are passed, so this remembered action does not need
        // rebuilding when their values change.
        LoadScreenAction(onAction, memberIdState, planState, amountState, methodState, dateState, noteState, onSubmit, 0)
      }::invoke,
    )
  }
}
