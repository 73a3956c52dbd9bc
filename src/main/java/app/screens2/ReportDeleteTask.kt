/*
 * Sends a PUT carrying {"action":"delete"} to the admin report path built from the report id with
 * PathJoins.join. Exceptions reach the caller.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

// Sends the delete action for the report with the given id.
internal class ReportDeleteTask(private val report: JSONObject, completion: Continuation<*>? = null) : suspend () -> Unit {
    override suspend fun invoke() {
        ApiService.instance.putJson(
            PathJoins.join(report.optIntOrZero("id"), "admin/reports/"),
            jsonOf("action" to "delete")
        )
    }
}
