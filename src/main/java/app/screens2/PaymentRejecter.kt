/*
 * Rejects a payment by posting the typed reason to its reject endpoint. The rejection status is
 * shown only if the post returns without throwing.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import org.json.JSONObject
import kotlin.coroutines.Continuation

class PaymentRejecter(
    private val paymentObject: JSONObject,
    private val reasonState: MutableState<String>,
    completion: Continuation<*>? = null,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val endpoint = "pagos/admin/payments/" + jsonInt(paymentObject, "id") + "/reject"
        val body = jsonOf("reason" to reasonState.value)
        ApiService.postJson(endpoint, body)
        setStatus("Comprobante rechazado", false)
    }
}
