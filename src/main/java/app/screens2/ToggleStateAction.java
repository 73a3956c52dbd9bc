/*
 * Serves as a no-argument click handler that starts one of two coroutine bodies over a group of
 * Compose states, chosen by the constructor. Kind 0 builds a ToggleStatesCoroutine from the flag
 * and states A to F and passes it to ActionHelpers.launchWithLoading, together with stateG and the
 * callback state. Kind 1 sets the flag to true itself, then hands a PaymentSubmitter holding the
 * Function0 callback, all seven states and the flag to launch with the scope.
 */
package app.screens2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import helpers.ActionHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ToggleStateAction implements Function0 {
    public final int kind;
    public final MutableState flagState;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;
    public final Object callback;  // MutableState (kind 0) or Function0 (kind 1)
    public final CoroutineScope scope;

    /**
     * Kind 0 constructor. The callback must be a MutableState because the kind 0 branch casts it to
     * one.
     */
    public ToggleStateAction(
        MutableState flag,
        MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF,
        CoroutineScope scope,
        MutableState stateG,
        MutableState callback
    ) {
        this.kind = 0;
        this.flagState = flag;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.scope = scope;
        this.stateG = stateG;
        this.callback = callback;
    }

    /**
     * Kind 1 constructor. The scope and flag come first and the callback is a Function0.
     */
    public ToggleStateAction(
        CoroutineScope scope,
        MutableState flag,
        Function0 callback,
        MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF,
        MutableState stateG
    ) {
        this.kind = 1;
        this.scope = scope;
        this.flagState = flag;
        this.callback = callback;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0: {
                // Only the flag and states A to F reach the coroutine body. stateG and the
                // callback state are passed to launchWithLoading instead.
                RegisterAction coroutineBody = new RegisterAction(flagState, stateA, stateB, stateC, stateD, stateE, stateF, null);
                ActionHelpers.launchWithLoading(scope, stateG, (MutableState) callback, coroutineBody);
                return unit;
            }

            default: {
                // The flag is written before the body is created and is also passed to
                // PaymentSubmitter as its last state, after states A to G.
                flagState.setValue(Boolean.TRUE);

                Function0 action = (Function0) callback;

                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PaymentSubmitter(action, stateA, stateB, stateC, stateD, stateE, stateF, stateG, flagState, null));
                return unit;
            }
        }
    }
}
