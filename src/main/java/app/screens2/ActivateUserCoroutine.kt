/*
 * Marks one user as active by sending a PUT with status "active" to that user's admin path.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

class ActivateUserCoroutine(private val user: JSONObject, completion: Continuation<*>? = null) : suspend () -> Unit {
    override suspend fun invoke() {
        ApiService.instance.putJson(
            "admin/users/${user.optIntOrZero("id")}",
            jsonOf("status" to "active"),
        )
    }
}
