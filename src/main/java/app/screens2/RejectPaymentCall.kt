/*
 * Rejects an order's payment via PUT with a fixed note; errors are not caught here.
 */
package app.screens2

import org.json.JSONObject

suspend fun rejectPaymentCall(order: JSONObject) {
  val s = "store/orders/" + optIntOrZero(order, "id") + "/payment"
  val obj = jsonOf(Pair("action", "reject"), Pair("note", "Comprobante no válido"))
  ApiService.putJson(s, obj)
}
