/*
 * Renders one payment JSON object as a card with the amount and a status label, a details line,
 * any rejection reason, and action links that depend on the status. The card keeps no state of its
 * own. Tapping the receipt link writes this payment into receiptState. Tapping cancel sends the
 * cancel request in the caller's scope (ClickActions kind 3), then reloads onCancel.
 */
package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

@Composable
fun PaymentCard(
    payment: JSONObject,
    currency: String,
    scope: CoroutineScope,
    onCancel: LoadController<JSONObject>,
    receiptState: MutableState<JSONObject?>,
) {
    val context = LocalContext.current
    Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(formatPrice(currency, payment.optLongOrZero("amount_c")),
                Modifier.weight(1f), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            // The status looks up a label and colour pair in paymentStatusLabels. An unknown
            // status shows the raw status text in onSurface.
            val statusInfo = paymentStatusLabels[payment.optStringOrEmpty("status") ?: ""]
            val statusLabel = statusInfo?.first ?: payment.optStringOrEmpty("status") ?: ""
            val statusColor = statusInfo?.second ?: AppColors.onSurface
            StatusLabel(statusLabel, statusColor)
        }
        val plan = payment.optStringOrEmpty("plan_name").ifBlank { "Pago" }
        val metodo = payment.optStringOrEmpty("method").ifBlank { "—" }
        val fecha = formatDate(payment.optStringOrEmpty("paid_on"))
        // Only approved payments show the covered period, for example " · cubre X → Y", where X
        // and Y are the formatted period_start and period_end.
        val cubre = if (payment.optStringOrEmpty("status") == "approved")
            " · cubre ${formatDate(payment.optStringOrEmpty("period_start"))} → ${formatDate(payment.optStringOrEmpty("period_end"))}"
        else ""
        Text("$plan · $metodo · $fecha$cubre", color = AppColors.onSurface, fontSize = 12.5.sp,
            lineHeight = 17.sp)
        // The reason line appears only when the status is rejected and reject_reason is not blank.
        if (payment.optStringOrEmpty("status") == "rejected" &&
            payment.optStringOrEmpty("reject_reason").isNotBlank()
        ) {
            Text(payment.optStringOrEmpty("reject_reason") ?: "",
                color = AppColors.error, fontSize = 12.5.sp)
        }
        Row(
            Modifier.padding(top = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // nullIfBlank turns a blank proof into null, so the proof link is hidden.
            val proof = payment.optStringOrEmpty("proof").nullIfBlank()
            if (proof != null) {
                Text("Ver comprobante", Modifier.clickable { openUrl(context, proof) },
                    color = AppColors.onPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            }
            if (payment.optStringOrEmpty("status") == "approved") {
                // Clicking hands the whole payment object to whatever observes receiptState.
                Text("Recibo ${payment.optStringOrEmpty("no")}",
                    Modifier.clickable { receiptState.value = payment },
                    color = AppColors.onPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            }
            // Only pending payments get a cancel link.
            if (payment.optStringOrEmpty("status") == "pending") {
                Text("Cancelar", Modifier.clickable {
                    // As Any, the scope picks ClickActions' (Object, Object, Object, int) constructor.
                    ClickActions(scope as Any, payment, onCancel, 3).invoke()
                }, color = AppColors.error, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
            }
        }
    }
}
