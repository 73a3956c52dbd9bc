/*
 * Sends a PUT to review/prs/ with the wrapped JSON's id field and a status of approved, when
 * invoked.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

class ApprovePrRequest(private val json: JSONObject, completion: Continuation<*>? = null) : suspend () -> Unit {

    override suspend fun invoke() {
        val id = json.optIntOrZero("id")
        ApiService.putJson(
            "review/prs/$id",
            jsonOf("status" to "approved"),
        )
    }
}
