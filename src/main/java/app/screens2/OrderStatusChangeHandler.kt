/*
 * Handles a chosen status for an order. If it differs from the current status, it is updated
 * through launchAdminAction, and once it has changed OrderStatusChanged says so and reloads the orders.
 */
package app.screens2

import org.json.JSONObject

class OrderStatusChangeHandler(
    private val store: AdminStore,
    private val order: JSONObject,
    private val orders: LoadController<*>,
) : (String) -> Unit {
    override fun invoke(status: String) {
        if (status == order.optStringOrEmpty("status")) return
        launchAdminAction(
            store,
            { updateOrderStatus(order, status) },
            OrderStatusChanged(1, status, orders),
        )
    }
}
