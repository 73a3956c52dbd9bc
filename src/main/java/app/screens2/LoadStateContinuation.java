/*
 * Resumes StateLoaders.loadState. invokeSuspend records the result, marks label, and calls
 * loadState again with zero, null and this object as its continuation.
 */
package app.screens2;

public final class LoadStateContinuation extends K1.c_2 {
    public L.f0_2 savedState;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // high bit marks this call as a resumption of the suspended function
        label |= 0x80000000;
        return StateLoaders.loadState(0, null, this);
    }

    public LoadStateContinuation(I1.d_2 completion) {
        super(completion);
    }
}
