package app.screens2

/**
 * Asks the server to remind a user, then sets status.
 */
suspend fun SendPaymentReminder(userId: Int) {
    ApiService.postJson("pagos/admin/remind", jsonOf("user_id" to userId))
    setStatus("Recordatorio enviado", false)
}
