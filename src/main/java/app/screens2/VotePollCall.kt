/*
 * Submits one option vote for a poll and reloads on success; AppException failures show an error
 * status instead.
 */
package app.screens2

import org.json.JSONArray
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun votePollCall(poll: JSONObject, option: JSONObject, callback: LoadController<*>) {
  try {
    val path = "polls/" + optIntOrZero(poll, "id") + "/vote"
    val optionId = optIntOrZero(option, "id")
    // Options are sent as a one-element array.
    val array = JSONArray(listOf(optionId))
    val body = jsonOf(Pair("options", array))
    ApiService.postJson(path, body)
    callback.load()
  } catch (e: AppException) {
    val message = e.message ?: ""
    setStatus(message, true)
  }
}

// The form Java builds and launches (the continuation argument is not used).
class VotePollCall(private val poll: JSONObject, private val option: JSONObject, private val callback: LoadController<*>, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = votePollCall(poll, option, callback)
}
