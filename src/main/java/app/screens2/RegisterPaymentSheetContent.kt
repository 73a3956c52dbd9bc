/*
 * Renders the sheet body from plansAndMembers.resultState. While that value is null it shows only
 * SectionDivider. Once a result arrives, it is split into plans and members. If nothing is
 * selected yet, planState is set to the first plan's id. All the states are then passed into
 * PaymentSheetBody inside ContentContainer.
 */
package app.screens2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import org.json.JSONObject
import app.compose.ComposeRuntime
import androidx.compose.foundation.layout.ColumnScope
import kotlinx.coroutines.CoroutineScope

internal class RegisterPaymentSheetContent(
    private val plansAndMembers: LoadController<Pair<List<JSONObject>, List<JSONObject>>>,
    private val planState: MutableState<Int>,
    private val memberId: Int?,
    private val onAction: CoroutineScope,
    private val onSubmit: () -> Unit,
    private val memberIdState: MutableState<Int>,
    private val amountState: MutableState<String>,
    private val methodState: MutableState<String>,
    private val dateState: MutableState<String>,
    private val noteState: MutableState<String>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        sheetScope: ColumnScope,
        composer: Composer,
        changed: Int
    ) {
        val value = plansAndMembers.resultState.value
        if (value == null) {
            SectionDivider(null, composer, 0)
        } else {
            // The result's first component is the plan list and the second is the member list.
            // PaymentSheetBody takes them in the opposite order, members before plans.
            val plans = value.component1()
            val members = value.component2()
            // A planState of 0 means nothing is chosen. With a first plan whose id is 7,
            // planState becomes 7 and later calls leave it alone. An empty plan list keeps it
            // at 0.
            if (planState.value == 0 && plans.isNotEmpty()) {
                planState.value = plans.first().optIntOrZero("id")
            }
            ContentContainer(
                ComposeRuntime.rememberComposableLambda(
                    -1864541687,
                    PaymentSheetBody(
                        memberId,
                        members,
                        plans,
                        onAction,
                        onSubmit,
                        memberIdState,
                        planState,
                        amountState,
                        methodState,
                        dateState,
                        noteState
                    ),
                    composer
                ),
                composer,
                6
            )
        }
    }
}
