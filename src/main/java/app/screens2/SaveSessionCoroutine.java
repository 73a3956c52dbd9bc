/*
 * Suspend block that sets the static MembershipScreens.reminderSuppressed flag to true and
 * finishes without suspending.
 */
package app.screens2;

public final class SaveSessionCoroutine extends K1.j_2 implements R1.e_2 {

    public SaveSessionCoroutine(int arity, I1.d_2 completion) {
        super(arity, completion);
    }

    @Override
    public final I1.d_2 create(Object value, I1.d_2 completion) {
        // create ignores the value and always builds a fresh instance with arity 2, so each run
        // starts from its initial state.
        return new SaveSessionCoroutine(2, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        SaveSessionCoroutine coroutine = (SaveSessionCoroutine) create((a2.w_2) scope, (I1.d_2) completion);
        E1.p_2 unit = E1.p_2.a;
        // invoke runs the body directly and returns unit rather than the body's result.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        J1.a_2 suspended = J1.a_2.COROUTINE_SUSPENDED;
        a.a_2.Y(result);
        MembershipScreens.reminderSuppressed = true;
        return E1.p_2.a;
    }
}
