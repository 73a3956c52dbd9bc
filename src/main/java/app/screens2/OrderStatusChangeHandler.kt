/*
 * Handles a chosen status for an order. If it differs from the current status, it is updated
 * through launchAdminAction, and failures are reported through OrderStatusErrorHandler.
 */
package app.screens2

import org.json.JSONObject

class OrderStatusChangeHandler(
    private val store: AdminStore,
    private val order: JSONObject,
    private val navigator: LoadController<*>,
) : (String) -> Unit {
    override fun invoke(status: String) {
        if (status == order.optStringOrEmpty("status")) return
        launchAdminAction(
            store,
            { updateOrderStatus(order, status) },
            OrderStatusErrorHandler(1, status, navigator),
        )
    }
}
