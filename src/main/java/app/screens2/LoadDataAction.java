/*
 * A click action that sets loading to true and then builds a FollowRoutineCoroutine and hands it
 * to launch on the given scope, together with enabled, id, controller, state and the same
 * loading holder.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LoadDataAction implements Function0 {
    public final CoroutineScope scope;
    public final MutableState loading;
    public final boolean enabled;
    public final int id;
    public final LoadController controller;
    public final MutableState state;

    public LoadDataAction(CoroutineScope scope, MutableState loading, boolean enabled, int id, LoadController controller, MutableState state) {
        this.scope = scope;
        this.loading = loading;
        this.enabled = enabled;
        this.id = id;
        this.controller = controller;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        MutableState loading = this.loading;
        // This is set before the coroutine is built and handed off, so the state already reads
        // true by the time the coroutine runs.
        loading.setValue(Boolean.TRUE);
        FollowRoutineCoroutine coroutine = new FollowRoutineCoroutine(this.enabled, this.id, this.controller, this.state, loading, null);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
        return Unit.INSTANCE;
    }
}
