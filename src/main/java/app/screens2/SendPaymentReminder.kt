package app.screens2

import kotlin.coroutines.Continuation

/**
 * Asks the server to remind a user, then sets status.
 */
suspend fun SendPaymentReminder(userId: Int) {
    ApiService.postJson("pagos/admin/remind", jsonOf("user_id" to userId))
    setStatus("Recordatorio enviado", false)
}

// The form Java builds and launches (the continuation argument is not used).
class SendPaymentReminder(private val userId: Int, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = SendPaymentReminder(userId)
}
