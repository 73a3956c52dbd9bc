/*
 * Starts a background task for one payment through MembershipScreens.launchCoroutine. Kind 0
 * uses PaymentApprover and any other value uses PaymentRejecter, and each task gets the payment and
 * the input state (the approved amount or the reason). The third argument is a DismissThenInvoke
 * that clears sheet and then runs onDone.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;

public final class RowActionClick implements Function0 {
    public final int kind;
    public final Function0 onDone;
    public final JSONObject payment;
    public final MutableState sheet;
    public final CoroutineScope scope;
    public final MutableState input;

    public RowActionClick(CoroutineScope scope, JSONObject payment, MutableState input, Function0 onDone, MutableState sheet, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.payment = payment;
        this.input = input;
        this.onDone = onDone;
        this.sheet = sheet;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Each task constructor receives null as its third argument. The 0 and 1 given to
                // DismissThenInvoke lead to identical behaviour.
                MembershipScreens.launchCoroutine(this.scope, new PaymentApprover(this.payment, this.input, null), new DismissThenInvoke(this.onDone, this.sheet, 0));
                return kotlin.Unit.INSTANCE;
            default:
                MembershipScreens.launchCoroutine(this.scope, new PaymentRejecter(this.payment, this.input, null), new DismissThenInvoke(this.onDone, this.sheet, 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
