/*
 * Grants a badge to a user by posting the user's id to the admin grant path built from the badge's
 * id.
 */
package app.screens2

import org.json.JSONObject

suspend fun BadgeGrantRequest(badge: JSONObject, user: JSONObject) {
    val badgeId = badge.optIntOrZero("id")
    val body = jsonOf(
        "user_id" to user.optIntOrZero("id")
    )
    ApiService.instance.postJson("admin/badges/$badgeId/grant", body)
}
