/*
 * Turns a coroutine scope, an item id and two state holders into a click handler, with kind
 * choosing the action. Kind 0 sends the text as a message, kind 1 calls
 * FeedComposablesKt.toggleReaction, kind 2 clears a flag and hands off ToggleCommentsAction, and
 * any other kind hands off FollowStatusLoader. The two four-argument constructors set kind to 3 or
 * 1 depending on parameter order, while the five-argument one takes kind explicitly.
 */
package app.screens2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineStart;

public final class ActionLaunchers implements Function0 {
    public final int kind;
    public final MutableState textState;
    public final CoroutineScope scope;
    public final int id;
    public final MutableState flagState;

    public ActionLaunchers(CoroutineScope scope, int id, MutableState textState, MutableState flagState) {
        this.kind = 3;
        this.scope = scope;
        this.id = id;
        this.textState = textState;
        this.flagState = flagState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                // The text is read and passed through StringsKt.trim before it is cleared on the next
                // line. Reversing these steps would send an empty message.
                String message = StringsKt.trim((CharSequence) (String) textState.getValue()).toString();
                textState.setValue("");
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SendMessageCoroutine(id, message, flagState, null));
                return unit;
            case 1:
                String reaction = (String) textState.getValue();
                // An empty text falls back to the literal "fire", so toggleReaction always
                // receives a non-empty reaction name.
                if (reaction.length() == 0) {
                    reaction = "fire";
                }
                FeedComposablesKt.toggleReaction(scope, textState, id, flagState, reaction);
                return unit;
            case 2:
                List dayInitials = FeedComposablesKt.dayInitials;
                // In this branch textState holds a Boolean rather than a String, and it is set to
                // false before ToggleCommentsAction is handed to launch.
                textState.setValue(Boolean.FALSE);
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ToggleCommentsAction(id, flagState, null));
                return unit;
            default:
                // Kind 3 and every other unmatched value reach here, and FollowStatusLoader
                // receives both state holders.
                BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FollowStatusLoader(id, textState, flagState, null));
                return unit;
        }
    }

    /**
     * This constructor differs from the first only in parameter order, and that order selects kind
     * 1 here instead of kind 3.
     */
    public ActionLaunchers(MutableState textState, CoroutineScope scope, int id, MutableState flagState) {
        this.kind = 1;
        this.textState = textState;
        this.scope = scope;
        this.id = id;
        this.flagState = flagState;
    }

    public ActionLaunchers(CoroutineScope scope, MutableState textState, int id, MutableState flagState, int kind) {
        this.kind = kind;
        this.scope = scope;
        this.textState = textState;
        this.id = id;
        this.flagState = flagState;
    }
}
