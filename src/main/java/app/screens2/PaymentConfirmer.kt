/*
 * Sends a confirm action to one order's payment endpoint; failures go to the caller uncaught.
 */
package app.screens2

import org.json.JSONObject

class PaymentConfirmer(
    private val order: JSONObject,
) {
    suspend fun confirm() {
        ApiService.putJson(
            "store/orders/${optIntOrZero(order, "id")}/payment",
            jsonOf("action" to "confirm"),
        )
    }
}
