/*
 * Registers a payment that an admin took in person for a member and activates the membership at
 * once. The values are read from the register sheet's states when it runs; an empty amount means
 * the plan's price.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

class RegisterPaymentCoroutine(
    private val memberId: MutableState<Int>,
    private val planId: MutableState<Int>,
    private val amount: MutableState<String>,
    private val method: MutableState<String>,
    private val paidOn: MutableState<String>,
    private val note: MutableState<String>,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val response = ApiService.postJson(
            "pagos/admin/payments",
            jsonOf(
                "user_id" to memberId.value,
                "plan_id" to planId.value,
                "amount" to amount.value.replace(',', '.'),
                "method" to method.value,
                "paid_on" to paidOn.value,
                "note" to note.value,
            ),
        )
        setStatus("Pago registrado. Activa hasta " + formatDate(response.optStringOrEmpty("period_end")), false)
    }
}
