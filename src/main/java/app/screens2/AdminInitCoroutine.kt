/*
 * Starts the payments module for a club whose members paid before it: every active member with no
 * payment on record gets a membership valid until the date in the state.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

class AdminInitCoroutine(private val until: MutableState<String>, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() {
        val response = ApiService.postJson("pagos/admin/members/init", jsonOf("until" to until.value.trim()))
        setStatus("Membresías iniciadas: " + response.optIntOrZero("n"), false)
    }
}
