/*
 * Posts an empty check-in body. A positive points value is read as a new check-in and zero as one
 * already made today. loading is cleared after success or an AppException.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class CheckInAction(
    private val onSuccess: () -> Unit,
    private val loading: MutableState<Boolean>,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = checkIn()

    suspend fun checkIn() {
        try {
            val response = ApiClient.instance.postJson("checkin", jsonOf())
            val points = response.optIntOrZero("points")
            setStatus(if (points > 0) "¡Asistencia registrada! +$points puntos" else "Ya registraste tu asistencia hoy", isError = false)
            onSuccess()
        } catch (e: AppException) {
            setStatus(e.message ?: "", isError = true)
        }
        loading.value = false
    }
}
