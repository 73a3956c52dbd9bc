/*
 * kotlin.coroutines.jvm.internal.SuspendLambda under the minified name: the base of the app's
 * hand-written suspend lambdas.
 */
package K1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public abstract class j_2 extends SuspendLambda {
    public j_2(int arity, Continuation<Object> completion) {
        super(arity, completion);
    }
}
