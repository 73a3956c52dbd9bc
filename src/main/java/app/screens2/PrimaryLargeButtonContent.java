/*
 * Replays a ComponentsKt.primaryLargeButton call from values captured at construction when the
 * two-argument invoke runs.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class PrimaryLargeButtonContent implements Function2 {
    public final Function0 $action;
    public final boolean $busy;
    public final Modifier $enabled;
    public final boolean $icon;
    public final int $offSet;
    public final int $shape$inlined;
    public final String $text;
    public final boolean $width$inlined;

    public PrimaryLargeButtonContent(String str, boolean z, Modifier q_2, boolean z2, boolean z3, Function0 a_2, int i, int i2) {
        this.$text = str;
        this.$busy = z;
        this.$enabled = q_2;
        this.$icon = z2;
        this.$width$inlined = z3;
        this.$action = a_2;
        this.$shape$inlined = i;
        this.$offSet = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // $shape$inlined is the int that gets bit 0 set and goes through RecomposeScopeImplKt.updateChangedFlags, while $offSet is
        // forwarded unchanged as the final argument.
        int i = this.$shape$inlined | 1;
        ComponentsKt.primaryLargeButton(this.$text, this.$busy, this.$enabled, this.$icon, this.$width$inlined, this.$action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i), this.$offSet);
        return Unit.INSTANCE;
    }
}
