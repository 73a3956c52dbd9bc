/*
 * Serves as a no-argument click handler that starts one of three coroutine bodies, with value cast
 * to whatever the kind needs. Kinds 0 and 1 behave identically: each builds a
 * SendForgotPasswordAction from stateA and stateB and passes it to ActionHelpers.launchWithLoading
 * with value and stateB. Kind 2 sets stateA to true and hands a ChangePasswordJob to launch. Any
 * other kind pairs a CreateSeasonCoroutine with a ResetAndReload of kind 4 and passes both to
 * AdminScreens.launchAdminAction.
 */
package app.screens2;

import kotlinx.coroutines.CoroutineScope;

import androidx.compose.runtime.MutableState;
import helpers.ActionHelpers;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PasswordOrSeasonAction implements Function0 {
    public final int kind;
    public final MutableState stateA;
    public final MutableState stateB;
    public final Object value;      // MutableState or LoadController, depending on kind
    public final CoroutineScope scope;

    public PasswordOrSeasonAction(MutableState stateA, MutableState stateB, CoroutineScope scope,
                             MutableState value, int kind) {
        this.kind = kind;
        this.stateA = stateA;
        this.stateB = stateB;
        this.scope = scope;
        this.value = value;
    }

    /**
     * Because value is untyped, kinds 0 to 2 need a MutableState there and any other kind needs a
     * LoadController. Otherwise the cast in invoke throws ClassCastException.
     */
    public PasswordOrSeasonAction(CoroutineScope scope, MutableState stateA, MutableState stateB,
                             Object value, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        CoroutineScope scope = this.scope;
        MutableState stateA = this.stateA;
        MutableState stateB = this.stateB;

        switch (this.kind) {
            case 0: {
                SendForgotPasswordAction coroutine = new SendForgotPasswordAction(stateA, stateB, null);
                // stateB goes both into the coroutine body and to launchWithLoading, while value
                // is passed only to launchWithLoading.
                ActionHelpers.launchWithLoading(scope, (MutableState) this.value, stateB, coroutine);
                return kotlin.Unit.INSTANCE;
            }

            case 1: {
                SendForgotPasswordAction coroutine = new SendForgotPasswordAction(stateA, stateB, null);
                ActionHelpers.launchWithLoading(scope, (MutableState) this.value, stateB, coroutine);
                return kotlin.Unit.INSTANCE;
            }

            case 2: {
                stateA.setValue(Boolean.TRUE);
                MutableState state2 = (MutableState) this.value;
                // stateA was set to true on the line above and is passed to the job as its last
                // state, after stateB and value.
                ChangePasswordJob coroutine = new ChangePasswordJob(stateB, state2, stateA, null);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                return kotlin.Unit.INSTANCE;
            }

            default: {
                CreateSeasonCoroutine coroutine = new CreateSeasonCoroutine(stateA, stateB, null);
                LoadController host = (LoadController) this.value;
                // When invoked, this callback sets stateA to an empty string and calls
                // host.load().
                ResetAndReload callback = new ResetAndReload(host, stateA, 4);
                AdminScreens.launchAdminAction(scope, coroutine, callback);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
