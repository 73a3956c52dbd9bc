/*
 * Fetches the home extras endpoint and returns the whole response as one JSON object.
 */
package app.screens2

import org.json.JSONObject

suspend fun ExtrasLoader(): JSONObject = ApiService.instance.getJsonObject("home/extras")
