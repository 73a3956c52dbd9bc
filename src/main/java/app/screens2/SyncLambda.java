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
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class SyncLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CoroutineScope scope;
    public final MutableState cursor;
    public final MutableState ended;
    public final SnapshotStateList list;
    public final MutableState loading;

    public SyncLambda(CoroutineScope scope, MutableState cursor, MutableState ended, SnapshotStateList list,
                      MutableState loading, Continuation completion) {
        super(2, completion);
        this.scope = scope;
        this.cursor = cursor;
        this.ended = ended;
        this.list = list;
        this.loading = loading;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SyncLambda(this.scope, this.cursor, this.ended, this.list, this.loading, continuation);
    }

    @Override
    public final Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope coroutineScope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        // The receiver's own fields are never changed, so the same lambda can be invoked
        // repeatedly and each run sees the original captures.
        SyncLambda suspendCopy = (SyncLambda) this.create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        suspendCopy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // The final true (refresh) is where CollectLambda passes false.
        FeedComposablesKt.loadNextPage(this.scope, this.cursor, this.ended, this.list, this.loading, true);
        return Unit.INSTANCE;
    }
}
