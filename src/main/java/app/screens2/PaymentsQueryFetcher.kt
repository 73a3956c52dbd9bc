/*
 * Waits 250 ms, then requests the admin payments list filtered by the current status and search
 * text, and returns the parsed JSON object.
 */
package app.screens2

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import org.json.JSONObject

class PaymentsQueryFetcher(private val statusState: MutableState<String>, private val queryState: MutableState<String>) {
    suspend fun fetch(): JSONObject? {
        // Debounce before querying the payments list.
        delay(250)
        // Both states are read after the delay, so edits made during the wait are included.
        return ApiService.instance.getJsonObject("pagos/admin/payments?status=${statusState.value}&q=${Uri.encode(queryState.value)}")
    }
}
