/*
 * Sends a POST with no body that finalizes the given challenge, addressed by its id.
 */
package app.screens2

import org.json.JSONObject

suspend fun FinalizeChallenge(challenge: JSONObject) {
    ApiService.postWithoutBody("admin/challenges/${challenge.optIntOrZero("id")}/finalize")
}
