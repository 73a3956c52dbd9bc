/*
 * Keeps the suspended progress of SessionRepository.loadCurrentUser. On resumption invokeSuspend
 * stores the incoming value, marks labelBits and calls loadCurrentUser again with itself.
 */
package app.screens2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadCurrentUserContinuation extends ContinuationImpl {
    public final SessionRepository owner;
    public SessionRepository continuation;
    public int labelBits;
    public Object result;

    public LoadCurrentUserContinuation(SessionRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Set first, so loadCurrentUser finds the value already in place when it is re-entered.
        this.result = o;
        // Sign bit marks a resumption for the owner's state machine
        this.labelBits |= Integer.MIN_VALUE;
        return owner.loadCurrentUser(this);
    }
}
