/*
 * Re-enters ExerciseLoader.loadExercises(false, ...) with this object whenever it is resumed.
 */
package app.screens2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadExercisesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ExerciseLoader this$0;

    public LoadExercisesContinuation(ExerciseLoader exerciseLoader, ContinuationImpl c_2) {
        super(c_2);
        this.this$0 = exerciseLoader;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry, e.g. label 1 becomes -2147483647, and
        // result keeps the value it resumed with.
        this.label |= Integer.MIN_VALUE;
        return this.this$0.loadExercises(false, this);
    }
}
