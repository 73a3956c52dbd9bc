/*
 * Fetches one challenge as a nullable JSON object from challenges/<id>.
 */
package app.screens2

import org.json.JSONObject

internal suspend fun ChallengeFetcher(challengeId: Int): JSONObject? =
    ApiService.instance.getJsonObject("challenges/"+challengeId)
