/*
 * Posts jsonOf(), built with no arguments, to the admin report path for rep's id.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

suspend fun ResolveReportCall(rep: JSONObject) {
    val id = optIntOrZero(rep, "id")
    ApiService.instance.postJson(
        "admin/reports/$id",
        jsonOf()
    )
}

// The form Java builds and launches (the continuation argument is not used).
class ResolveReportCall(private val rep: JSONObject, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = ResolveReportCall(rep)
}
