/*
 * The other names of the HTTP layer: ApiClient is ApiService, ApiException is AppException, and Api
 * gathers the profile screen's loads, each through the loader that already does it.
 */
package app.screens2

import org.json.JSONObject

typealias ApiClient = ApiService

typealias ApiException = AppException

object Api {
    suspend fun profile(userId: Int): JSONObject = FetchUserLambda(userId)()
    suspend fun featured(userId: Int): List<JSONObject> = fetchHighlights(userId)
    suspend fun badges(): List<JSONObject> = fetchBadges()
    suspend fun posts(userId: Int): List<JSONObject> = UserPostsLoader(userId).load()
    suspend fun bodyLogs(userId: Int): List<JSONObject> = fetchProgressCall(userId)
    suspend fun workouts(userId: Int): List<JSONObject> = fetchUserWorkouts(userId)
    suspend fun prHistory(userId: Int): List<JSONObject> = fetchPersonalRecords(userId)
    suspend fun seasons(): JSONObject = SeasonFetcher()() as JSONObject

    // kind is "followers" or "following".
    suspend fun follows(userId: Int, kind: String): List<JSONObject> =
        ApiService.getJsonArray("users/$userId/$kind").toJsonObjectList()
}
