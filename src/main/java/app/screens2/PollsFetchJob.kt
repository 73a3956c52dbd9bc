/*
 * Fetches the "polls" JSON object and returns an empty JSONObject on any failure.
 */
package app.screens2

import org.json.JSONObject

private class PollsFetchJob {
  /** Retrieves poll list from the API. */
  internal suspend fun load(): JSONObject =
      runCatching { ApiService.getJsonObject("polls") }.getOrDefault(JSONObject())
}
