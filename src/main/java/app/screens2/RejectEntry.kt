/*
 * Marks an entry rejected with a PUT of status rejected to its admin path.
 */
package app.screens2

import org.json.JSONObject

suspend fun RejectEntry(entry: JSONObject) {
    ApiService.putJson("admin/entries/${entry.optIntOrZero("id")}", jsonOf("status" to "rejected"))
}
