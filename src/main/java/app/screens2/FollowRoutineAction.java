/*
 * A click action that sets busy to true and then builds a FollowRoutineCoroutine and hands it
 * to launch on the given scope, together with following, routineId, routine, selectedDay and the same
 * busy holder.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class FollowRoutineAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState busy;
    public final boolean following;
    public final int routineId;
    public final LoadController routine;
    public final MutableState selectedDay;

    public FollowRoutineAction(CoroutineScope scope, MutableState busy, boolean following, int routineId, LoadController routine, MutableState selectedDay) {
        this.scope = scope;
        this.busy = busy;
        this.following = following;
        this.routineId = routineId;
        this.routine = routine;
        this.selectedDay = selectedDay;
    }

    @Override
    public final Object invoke() {
        // This is set before the coroutine is built and handed off, so the state already reads
        // true by the time the coroutine runs.
        busy.setValue(Boolean.TRUE);
        FollowRoutineCoroutine coroutine = new FollowRoutineCoroutine(this.following, this.routineId, this.routine, this.selectedDay, busy, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        return kotlin.Unit.INSTANCE;
    }
}
