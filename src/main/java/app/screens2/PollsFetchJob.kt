/*
 * Fetches the "polls" JSON object and returns an empty JSONObject on any failure but a cancellation.
 */
package app.screens2

import kotlinx.coroutines.CancellationException
import org.json.JSONObject

private class PollsFetchJob {
  /** Retrieves poll list from the API. */
  internal suspend fun load(): JSONObject =
      runCatching { ApiService.getJsonObject("polls") }.onFailure { if (it is CancellationException) throw it }.getOrDefault(JSONObject())
}
