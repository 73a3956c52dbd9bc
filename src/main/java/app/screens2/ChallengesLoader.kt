/*
 * Fetches the challenges resource through the shared ApiService and returns the result without
 * changing it.
 */
package app.screens2

import org.json.JSONObject

// Loads the "challenges" JSON object.
internal class ChallengesLoader {
    internal suspend operator fun invoke(): JSONObject {
        return ApiService.instance.getJsonObject("challenges")
    }
}
