/*
 * Requests the "home/extras" path from the shared API service and returns the resulting JSON
 * object.
 */
package app.screens2

import org.json.JSONObject

suspend fun HomeExtrasLoader(): JSONObject =
    ApiService.instance.getJsonObject("home/extras")
