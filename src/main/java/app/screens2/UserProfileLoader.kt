/*
 * Fetches the current session user's profile as JSON from the API.
 */
package app.screens2

import org.json.JSONObject

class UserProfileLoader() : suspend () -> JSONObject {
    override suspend operator fun invoke(): JSONObject = ApiClient.getJsonObject("users/" + SessionRepository.userId)
}
