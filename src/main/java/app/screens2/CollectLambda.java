/*
 * Provides a coroutine body that loads the next feed page only when the enabled holder reads true
 * and the list is not empty. In that case it calls FeedComposablesKt.loadNextPage with false as
 * the final argument. It never suspends. create copies all captured fields into a new instance for
 * the given completion. invoke builds such a copy and runs its body immediately, returning Unit.
 */
package app.screens2;

import androidx.compose.runtime.State;
import androidx.compose.runtime.snapshots.SnapshotStateList;

import androidx.compose.runtime.MutableState;
import java.util.List;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

public final class CollectLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SnapshotStateList list;
    public final State enabled;
    public final CoroutineScope scope;
    public final MutableState cursor;
    public final MutableState ended;
    public final MutableState loading;

    public CollectLambda(SnapshotStateList list, State enabled, CoroutineScope scope, MutableState cursor,
                         MutableState ended, MutableState loading, Continuation completion) {
        super(2, completion);
        this.list = list;
        this.enabled = enabled;
        this.scope = scope;
        this.cursor = cursor;
        this.ended = ended;
        this.loading = loading;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CollectLambda(this.list, this.enabled, this.scope, this.cursor, this.ended, this.loading, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope coroutineScope = (CoroutineScope) obj;
        Continuation continuation = (Continuation) obj2;
        CollectLambda suspendCopy = (CollectLambda) this.create(coroutineScope, continuation);
        Unit unit = Unit.INSTANCE;
        suspendCopy.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);

        // The value is cast to Boolean and unboxed, so a null value here would throw
        // NullPointerException before the emptiness check.
        List emptyList = FeedComposablesKt.dayInitials;

        // Load the next page only when enabled and the list already has items.
        if (((Boolean) this.enabled.getValue()).booleanValue() && !this.list.isEmpty()) {
            // The arguments are reordered relative to the fields, with the list fourth. The final
            // false is where SyncLambda passes true.
            FeedComposablesKt.loadNextPage(this.scope, this.cursor, this.ended, this.list, this.loading, false);
        }

        return Unit.INSTANCE;
    }
}
