/*
 * Returns pending users from the admin endpoint. It returns an empty list without a request when
 * the session is not an admin.
 */
package app.screens2

import org.json.JSONObject

suspend fun FetchPendingUsers(): List<JSONObject> {
    if (!SessionRepository.isAdmin) return emptyList()
    return ApiService.instance.getJsonArray(
        "admin/users?status=pending"
    ).toJsonObjectList()
}
