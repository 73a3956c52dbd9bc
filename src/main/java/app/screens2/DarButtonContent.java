/*
 * Composable content that renders a "Dar" pill button, enabled, whose click runs a kind-0
 * SubmitAction built from the stored scope, the badge, the member and onDone.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DarButtonContent implements Function2 {
    public final CoroutineScope scope;
    public final JSONObject badge;
    public final JSONObject user;
    public final Function0 onDone;

    public DarButtonContent(CoroutineScope scope, JSONObject badge, JSONObject user, Function0 onDone) {
        this.scope = scope;
        this.badge = badge;
        this.user = user;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // The button is emitted unless the low two bits of the second argument equal 2 and
        // getSkipping() returns true; in that case only skipToGroupEnd() is called.
        if ((((Number) changed).intValue() & 3) != 2 || !composer.getSkipping()) {
            composer.startReplaceGroup(1952801718);
            // The click action is remembered until one of its inputs changes.
            boolean invalid = composer.changedInstance(this.scope) | composer.changedInstance(this.badge) | composer.changedInstance(this.user) | composer.changed(this.onDone);
            Object remembered = composer.rememberedValue();
            // A fresh slot reads as Composer.Companion.getEmpty(), so the first pass always builds the action, even when
            // no input reports a change.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // Kind 0 makes the click go through BadgeGrantRequest and
                // AdminScreens.launchAdminAction instead of the vote path.
                remembered = new SubmitAction(this.scope, this.badge, this.user, this.onDone, 0);
                composer.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            composer.endReplaceGroup();
            ComponentsKt.pillButton("Dar", null, true, false, onClick, composer, 390, 10);
        } else {
            composer.skipToGroupEnd();
        }
        return kotlin.Unit.INSTANCE;
    }
}
