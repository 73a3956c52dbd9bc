/*
 * Starts one coroutine in scope through launch with 3 as its last argument. Kind 0 runs
 * PinCommentAction and every other kind runs LoadCommentsJob. Both get index, null and the dialog
 * controller, in that order.
 */
package app.screens2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class LaunchIntAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final LoadController dialog;
    public final int index;
    public LaunchIntAction(CoroutineScope s, LoadController dl, int i, int kind) { this.kind=kind; this.scope=s; this.dialog=dl; this.index=i; }
    @Override public Object invoke() { switch (kind) { case 0: PinCommentAction action = new PinCommentAction(this.index, null, this.dialog);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
        return Unit.INSTANCE;
            default: LoadCommentsJob action2 = new LoadCommentsJob(this.index, null, this.dialog);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action2);
        return Unit.INSTANCE;
            } }
}
