/*
 * Provides a coroutine body that calls FeedComposablesKt.loadNextPage exactly once, passing its
 * captured scope, states and list with a final argument of true. Its body contains no suspension
 * point. create copies every captured field into a new instance bound to the supplied completion.
 * invoke builds such a copy and runs its body straight away, so each call works on a fresh copy
 * and returns Unit.
 */
package app.screens2;

import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final MutableState stateA;
    public final MutableState stateB;
    /**
     * Despite the field name, this is passed to loadNextPage in the same position where
     * CollectLambda passes its list field.
     */
    public final SnapshotStateList viewModel;
    public final MutableState stateC;

    public SyncLambda(CoroutineScope scope, MutableState stateA, MutableState stateB, SnapshotStateList viewModel,
                      MutableState stateC, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.stateA = stateA;
        this.stateB = stateB;
        this.viewModel = viewModel;
        this.stateC = stateC;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        CoroutineScope flagLambda = this.scope;
        MutableState stateA = this.stateA;
        MutableState stateB = this.stateB;
        SnapshotStateList stateC = this.viewModel;
        MutableState stateE = this.stateC;
        SyncLambda copy = new SyncLambda(flagLambda, stateA, stateB, stateC, stateE, continuation);
        return copy;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        // The receiver's own fields are never changed, so the same lambda can be invoked
        // repeatedly and each run sees the original captures.
        SyncLambda suspendCopy = (SyncLambda) this.create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        suspendCopy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        CoroutineScope flag = this.scope;
        MutableState stateA = this.stateA;
        MutableState stateB = this.stateB;
        SnapshotStateList stateC = this.viewModel;
        MutableState stateE = this.stateC;
        // The argument order is scope, stateA, stateB, viewModel, stateC, which does not follow
        // the field order. The final true is where CollectLambda passes false.
        FeedComposablesKt.loadNextPage(flag, stateA, stateB, stateC, stateE, true);
        return Unit.INSTANCE;
    }
}
