/*
 * Runs one of two user actions, chosen by which constructor built the object. Kind 0 flips a
 * Boolean state, moves a counter state by one in the same direction, then hands a
 * ToggleLikeCommentJob to launch. Kind 1 sets a Boolean state to false and hands a
 * DeletePostCoroutine to launch. In both kinds the state changes before the job is handed over.
 */
package app.screens2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ToggleLaunchAction implements Function0 {

    public final int index;
    public final MutableState state;
    public final CoroutineScope scope;
    public final Object callback;
    public final int kind;

    /**
     * Builds kind 1, where callback is an Function0 that later goes to DeletePostCoroutine.
     */
    public ToggleLaunchAction(CoroutineScope scope, MutableState state, int index, Function0 callback) {
        this.kind = 1;
        this.scope = scope;
        this.state = state;
        this.index = index;
        this.callback = callback;
    }

    /**
     * Builds kind 0, where callback is the likes counter state, which invoke casts back to
     * MutableState.
     */
    public ToggleLaunchAction(CoroutineScope scope, MutableState state, MutableState callback, int index) {
        this.kind = 0;
        this.scope = scope;
        this.state = state;
        this.callback = callback;
        this.index = index;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                // Read before the flip, so the job gets the value the user saw. Example: false
                // here, true after the flip.
                boolean wasLiked = ((Boolean) state.getValue()).booleanValue();
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                MutableState counter = (MutableState) callback;
                // Moves the counter one step in the new direction. Example: now liked with count 5
                // gives 6; now unliked with count 5 gives 4. The counter must hold a Number and
                // the state a Boolean, or the casts throw.
                counter.setValue(Integer.valueOf(((Number) counter.getValue()).intValue() + (!((Boolean) state.getValue()).booleanValue() ? -1 : 1)));
                // The job gets the index, the pre-flip value and both states, so it can read or
                // write them after this call returns.
                ToggleLikeCommentJob block = new ToggleLikeCommentJob(index, wasLiked, state, counter, null);

                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);

                return unit;
            }
            default: {
                // The state is cleared right away, before the deletion job is handed off.
                state.setValue(Boolean.FALSE);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new DeletePostCoroutine(index, (Function0) callback, null));
                return unit;
            }
        }
    }
}
