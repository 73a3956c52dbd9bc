/*
 * Posts jsonOf(), built with no arguments, to the admin report path for report's id.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

suspend fun ResolveReportCall(report: JSONObject) {
    val id = optIntOrZero(report, "id")
    ApiService.instance.postJson(
        "admin/reports/$id",
        jsonOf()
    )
}

// The form Java builds and launches (the continuation argument is not used).
class ResolveReportCall(private val report: JSONObject, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = ResolveReportCall(report)
}
