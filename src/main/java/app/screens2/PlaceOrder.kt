/*
 * Sends the order form's current values to the store orders endpoint, keeps the returned JSON in
 * response and reports success or failure through setStatus; submitting is cleared afterwards so
 * the form can be submitted again.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import org.json.JSONObject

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
