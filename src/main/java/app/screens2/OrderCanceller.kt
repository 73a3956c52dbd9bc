/*
 * Sets an order's status to cancelled on the server, then reloads through the shared
 * LoadController.
 */
package app.screens2

import org.json.JSONObject

class OrderCanceller(
    private val order: JSONObject,
    private val refresher: LoadController<*>,
) {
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
