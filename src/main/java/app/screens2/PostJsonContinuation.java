/*
 * Serves as the continuation object for ApiService.postJson. On resumption it stores the resumed
 * value, sets the sign bit of flags and calls postJson again with itself first, returning whatever
 * that call returns, which may be the suspension marker.
 */
package app.screens2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PostJsonContinuation extends ContinuationImpl {
    public Object result;
    public int flags;
    public final ApiService owner;

    public PostJsonContinuation(ApiService owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Mark as resumed so the callee reuses this continuation.
        this.flags |= 0x80000000;
        return this.owner.postJson(null, null, this);
    }
}
