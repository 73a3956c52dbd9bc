/*
 * Replays a ComponentsKt.sizedText call with the text, Modifier, size and flag ints captured at
 * construction.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SizedTextContent implements Function2 {
    public final int $$changed;
    public final int $$dirty;
    public final int $$dirty1;
    public final Modifier $enabled;
    public final int $size;
    public final String $text;

    public SizedTextContent(String str, Modifier q_2, int i, int i2, int i3, int i4) {
        this.$text = str;
        this.$enabled = q_2;
        this.$size = i;
        this.$$dirty = i2;
        this.$$changed = i3;
        this.$$dirty1 = i4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // Only $$changed gets bit 0 set and passes through RecomposeScopeImplKt.updateChangedFlags; $$dirty and $$dirty1 are
        // forwarded untouched in their own argument slots.
        int i = this.$$changed | 1;
        int i2 = this.$$dirty1;
        ComponentsKt.sizedText(this.$text, this.$enabled, this.$size, this.$$dirty, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i), i2);
        return Unit.INSTANCE;
    }
}
