/*
 * ComposableLambdaImpl(key, tracked, block) in the form the app's static lambda singletons build it.
 * The runtime class is final, so this class runs the runtime's own lambda made by
 * composableLambdaInstance. It takes the function types raw, as the compiled Java passes it to
 * composables whose content returns Unit. It reports the arity of the block it wraps, so that Kotlin's
 * checked cast to that block's function type (a list row's content, say) accepts it.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.FunctionBase;
import kotlin.jvm.internal.TypeIntrinsics;

@SuppressWarnings("rawtypes")
public final class ComposableLambdaAdapter implements Function2, Function3, Function4, FunctionBase {
    private final ComposableLambda lambda;
    private final int arity;

    public ComposableLambdaAdapter(int key, Object block, boolean tracked) {
        // A Kotlin composable lambda is the runtime's lambda already (wrapping it again would hand its
        // body to a cast that reads any ComposableLambda as a two-argument function).
        this.lambda = block instanceof ComposableLambda ? (ComposableLambda) block
            : ComposableLambdaKt.composableLambdaInstance(key, tracked, block);
        int blockArity = TypeIntrinsics.getFunctionArity(block);
        this.arity = blockArity < 0 ? 2 : blockArity;
    }

    @Override
    public int getArity() {
        return arity;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return lambda.invoke((Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object composer, Object changed) {
        return lambda.invoke(p1, (Composer) composer, ((Number) changed).intValue());
    }

    @Override
    public Object invoke(Object p1, Object p2, Object composer, Object changed) {
        return lambda.invoke(p1, p2, (Composer) composer, ((Number) changed).intValue());
    }
}
