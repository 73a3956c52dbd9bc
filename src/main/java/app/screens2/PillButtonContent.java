/*
 * Captures the arguments of ComponentsKt.pillButton (a label, a modifier, two booleans and a click
 * callback) so it can be invoked later with a composer.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PillButtonContent implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final boolean gold;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public PillButtonContent(String label, Modifier modifier, boolean gold, boolean enabled, Function0 onClick, int changedFlags, int defaultFlags) {
        this.label = label;
        this.modifier = modifier;
        this.gold = gold;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * Fields are forwarded in constructor order. The first boolean is gold and the second is
     * enabled, so swapping them at construction swaps their roles. The forwarded flags are
     * changedFlags with bit 0 set, passed through RecomposeScopeImplKt.updateChangedFlags.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComponentsKt.pillButton(this.label, this.modifier, this.gold, this.enabled, this.onClick, composer, updatedFlags, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
