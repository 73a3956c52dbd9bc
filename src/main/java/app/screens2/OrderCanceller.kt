/*
 * Sets an order's status to cancelled on the server, then reloads through the shared
 * LoadController.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class OrderCanceller(
    private val order: JSONObject,
    private val refresher: LoadController<*>,
) : suspend (CoroutineScope) -> Unit {
    constructor(completion: Continuation<*>?, order: JSONObject, refresher: LoadController<*>) : this(order, refresher)

    override suspend fun invoke(scope: CoroutineScope) = cancel()

    suspend fun cancel() {
        try {
            ApiService.putJson(
                "store/orders/${optIntOrZero(order, "id")}",
                jsonOf("status" to "cancelado"),
            )
            refresher.load()
        } catch (error: AppException) {
            showToast(error.message ?: "", true)
        }
    }
}
