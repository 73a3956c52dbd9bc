/*
 * A click action that hands one background task to a2.y_2.s on an f2.d_2 scope: kind 0 uses
 * SafeRunner, 1 uses RefreshData, and any other value uses LoadDataJob. Each task is built with 2
 * and null, and every call passes the same 3.
 */
package app.screens2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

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
                a2.y_2.s(this.scope, null, null, new SafeRunner(2, null), 3);
                return Unit.INSTANCE;
            case 1:
                a2.y_2.s(this.scope, null, null, new RefreshData(2, null), 3);
                return Unit.INSTANCE;
            default:
                a2.y_2.s(this.scope, null, null, new LoadDataJob(2, null), 3);
                return Unit.INSTANCE;
        }
    }
}
