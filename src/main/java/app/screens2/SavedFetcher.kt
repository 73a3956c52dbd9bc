/*
 * Fetches the saved entries and returns them as a list of JSON objects.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

class SavedFetcher(arity: Int, completion: Continuation<*>?) : suspend () -> ArrayList<JSONObject> {
    override suspend fun invoke() = fetch()

    suspend fun fetch(): ArrayList<JSONObject> {
        return ApiService.getJsonArray("saved").toJsonObjectList()
    }
}
