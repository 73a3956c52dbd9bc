/*
 * Starts one coroutine in scope through launch with 3 as its last argument. Kind 0 runs
 * PinCommentAction and every other kind runs DeleteCommentJob. Both get commentId, null and the comments'
 * controller, in that order.
 */
package app.screens2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CommentAction implements Function0 {
    public final int kind;
    public final CoroutineScope scope;
    public final LoadController comments;
    public final int commentId;
    public CommentAction(CoroutineScope scope, LoadController comments, int commentId, int kind) { this.kind=kind; this.scope=scope; this.comments=comments; this.commentId=commentId; }
    @Override public Object invoke() { switch (kind) { case 0: PinCommentAction action = new PinCommentAction(this.commentId, null, this.comments);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action);
        return kotlin.Unit.INSTANCE;
            default: DeleteCommentJob action2 = new DeleteCommentJob(this.commentId, null, this.comments);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, action2);
        return kotlin.Unit.INSTANCE;
            } }
}
