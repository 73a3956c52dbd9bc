/*
 * Fetches all store orders and returns them as JSON objects.
 */
package app.screens2

import org.json.JSONObject

class OrdersLoader {
    suspend fun load(): List<JSONObject> =
        ApiService.getJsonArray("store/orders").toJsonObjectList()
}
