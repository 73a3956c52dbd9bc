/*
 * Sends one PUT that sets the order's status, addressed by the order's id.
 */
package app.screens2

import org.json.JSONObject

suspend fun updateOrderStatus(order: JSONObject, status: String) {
    ApiService.instance.putJson("store/orders/${order.optIntOrZero("id")}", jsonOf("status" to status))
}
