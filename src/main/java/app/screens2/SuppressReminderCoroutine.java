/*
 * Suspend block that sets the static MembershipScreens.reminderSuppressed flag to true and
 * finishes without suspending.
 */
package app.screens2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class SuppressReminderCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public SuppressReminderCoroutine(int arity, Continuation completion) {
        super(arity, completion);
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // create ignores the value and always builds a fresh instance with arity 2, so each run
        // starts from its initial state.
        return new SuppressReminderCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SuppressReminderCoroutine coroutine = (SuppressReminderCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        // invoke runs the body directly and returns unit rather than the body's result.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        MembershipScreens.reminderSuppressed = true;
        return Unit.INSTANCE;
    }
}
