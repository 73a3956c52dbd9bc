/*
 * Keeps the suspended progress of SessionRepository.loadCounters. On resumption invokeSuspend
 * stores the incoming value, marks labelBits and calls loadCounters again with itself, so that
 * method can continue from its saved point.
 */
package app.screens2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCountersContinuation extends ContinuationImpl {
    public final SessionRepository owner;
    public SessionRepository continuation;
    public int labelBits;
    public Object result;

    public LoadCountersContinuation(SessionRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Stored before re-entry, so the value is already in place while loadCounters runs.
        this.result = o;
        // Sign bit marks a resumption for the owner's state machine
        this.labelBits |= Integer.MIN_VALUE;
        return owner.loadCounters(this);
    }
}
