/*
 * Composable content that renders a "Dar" pill button, enabled, whose click runs a kind-0
 * SubmitAction built from the stored scope, the two objects and onDone.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import kotlinx.coroutines.CoroutineScope;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class DarButtonContent implements Function2 {
    public final CoroutineScope scope;
    public final JSONObject first;
    public final JSONObject second;
    public final Function0 onDone;

    public DarButtonContent(CoroutineScope scope, JSONObject first, JSONObject second, Function0 onDone) {
        this.scope = scope;
        this.first = first;
        this.second = second;
        this.onDone = onDone;
    }

    @Override
    public final Object invoke(Object p0, Object $force) {
        Composer $composer = (Composer) p0;
        // The button is emitted unless the low two bits of the second argument equal 2 and skipping
        // returns true; in that case only skipToGroupEnd() is called.
        if ((((Number) $force).intValue() & 3) != 2 || !((Composer) $composer).getSkipping()) {
            Composer $composer2 = (Composer) $composer;
            $composer2.startReplaceGroup(1952801718);
            // The click action is remembered until one of its inputs changes.
            boolean invalid = $composer2.changedInstance(this.scope) | $composer2.changedInstance(this.first) | $composer2.changedInstance(this.second) | $composer2.changed(this.onDone);
            Object remembered = $composer2.rememberedValue();
            // A fresh slot reads as Composer.Companion.getEmpty(), so the first pass always builds the action, even when
            // no input reports a change.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                // Kind 0 makes the click go through BadgeGrantRequest and
                // AdminScreens.launchAdminAction instead of the vote path.
                remembered = new SubmitAction(this.scope, this.first, this.second, this.onDone, 0);
                $composer2.updateRememberedValue(remembered);
            }
            Function0 onClick = (Function0) remembered;
            $composer2.endReplaceGroup();
            ComponentsKt.pillButton("Dar", null, true, false, onClick, $composer2, 390, 10);
        } else {
            ((Composer) $composer).skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
