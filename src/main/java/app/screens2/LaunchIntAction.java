/*
 * Starts one coroutine in scope through a2.y_2.s with 3 as its last argument. Kind 0 runs
 * PinCommentAction and every other kind runs LoadCommentsJob. Both get index, null and the dialog
 * controller, in that order.
 */
package app.screens2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LaunchIntAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final LoadController dialog;
    public final int index;
    public LaunchIntAction(CoroutineScope s, LoadController dl, int i, int kind) { this.kind=kind; this.scope=s; this.dialog=dl; this.index=i; }
    @Override public Object invoke() { switch (kind) { case 0: PinCommentAction action = new PinCommentAction(this.index, null, this.dialog);
        a2.y_2.s(this.scope, null, null, action, 3);
        return Unit.INSTANCE;
            default: LoadCommentsJob action2 = new LoadCommentsJob(this.index, null, this.dialog);
        a2.y_2.s(this.scope, null, null, action2, 3);
        return Unit.INSTANCE;
            } }
}
