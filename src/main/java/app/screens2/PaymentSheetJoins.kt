/*
 * The payment actions that SheetLambda (kind 1) and webSheet (PlanFormComposable.kt) call, joined
 * to the workers that do them.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** webSheet's "Enviar comprobante" is ToggleStateAction's kind 1 (PaymentSubmitter). */
fun submitReceipt(
    scope: CoroutineScope, sending: MutableState<Boolean>, onSubmitted: () -> Unit, planId: MutableState<Int>,
    amount: MutableState<String>, method: MutableState<String>, paidAt: MutableState<String>,
    reference: MutableState<String>, note: MutableState<String>, receiptUri: MutableState<Uri?>,
) {
    ToggleStateAction(scope, sending, onSubmitted, planId, amount, method, paidAt, reference, note, receiptUri).invoke()
}

/** "Aprobar y activar membresía": approves through PaymentApprover with the confirmed amount. */
@Suppress("UNUSED_PARAMETER")
fun MembershipApproveAction(
    scope: CoroutineScope, plan: JSONObject, amount: MutableState<String>, onConfirm: () -> Unit,
    state: MutableState<*>, kind: Int,
): () -> Unit = { launchAdminAction(scope, PaymentApprover(plan, amount), onConfirm) }
