/*
 * kotlin.coroutines.jvm.internal.ContinuationImpl under the minified name: the base of the app's
 * hand-written continuation classes.
 */
package K1;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public abstract class c_2 extends ContinuationImpl {
    public c_2(Continuation<Object> completion) {
        super(completion);
    }
}
