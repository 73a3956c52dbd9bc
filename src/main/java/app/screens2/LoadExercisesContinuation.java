/*
 * Re-enters ExerciseLoader.loadExercises(false, ...) with this object whenever it is resumed.
 */
package app.screens2;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadExercisesContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final ExerciseLoader owner;

    public LoadExercisesContinuation(ExerciseLoader owner, ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object resumed) {
        this.result = resumed;
        // The sign bit of label is set before re-entry, e.g. label 1 becomes -2147483647, and
        // result keeps the value it resumed with.
        this.label |= Integer.MIN_VALUE;
        return this.owner.loadExercises(false, this);
    }
}
