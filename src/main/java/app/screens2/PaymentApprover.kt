/*
 * Approves a payment by posting the entered amount to its approve endpoint, then shows a status
 * message with the returned period end date.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import org.json.JSONObject
import kotlin.coroutines.Continuation

class PaymentApprover(
    private val paymentObject: JSONObject,
    private val amountState: MutableState<String>,
    completion: Continuation<*>? = null,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val endpoint = "pagos/admin/payments/" + jsonInt(paymentObject, "id") + "/approve"
        val body = jsonOf(
            "amount" to amountState.value.replace(',', '.')
        )
        val response = ApiService.postJson(endpoint, body)
        setStatus("Aprobado. Activa hasta " + Formats.formatDate(jsonString(response, "period_end")), false)
    }
}
