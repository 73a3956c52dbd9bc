/*
 * Rejects an order's payment via PUT with a fixed note; errors are not caught here.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

suspend fun rejectPaymentCall(order: JSONObject) {
  val path = "store/orders/" + optIntOrZero(order, "id") + "/payment"
  val body = jsonOf(Pair("action", "reject"), Pair("note", "Comprobante no válido"))
  ApiService.putJson(path, body)
}

// The form Java builds and launches (the continuation argument is not used).
class RejectPaymentCall(private val order: JSONObject, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = rejectPaymentCall(order)
}
