/*
 * Rejects a review by sending a PUT with status "rejected" to the review's id path.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

internal class RejectReviewRequest(private val review: JSONObject, completion: Continuation<*>? = null) : suspend () -> Unit {
    override suspend fun invoke() = reject()

    suspend fun reject() {
        ApiService.putJson("review/prs/${review.optIntOrZero("id")}", jsonObjectOf(Pair("status", "rejected")))
    }
}
