/*
 * Replays a ComponentsKt.primaryLargeButton call from values captured at construction when the
 * two-argument invoke runs.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PrimaryLargeButtonContent implements Function2 {
    public final Function0 onClick;
    public final boolean busy;
    public final Modifier modifier;
    public final boolean enabled;
    public final int defaults;
    public final int changed;
    public final String text;
    public final boolean fullWidth;

    public PrimaryLargeButtonContent(String text, boolean busy, Modifier modifier, boolean enabled, boolean fullWidth, Function0 onClick, int changed, int defaults) {
        this.text = text;
        this.busy = busy;
        this.modifier = modifier;
        this.enabled = enabled;
        this.fullWidth = fullWidth;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // changed is the int that gets bit 0 set and goes through RecomposeScopeImplKt.updateChangedFlags, while defaults is
        // forwarded unchanged as the final argument.
        int flags = this.changed | 1;
        ComponentsKt.primaryLargeButton(this.text, this.busy, this.modifier, this.enabled, this.fullWidth, this.onClick, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
