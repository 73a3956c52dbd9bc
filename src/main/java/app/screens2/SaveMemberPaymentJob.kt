/*
 * Saves a member's payment settings by posting custom price, until date, note and exempt flag to
 * the member's admin path. The values are read from the states when invoke runs, not when the job
 * is built.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

internal class SaveMemberPaymentJob(
    private val memberId: Int,
    private val customPrice: MutableState<String>,
    private val untilDate: MutableState<String>,
    private val note: MutableState<String>,
    private val exempt: MutableState<Boolean>,
) : suspend () -> Unit {
    // Java hands the exempt flag before the three text states.
    constructor(
        memberId: Int,
        exempt: MutableState<Boolean>,
        customPrice: MutableState<String>,
        untilDate: MutableState<String>,
        note: MutableState<String>,
        completion: Continuation<*>?,
    ) : this(memberId, customPrice, untilDate, note, exempt)

    override suspend fun invoke() {
        ApiService.default.postJson(
            path = "pagos/admin/members/" + memberId,
            body = jsonOf(
                "custom_price" to customPrice.value,
                "until" to untilDate.value,
                "note" to note.value,
                "exempt" to exempt.value,
            ),
        )
        // This line runs only if postJson returns without throwing, so a failed save never shows
        // "Guardado".
        setStatus(status = "Guardado", isError = false)
    }
}
