/*
 * Builds a request from the challenge id and an admin path, then sends it.
 */
package app.screens2

import org.json.JSONObject
import runtime.ComposeRuntime
import kotlin.coroutines.Continuation

suspend fun ChallengeFetcher2(challengeJson : JSONObject) {
    val getReq = ComposeRuntime.concat(JsonUtils.getString(challengeJson,"id"),"admin/challenges/")

    ApiClient.request(getReq)

}

// The form Java builds and launches (the continuation argument is not used).
class ChallengeFetcher2(private val challengeJson: JSONObject, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = ChallengeFetcher2(challengeJson)
}
