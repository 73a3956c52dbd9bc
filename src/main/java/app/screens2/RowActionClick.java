/*
 * Starts a background task for one JSON row through MembershipScreens.launchCoroutine. Selector 0
 * uses PrimaryRowTask and any other value uses SecondaryRowTask, and each task gets the row and
 * the toast state. The third argument is a DismissThenInvoke that clears $showDialog and then runs
 * $onDone.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RowActionClick implements Function0 {
    public final int $r8$classId;
    public final Function0 $onDone;
    public final JSONObject $row;
    public final MutableState $showDialog;
    public final CoroutineScope $this_with;
    public final MutableState $toast$delegate;

    public RowActionClick(CoroutineScope d_2, JSONObject jSONObject, MutableState f0_2, Function0 a_2, MutableState f0_22, int i) {
        this.$r8$classId = i;
        this.$this_with = d_2;
        this.$row = jSONObject;
        this.$toast$delegate = f0_2;
        this.$onDone = a_2;
        this.$showDialog = f0_22;
    }

    @Override
    public final Object invoke() {
        switch (this.$r8$classId) {
            case 0:
                // Each task constructor receives null as its third argument. The 0 and 1 given to
                // DismissThenInvoke lead to identical behaviour.
                MembershipScreens.launchCoroutine(this.$this_with, new PaymentApprover(this.$row, this.$toast$delegate, null), new DismissThenInvoke(this.$onDone, this.$showDialog, 0));
                return Unit.INSTANCE;
            default:
                MembershipScreens.launchCoroutine(this.$this_with, new PaymentRejecter(this.$row, this.$toast$delegate, null), new DismissThenInvoke(this.$onDone, this.$showDialog, 1));
                return Unit.INSTANCE;
        }
    }
}
