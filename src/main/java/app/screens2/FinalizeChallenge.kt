/*
 * Sends a POST with no body that finalizes the given challenge, addressed by its id.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

suspend fun FinalizeChallenge(challenge: JSONObject) {
    ApiService.postWithoutBody("admin/challenges/${challenge.optIntOrZero("id")}/finalize")
}

// The form Java builds and launches (the continuation argument is not used).
class FinalizeChallenge(private val challenge: JSONObject, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = FinalizeChallenge(challenge)
}
