/*
 * A click action that hands one background task to a2.y_2.s on an f2.d_2 scope: kind 0 uses
 * RefreshUserJob, 1 uses LoadCountersJob, and any other value uses LogoutJob. Each task is built with 2
 * and null, and every call passes the same 3.
 */
package app.screens2;

import kotlinx.coroutines.CoroutineScope;

public final class LaunchAction implements R1.a_2 {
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
                a2.y_2.s(this.scope, null, null, new RefreshUserJob(2, null), 3);
                return E1.p_2.a;
            case 1:
                a2.y_2.s(this.scope, null, null, new LoadCountersJob(2, null), 3);
                return E1.p_2.a;
            default:
                a2.y_2.s(this.scope, null, null, new LogoutJob(2, null), 3);
                return E1.p_2.a;
        }
    }
}
