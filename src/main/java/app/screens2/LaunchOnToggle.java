/*
 * Serves as a no-argument click handler with two variants chosen by the constructor. Kind 0 sets
 * the shared flag state to true, then hands a SubmitEntryCoroutine built from the id, the
 * LoadController, three states and the onDone state to launch together with the scope. Kind 1
 * builds a SaveMemberPaymentJob and passes it to MembershipScreens.launchCoroutine, along with a
 * wrapper around its two Function0 callbacks. Because host and onDone change type with the kind,
 * invoke casts them separately in each branch.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchOnToggle implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final MutableState flag;
    public final int id;
    public final Object host;          // LoadController (kind 0) or Function0 (kind 1)
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final Object onDone;        // MutableState (kind 0) or Function0 (kind 1)

    /**
     * Kind 0 constructor. It stores a plain CoroutineScope, a LoadController as host and a
     * MutableState as onDone.
     */
    public LaunchOnToggle(
        CoroutineScope scope,
        MutableState flag,
        int id,
        LoadController host,
        MutableState stateA,
        MutableState stateB,
        MutableState stateC,
        MutableState onDone
    ) {
        this.kind = 0;
        this.flag = flag;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.onDone = onDone;
        this.host = host;
        this.scope = scope;
        this.id = id;
    }

    /**
     * Kind 1 constructor. The parameter order differs from kind 0: id comes before flag, and
     * onDone comes before host. Both are Function0 here.
     */
    public LaunchOnToggle(
        CoroutineScope scope,
        int id,
        MutableState flag,
        MutableState stateA,
        MutableState stateB,
        MutableState stateC,
        Function0 onDone,
        Function0 host
    ) {
        this.kind = 1;
        this.flag = flag;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.onDone = onDone;
        this.host = host;
        this.scope = scope;
        this.id = id;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Object tasks = this.onDone;
        switch (this.kind) {
            case 0: {
                List listObj = ChallengesKt.medals;
                // The flag is set to true before the coroutine body is built, and the same flag
                // state is then passed into that body as its final state argument.
                flag.setValue(Boolean.TRUE);
                LoadController controller = (LoadController) host;
                MutableState onDone = (MutableState) tasks;
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SubmitEntryCoroutine(id, controller, stateA, stateB, stateC, onDone, flag, null));
                return unit;
            }

            default: {
                // Unlike kind 0, this branch does not write the flag itself; the flag and stateA
                // go into the job, along with states B and C.
                SaveMemberPaymentJob coroutineBody = new SaveMemberPaymentJob(id, flag, stateA, stateB, stateC, null);
                Function0 callback = (Function0) tasks;
                Function0 next = (Function0) host;
                // The onDone callback and the host callback are bundled in that order with the
                // constant 10 before being passed on with the job.
                FollowUpClick wrapper = new FollowUpClick(10, callback, next);
                MembershipScreens.launchCoroutine(scope, coroutineBody, wrapper);
                return unit;
            }
        }
    }
}
