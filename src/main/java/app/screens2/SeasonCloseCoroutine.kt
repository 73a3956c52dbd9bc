/*
 * Posts a bodyless admin request closing the season whose id the JSON holds.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

class SeasonCloseCoroutine(val season: JSONObject) : suspend () -> Unit {
    constructor(season: JSONObject, completion: Continuation<*>?) : this(season)


    override suspend fun invoke() {
        ApiService.postWithoutBody("admin/seasons/" + season.optFlexibleInt("id") + "/close")
    }
}
