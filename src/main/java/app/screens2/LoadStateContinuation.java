/*
 * Resumes StateLoaders.loadState. invokeSuspend records the result, marks label, and calls
 * loadState again with zero, null and this object as its continuation.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadStateContinuation extends ContinuationImpl {
    public MutableState savedState;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks this call as a resumption of the suspended function
        label |= 0x80000000;
        return StateLoaders.loadState(0, null, this);
    }

    public LoadStateContinuation(Continuation completion) {
        super(completion);
    }
}
