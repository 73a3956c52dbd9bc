/*
 * Fetches the admin dashboard data from the API as one JSON object.
 */
package app.screens2

import org.json.JSONObject

class AdminDashboardLoader :
    suspend () -> JSONObject {
    override suspend fun invoke(): JSONObject {
        return ApiService.getJsonObject("admin/dashboard")
    }
}
