/*
 * Calls putJson on the admin path for the user's id with status set to blocked.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

class BlockUserAction(private val user: JSONObject, completion: Continuation<*>? = null) : suspend () -> Unit {
    override suspend fun invoke() = block()

    suspend fun block() {
        ApiClient.instance.putJson(
            "admin/users/${user.optIntOrZero("id")}",
            jsonOf("status" to "blocked")
        )
    }
}
