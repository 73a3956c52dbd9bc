/*
 * A click action that starts one of three background tasks, with the kind fixed by the constructor
 * used. Fields change meaning by kind: source is a scope for kinds 0 and 2 but a String for kind
 * 1, and extra is a LoadController, a scope or a state holder. Kinds 0 and 2 hand a coroutine or
 * job to launch on source, while kind 1 calls FeedComposablesKt.toggleReaction directly.
 */
package app.screens2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CoroutineTask implements Function0 {
    public final int kind;
    public final Object source;
    public final int index;
    public final MutableState busy;
    public final MutableState firstState;
    public final MutableState secondState;
    public final Object extra;

    /**
     * Kind 2: source is the CoroutineScope, and extra is a fourth MutableState passed to
     * SavePostDescriptionJob.
     */
    public CoroutineTask(CoroutineScope source, int index, MutableState busy, MutableState firstState, MutableState secondState, MutableState extra) {
        this.kind = 2;
        this.source = source;
        this.index = index;
        this.busy = busy;
        this.firstState = firstState;
        this.secondState = secondState;
        this.extra = extra;
    }

    /**
     * Kind 0: source is a CoroutineScope, and extra is the LoadController.
     */
    public CoroutineTask(CoroutineScope source, MutableState busy, int index, LoadController extra, MutableState firstState, MutableState secondState) {
        this.kind = 0;
        this.source = source;
        this.busy = busy;
        this.index = index;
        this.extra = extra;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    /**
     * Kind 1: source is a String passed as the last argument to toggleReaction, and extra is the
     * CoroutineScope passed as its first argument.
     */
    public CoroutineTask(String source, MutableState busy, CoroutineScope extra, MutableState firstState, int index, MutableState secondState) {
        this.kind = 1;
        this.source = source;
        this.busy = busy;
        this.extra = extra;
        this.firstState = firstState;
        this.index = index;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                // busy is set to true before SubmitCommentCoroutine is built, and the coroutine is
                // also given busy.
                busy.setValue(Boolean.TRUE);
                SubmitCommentCoroutine coroutine = new SubmitCommentCoroutine(this.index, (LoadController) extra, this.firstState, this.secondState, busy, null);
                BuildersKt.launch((CoroutineScope) source, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, coroutine);
                return unit;
            }
            case 1: {
                // Unused read of the feed list.
                List items = FeedComposablesKt.reactionKeys;
                // Unlike kind 0, this sets busy to false, and does so before toggleReaction runs.
                this.busy.setValue(Boolean.FALSE);
                FeedComposablesKt.toggleReaction((CoroutineScope) extra, this.firstState, this.index, this.secondState, (String) source);
                return unit;
            }
            default: {
                SavePostDescriptionJob job = new SavePostDescriptionJob(this.index, this.busy, this.firstState, this.secondState, (MutableState) extra, null);
                BuildersKt.launch((CoroutineScope) source, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, job);
                return unit;
            }
        }
    }
}
