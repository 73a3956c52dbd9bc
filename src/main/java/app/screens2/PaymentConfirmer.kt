/*
 * Sends a confirm action to one order's payment endpoint; failures go to the caller uncaught.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

class PaymentConfirmer(
    private val order: JSONObject,
) : suspend () -> Unit {
    constructor(order: JSONObject, completion: Continuation<*>?) : this(order)

    override suspend fun invoke() = confirm()

    suspend fun confirm() {
        ApiService.putJson(
            "store/orders/${optIntOrZero(order, "id")}/payment",
            jsonOf("action" to "confirm"),
        )
    }
}
