/*
 * Grants a badge to a user by posting the user's id to the admin grant path built from the badge's
 * id.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

suspend fun BadgeGrantRequest(badge: JSONObject, user: JSONObject) {
    val badgeId = badge.optIntOrZero("id")
    val body = jsonOf(
        "user_id" to user.optIntOrZero("id")
    )
    ApiService.instance.postJson("admin/badges/$badgeId/grant", body)
}

// The form Java builds and launches (the continuation argument is not used).
class BadgeGrantRequest(private val badge: JSONObject, private val user: JSONObject, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = BadgeGrantRequest(badge, user)
}
