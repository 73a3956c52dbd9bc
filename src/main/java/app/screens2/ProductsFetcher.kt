/*
 * Requests "store/products" from ApiService and converts the returned array.
 */
package app.screens2

import org.json.JSONObject

/** Loads the store products as a list of JSON objects. */
suspend fun ProductsFetcher(): List<JSONObject> {
    return toJsonObjectList(ApiService.getJsonArray("store/products"))
}
