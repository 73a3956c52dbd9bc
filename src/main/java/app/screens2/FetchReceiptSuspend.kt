/*
 * Builds a request path from the receipt route and the payload's id field, then stores the fetched
 * JSON in receiptState so that observers of that state see the receipt once the request returns.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import org.json.JSONObject
import kotlin.coroutines.Continuation

class FetchReceiptSuspend(
    private val payload: JSONObject,
    private val receiptState: MutableState<JSONObject?>
) : suspend () -> Unit {

    constructor(payload: JSONObject, receiptState: MutableState<JSONObject?>, completion: Continuation<*>?) : this(payload, receiptState)

    override suspend fun invoke() {
        val path = PathJoins.concat(readField(payload, "id"), "pagos/receipt/")
        val response = ApiService.getJsonObject(path)
        // Forces initialisation of MembershipScreens
        MembershipScreens
        receiptState.value = response
    }
}
