/*
 * Loads admin reports and converts the returned JSON array into a list of objects.
 */
package app.screens2

import org.json.JSONObject

suspend fun FetchReports(): List<JSONObject> =
    ApiService.instance.getJsonArray(
        "admin/reports"
    ).toJsonObjectList()
