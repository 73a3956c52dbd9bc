/*
 * The names the payment screens' parts call their pieces by: the settings store is the settings
 * load that the save reloads, the approve action is RowActionClick, a plan's save and a receipt's
 * submit are the actions over the form states.
 */
package app.screens2

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

typealias FinanceSettingsStore = LoadController<*>

/** Approve (kind 0) or reject (kind 1) a payment under review through RowActionClick, then close its sheet. */
fun MembershipApproveAction(
    scope: CoroutineScope, payment: JSONObject, amount: MutableState<*>, onDone: () -> Unit, sheet: MutableState<*>, kind: Int,
): () -> Unit = { RowActionClick(scope, payment, amount, onDone.asAction(), sheet, kind).invoke() }

fun String.nullIfBlank(): String? = ifBlank { null }

/** Opens a file the server keeps (a receipt photo) in the phone's viewer. */
fun openUrl(context: Context, url: String) = OpenUrlAction(context, absoluteUrl(url), 0).invoke()

fun planLabel(plan: JSONObject, currency: String): String = MembershipScreens.planLabel(plan, currency)

/** Sends the receipt form: ToggleStateAction marks it as sending and runs PaymentSubmitter. */
fun submitReceipt(
    scope: CoroutineScope, sending: MutableState<Boolean>, onDone: () -> Unit, planId: MutableState<Int>, amount: MutableState<String>,
    method: MutableState<String>, paidAt: MutableState<String>, reference: MutableState<String>, note: MutableState<String>,
    receipt: MutableState<Uri?>,
) {
    ToggleStateAction(scope, sending, onDone, planId, amount, method, paidAt, reference, note, receipt).invoke()
}

/** Saves the plan sheet's fields, then closes the sheet (open) and reloads the plans. */
class PlanSaveAction(
    private val name: MutableState<String>,
    private val price: MutableState<String>,
    private val duration: MutableState<String>,
    private val unit: MutableState<String>,
    private val active: MutableState<Boolean>,
    private val open: MutableState<Boolean>,
    private val store: AdminStore,
    private val plan: JSONObject,
    private val plans: LoadController<*>,
) : () -> Unit {
    override fun invoke() = MembershipScreens.launchCoroutine(store, PlanSaver(plan, name, price, duration, unit, active)::save) {
        open.value = false
        plans.reload()
    }
}

/** The save of the text sheet (SheetContent's kind 1), CoroutineTask's kind 2. */
typealias ButtonCallback = CoroutineTask
