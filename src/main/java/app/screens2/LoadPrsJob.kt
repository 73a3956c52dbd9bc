/*
 * Requests prs/<userId> as a JSON array and returns its elements as JSONObject values.
 */
package app.screens2

import org.json.JSONObject

private class LoadPrsJob(private val userId: Int) {
    suspend operator fun invoke(): List<JSONObject> {
        val records = ApiService.instance.getJsonArray("prs/${userId}")
        return records.toJsonObjectList()
    }
}
