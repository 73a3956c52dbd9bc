/*
 * A click action that hands one background task to launch on an CoroutineScope scope: kind 0 uses
 * RefreshUserJob, 1 uses LoadCountersJob, and any other value uses LogoutJob. Each task is built with 2
 * and null, and every call passes the same 3.
 */
package app.screens2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;

    public LaunchAction(CoroutineScope scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshUserJob(2, null));
                return kotlin.Unit.INSTANCE;
            case 1:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadCountersJob(2, null));
                return kotlin.Unit.INSTANCE;
            default:
                BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LogoutJob(2, null));
                return kotlin.Unit.INSTANCE;
        }
    }
}
