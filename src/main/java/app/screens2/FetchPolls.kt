/*
 * Loads the polls response as a raw object and leaves parsing to callers. Errors propagate.
 */
package app.screens2

import org.json.JSONObject

suspend fun fetchPolls(): JSONObject =
    ApiService.instance.getJsonObject("polls")
