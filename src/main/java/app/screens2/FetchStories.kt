/*
 * Loads the stories endpoint and returns its array as JSON objects.
 */
package app.screens2

import org.json.JSONObject

class FetchStories {
  suspend operator fun invoke(): List<JSONObject> =
    ApiService.getJsonArray("stories").toJsonObjectList()
}
