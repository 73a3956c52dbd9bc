/*
 * Posts a bodyless admin request closing the season whose id the JSON holds.
 */
package app.screens2

import org.json.JSONObject

class SeasonCloseCoroutine(val season: JSONObject) : suspend () -> Unit {

    override suspend fun invoke() {
        ApiService.postWithoutBody("admin/seasons/" + season.optFlexibleInt("id") + "/close")
    }
}
