/*
 * Loads pending reviews and converts the returned JSON array into a list of objects.
 */
package app.screens2

import org.json.JSONObject

suspend fun FetchPendingReviews(): List<JSONObject> =
    ApiService.instance.getJsonArray(
        "review/prs?status=pending"
    ).toJsonObjectList()
