/*
 * Sends a payment proof as a multipart POST built from the current values of the form states, then
 * reports the outcome through setStatus. On success the confirmation message is set before
 * onSuccess runs, and in every handled case the submitting flag is cleared at the end.
 */
package app.screens2

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Envía el comprobante de pago (multipart a pagos/submit) y al terminar apaga el estado de envío. */
internal class PaymentSubmitter(
    private val onSuccess: () -> Unit,
    private val planIdState: MutableState<Int>,
    private val amountState: MutableState<String>,
    private val methodState: MutableState<String>,
    private val paidOnState: MutableState<String>,
    private val referenceState: MutableState<String>,
    private val noteState: MutableState<String>,
    private val proofState: MutableState<Uri?>,
    private val submittingState: MutableState<Boolean>,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // Amount commas become dots, so "12,50" is sent as "12.50"; the proof URI may be null
            // and is passed along unchanged.
            ApiClient.postMultipart(
                method = "POST",
                path = "pagos/submit",
                fields = mapOf(
                    "plan_id" to planIdState.value.toString(),
                    "amount" to amountState.value.replace(',', '.'),
                    "method" to methodState.value,
                    "paid_on" to paidOnState.value,
                    "reference" to referenceState.value,
                    "note" to noteState.value
                ),
                fileField = "proof",
                fileUri = proofState.value
            )
            setStatus("Comprobante enviado. Te avisaremos al revisarlo", isError = false)
            onSuccess()
        } catch (e: ApiException) {
            // The ApiException message is shown as is, or as an empty string when it has none; any
            // other Exception but a cancellation gets the fixed text below.
            setStatus(e.message.orEmpty(), isError = true)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            setStatus("No se pudo enviar", isError = true)
        }
        // Runs after success and after either reported exception, because both of those catch
        // blocks finish normally; a cancellation goes on up.
        submittingState.value = false
    }
}
