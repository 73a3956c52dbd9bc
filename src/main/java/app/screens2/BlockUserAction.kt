/*
 * Calls putJson on the admin path for the user's id with status set to blocked.
 */
package app.screens2

import org.json.JSONObject

class BlockUserAction(private val user: JSONObject) {
    suspend fun block() {
        ApiClient.instance.putJson(
            "admin/users/${user.optIntOrZero("id")}",
            jsonOf("status" to "blocked")
        )
    }
}
