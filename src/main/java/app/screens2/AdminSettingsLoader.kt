/*
 * Sends the given settings object to the admin settings endpoint with a PUT.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

class AdminSettingsLoader(
    private val settings: JSONObject
) :
    suspend () -> Unit {
    constructor(settings: JSONObject, completion: Continuation<*>?) : this(settings)

    override suspend fun invoke() {
        ApiService.putJson("admin/settings", settings)
    }
}
