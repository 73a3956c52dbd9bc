/*
 * Sends a POST with no body to the path that PathJoins.join gives for the prefix, the payment id
 * and the cancel suffix. Failures reach the caller.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

// Cancels the payment with the given id.
internal class PaymentCancelTask(private val payment: JSONObject, completion: Continuation<*>? = null) : suspend () -> Unit {
    override suspend fun invoke() {
        val path = PathJoins.join("pagos/", payment.optIntOrZero("id"), "/cancel")
        ApiService.instance.postWithoutBody(path)
    }
}
