/*
 * Voids an approved payment (an admin's correction); the server takes the member's validity back to
 * the last payment still standing.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

class VoidPaymentCoroutine(private val payment: JSONObject, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        ApiService.postJson("pagos/admin/payments/" + payment.optIntOrZero("id") + "/void", null)
        setStatus("Pago anulado", false)
    }
}
