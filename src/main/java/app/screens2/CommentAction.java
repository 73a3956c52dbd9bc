/*
 * Starts one coroutine in scope through a2.y_2.s with 3 as its last argument. Kind 0 runs
 * PinCommentAction and every other kind runs DeleteCommentJob. Both get commentId, null and the comments'
 * controller, in that order.
 */
package app.screens2;

import kotlinx.coroutines.CoroutineScope;

public final class CommentAction implements R1.a_2 {
    public final int kind;
    public final CoroutineScope scope;
    public final LoadController comments;
    public final int commentId;
    public CommentAction(CoroutineScope scope, LoadController comments, int commentId, int kind) { this.kind=kind; this.scope=scope; this.comments=comments; this.commentId=commentId; }
    @Override public Object invoke() { switch (kind) { case 0: PinCommentAction action = new PinCommentAction(this.commentId, null, this.comments);
        a2.y_2.s(this.scope, null, null, action, 3);
        return E1.p_2.a;
            default: DeleteCommentJob action2 = new DeleteCommentJob(this.commentId, null, this.comments);
        a2.y_2.s(this.scope, null, null, action2, 3);
        return E1.p_2.a;
            } }
}
