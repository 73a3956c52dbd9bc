/*
 * Suspend block that sets the static MembershipScreens.reminderSuppressed flag to true and
 * finishes without suspending.
 */
package app.screens2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SaveSessionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public SaveSessionCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create ignores the value and always builds a fresh instance with arity 2, so each run
        // starts from its initial state.
        return new SaveSessionCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SaveSessionCoroutine coroutine = (SaveSessionCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body directly and returns unit rather than the body's result.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        MembershipScreens.reminderSuppressed = true;
        return Unit.INSTANCE;
    }
}
