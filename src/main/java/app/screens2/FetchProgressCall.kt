/*
 * Fetches progress entries for an order id as a list of JSON objects.
 */
package app.screens2

import org.json.JSONObject

suspend fun fetchProgressCall(orderId: Int): List<JSONObject> {
  val array = ApiService.getJsonArray("progress/" + orderId)
  return toJsonObjectList(array)
}
