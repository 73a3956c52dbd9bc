/*
 * Fetches the pagos/me endpoint as a single JSON object rather than an array.
 */
package app.screens2

import org.json.JSONObject

suspend fun FetchMyPayments(): JSONObject =
    ApiService.instance.getJsonObject("pagos/me")
