/*
 * Sends the given settings object to the admin settings endpoint with a PUT.
 */
package app.screens2

import org.json.JSONObject

class AdminSettingsLoader(
    private val settings: JSONObject
) :
    suspend () -> Unit {
    override suspend fun invoke() {
        ApiService.putJson("admin/settings", settings)
    }
}
