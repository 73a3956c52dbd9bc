/*
 * Asks the server to remind one payment segment and reports how many were reminded.
 */
package app.screens2

suspend fun sendReminder(segment: String) {
    val body = jsonOf("segment" to segment)
    val res = ApiClient.post("pagos/admin/remind", body)
    setStatus("Recordatorio enviado a ${res.optIntOrZero("n")}", false)
}
