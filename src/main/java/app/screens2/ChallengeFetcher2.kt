/*
 * Builds a request from the challenge id and an admin path, then sends it.
 */
package app.screens2

import org.json.JSONObject
import runtime.ComposeRuntime

suspend fun ChallengeFetcher2(challengeJson : JSONObject) {
    val getReq = ComposeRuntime.concat(JsonUtils.getString(challengeJson,"id"),"admin/challenges/")

    ApiClient.request(getReq)

}
