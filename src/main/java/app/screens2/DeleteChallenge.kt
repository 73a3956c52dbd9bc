/*
 * Deletes a challenge: sends a DELETE (ApiClient.request) to admin/challenges/ and the challenge's id.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

suspend fun DeleteChallenge(challengeJson : JSONObject) {
    val path = PathJoins.concat(JsonUtils.getString(challengeJson,"id"),"admin/challenges/")

    ApiClient.request(path)

}

// The form Java builds and launches (the continuation argument is not used).
class DeleteChallenge(private val challengeJson: JSONObject, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = DeleteChallenge(challengeJson)
}
