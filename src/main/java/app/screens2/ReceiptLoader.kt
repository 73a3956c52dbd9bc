/*
 * Fetches the receipt for one payment and writes the response into a Compose state, so anything
 * reading output recomposes with it.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import org.json.JSONObject

internal class ReceiptLoader(
    private val payment: JSONObject,
    private val output: MutableState<JSONObject?>
) {

    internal suspend operator fun invoke() {
        val path = PathJoins.join(payment.optIntOrZero("id"), "pagos/receipt/")
        val response = ApiService.instance.getJsonObject(path)
        output.value = response
    }
}
