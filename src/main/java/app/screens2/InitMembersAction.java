/*
 * Kind 0 runs AdminInitCoroutine with state through MembershipScreens.launchCoroutine and finishes
 * with ShowToastThenInvoke(callback, 5). Any other kind sets state to TRUE and then starts
 * CheckInAction through launch.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class InitMembersAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState state;
    public final Function0 callback;
    public InitMembersAction(CoroutineScope scope, MutableState state, Function0 callback, int kind) { this.kind=kind; this.scope=scope; this.state=state; this.callback=callback; }
    @Override public Object invoke() { switch (kind) {
            case 0: { MembershipScreens.launchCoroutine(scope, new AdminInitCoroutine(state, null),
                        new ShowToastThenInvoke(callback, 5));
                return kotlin.Unit.INSTANCE;
            }
            default: { List feedItems = FeedComposablesKt.feedItems;
        // This runs before the launch, so state is already TRUE when CheckInAction, which also
        // receives state, starts.
        state.setValue(Boolean.TRUE);
        BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CheckInAction(callback, state, null));
        return kotlin.Unit.INSTANCE;
            } }
    }
}
