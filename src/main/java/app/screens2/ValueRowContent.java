/*
 * Stores a label, a modifier, a value text, a colour and a highlight flag for a later call to
 * ComponentsKt.valueRow with a composer.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ValueRowContent implements Function2 {
    public final String label;
    public final Modifier modifier;
    public final String value;
    public final long color;
    public final boolean highlighted;
    public final int changedFlags;
    public final int defaultFlags;

    public ValueRowContent(String label, Modifier modifier, String value, long color, boolean highlighted, int changedFlags, int defaultFlags) {
        this.label = label;
        this.modifier = modifier;
        this.value = value;
        this.color = color;
        this.highlighted = highlighted;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Arguments reach valueRow in constructor order. label and value are both Strings, so the
        // types cannot catch a swapped pair at construction. changedFlags gets bit 0 set and goes
        // through RecomposeScopeImplKt.updateChangedFlags, while defaultFlags passes unchanged.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComponentsKt.valueRow(this.label, this.modifier, this.value, this.color, this.highlighted, composer, updatedFlags, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
