/*
 * Kind 0 runs AdminInitCoroutine with state through MembershipScreens.launchCoroutine and finishes
 * with ShowToastThenInvoke(callback, 5). Any other kind sets state to TRUE and then starts
 * CheckInAction through a2.y_2.s.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class InitMembersAction implements R1.a_2 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState state;
    public final R1.a_2 callback;
    public InitMembersAction(CoroutineScope scope, MutableState state, R1.a_2 callback, int kind) { this.kind=kind; this.scope=scope; this.state=state; this.callback=callback; }
    @Override public Object invoke() { switch (kind) {
            case 0: { MembershipScreens.launchCoroutine(scope, new AdminInitCoroutine(state, null),
                        new ShowToastThenInvoke(callback, 5));
                return E1.p_2.a;
            }
            default: { List feedItems = FeedComposablesKt.feedItems;
        // This runs before the launch, so state is already TRUE when CheckInAction, which also
        // receives state, starts.
        state.setValue(Boolean.TRUE);
        a2.y_2.s(scope, null, null,
                new CheckInAction(callback, state, null),
                3);
        return E1.p_2.a;
            } }
    }
}
