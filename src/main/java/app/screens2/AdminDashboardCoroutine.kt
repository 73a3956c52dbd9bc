/*
 * Fetches the admin dashboard from the API as a single JSON object.
 */
package app.screens2

import org.json.JSONObject

class AdminDashboardCoroutine {
suspend fun load(): JSONObject {
        return ApiService.getJsonObject("admin/dashboard")
}
}
