/*
 * Posts jsonOf(), built with no arguments, to the admin report path for rep's id.
 */
package app.screens2

import org.json.JSONObject

suspend fun ResolveReportCall(rep: JSONObject) {
    val id = optIntOrZero(rep, "id")
    ApiService.instance.postJson(
        "admin/reports/$id",
        jsonOf()
    )
}
