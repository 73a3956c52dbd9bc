/*
 * Sends the order form's current values to the store orders endpoint, keeps the returned JSON in
 * response and reports success or failure through setStatus; submitting is cleared afterwards so
 * the form can be submitted again.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

suspend fun placeOrder(
    productId: Int,
    model: MutableState<Int>,
    size: MutableState<String>,
    qty: MutableState<Int>,
    phone: MutableState<String>,
    note: MutableState<String>,
    response: MutableState<JSONObject?>,
    submitting: MutableState<Boolean>,
) {
    try {
        val body = jsonOf(
            "product_id" to productId,
            "model" to model.value,
            "size" to size.value,
            "qty" to qty.value,
            "phone" to phone.value,
            "note" to note.value,
        )
        response.value = ApiClient.post("store/orders", body)
        setStatus("Pedido registrado", false)
    } catch (e: AppException) {
        setStatus(e.message ?: "", true)
    }
    submitting.value = false
}

// The form Java builds and launches (the continuation argument is not used).
class PlaceOrder(
    private val productId: Int,
    private val model: MutableState<Int>,
    private val size: MutableState<String>,
    private val qty: MutableState<Int>,
    private val phone: MutableState<String>,
    private val note: MutableState<String>,
    private val response: MutableState<JSONObject?>,
    private val submitting: MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        placeOrder(productId, model, size, qty, phone, note, response, submitting)
}
