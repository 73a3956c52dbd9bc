/*
 * Keeps the suspended progress of SessionRepository.logout. On resumption invokeSuspend stores the
 * incoming value, marks labelBits and calls logout again with this same object.
 */
package app.screens2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LogoutContinuation extends ContinuationImpl {
    public final SessionRepository owner;
    public SessionRepository continuation;
    public int labelBits;
    public Object result;

    public LogoutContinuation(SessionRepository owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Assigned before logout is re-entered, so the value is available while that call runs.
        this.result = o;
        // Sign bit marks a resumption for the owner's state machine
        this.labelBits |= Integer.MIN_VALUE;
        return owner.logout(this);
    }
}
