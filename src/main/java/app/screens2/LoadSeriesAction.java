/*
 * Serves as a no-argument click handler that sets stateA to true and then starts a coroutine body
 * over eleven more Compose states. Kind 0 builds a ChallengeUploader from states B to L and passes
 * it to AdminScreens.launchAdminAction, together with the Function0 callback wrapped in a
 * ShowToastThenInvoke. It writes false to stateA when that upload ends. Kind 1 builds a
 * ProfileUpdateJob that receives the NavHostController callback, states B to L and stateA itself, and hands
 * it to launch with the scope.
 */
package app.screens2;

import androidx.navigation.NavHostController;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoadSeriesAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;
    public final MutableState stateH;
    public final MutableState stateI;
    public final MutableState stateJ;
    public final MutableState stateK;
    public final MutableState stateL;
    public final Object callback;               // Function0 (kind 0) or NavHostController (kind 1)

    /**
     * Kind 1 constructor. It accepts any CoroutineScope and takes the NavHostController callback as its third
     * argument.
     */
    public LoadSeriesAction(CoroutineScope scope,
                            MutableState stateA,
                            NavHostController callback,
                            MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE,
                            MutableState stateF, MutableState stateG, MutableState stateH, MutableState stateI,
                            MutableState stateJ, MutableState stateK, MutableState stateL) {
        this.kind = 1;
        this.scope = scope;
        this.stateA = stateA;
        this.callback = callback;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.stateK = stateK;
        this.stateL = stateL;
    }

    /**
     * Kind 0 constructor. The callback is a Function0, and it and the scope come last.
     */
    public LoadSeriesAction(MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD,
                            MutableState stateE, MutableState stateF, MutableState stateG, MutableState stateH,
                            MutableState stateI, MutableState stateJ, MutableState stateK, MutableState stateL,
                            Function0 callback, CoroutineScope scope) {
        this.kind = 0;
        this.scope = scope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.stateH = stateH;
        this.stateI = stateI;
        this.stateJ = stateJ;
        this.stateK = stateK;
        this.stateL = stateL;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0: {
                List list = AdminScreens.getLeaderboardMetricOptions();
                // stateA is written here but is not one of the eleven states passed into
                // ChallengeUploader.
                stateA.setValue(Boolean.TRUE);
                // States B through L are passed in declaration order, with a null continuation.
                ChallengeUploader coroutine = new ChallengeUploader(stateB, stateC, stateD, stateE, stateF, stateG, stateH, stateI, stateJ, stateK, stateL, null);
                Function0 callback2 = (Function0) callback;
                // The caller's callback is not passed on directly; it is wrapped with the constant
                // 2 and handed to launchAdminAction alongside the uploader.
                ShowToastThenInvoke wrapped = new ShowToastThenInvoke(callback2, 2);
                AdminScreens.launchAdminAction(scope, coroutine, wrapped)
                        .invokeOnCompletion(cause -> { stateA.setValue(Boolean.FALSE); return unit; });
                return unit;
            }

            default: {
                // Unlike kind 0, this branch passes stateA into the job as its last state, after
                // the callback and states B to L.
                stateA.setValue(Boolean.TRUE);
                ProfileUpdateJob coroutine = new ProfileUpdateJob((NavHostController) callback, stateB, stateC, stateD, stateE, stateF, stateG, stateH, stateI, stateJ, stateK, stateL, stateA, null);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                return unit;
            }
        }
    }
}
