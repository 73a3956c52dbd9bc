/*
 * Bundles six state holders and a callback into one of three coroutine bodies. Kind 0 runs
 * RegisterPaymentCoroutine and finishes with ShowToastThenInvoke(callback, 6). Kind 1 runs
 * SettingsSaver and finishes with ReloadAction. Kind 2 sets state to TRUE, then starts
 * PublishPost through launch.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavHostController;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoadScreenAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState state; public final MutableState stateB;
    public final MutableState stateC; public final MutableState stateD;
    public final MutableState stateE; public final MutableState stateF;
    /**
     * Typed as Object because its meaning follows kind: an Function0 for 0, a LoadController for 1,
     * and a NavHostController for 2. A mismatch throws ClassCastException in invoke.
     */
    public final Object callback;
public LoadScreenAction(CoroutineScope s, MutableState a, MutableState b, MutableState c,
            MutableState d, MutableState e, MutableState f, Object cb, int kind) { this.kind=kind; scope = s; state = a; stateB = b; stateC = c; stateD = d; stateE = e; stateF = f; this.callback=cb; }
/**
 * This overload always sets kind 2. PublishPost then receives state last, after stateB to stateF.
 */
public LoadScreenAction(CoroutineScope s, MutableState a, NavHostController cb, MutableState b, MutableState c,
            MutableState d, MutableState e, MutableState f) { this.kind=2; scope = s; state = a; this.callback=cb; stateB = b; stateC = c; stateD = d; stateE = e; stateF = f; }
    @Override public Object invoke() { switch (kind) {
            case 0: RegisterPaymentCoroutine action =
                        new RegisterPaymentCoroutine(this.state, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, null);
                ShowToastThenInvoke onDone = new ShowToastThenInvoke((Function0)this.callback, 6);
                MembershipScreens.launchCoroutine(this.scope, action, onDone);
                return kotlin.Unit.INSTANCE;
            case 1: SettingsSaver action2 =
                        new SettingsSaver(this.state, this.stateB, this.stateC, this.stateD, this.stateE, this.stateF, null);
                ReloadAction onDone2 = new ReloadAction((LoadController)this.callback, 6);
                MembershipScreens.launchCoroutine(this.scope, action2, onDone2);
                return kotlin.Unit.INSTANCE;
            default: state.setValue(Boolean.TRUE);
                PublishPost action3 = new PublishPost(
                        (NavHostController)callback, stateB, stateC, stateD, stateE, stateF, state, null);
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action3);
                return kotlin.Unit.INSTANCE;
            } }
}
