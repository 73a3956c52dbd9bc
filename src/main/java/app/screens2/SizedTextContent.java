/*
 * Replays a ComponentsKt.sizedText call with the text, modifier, size, maximum line count and flag
 * ints captured at construction.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SizedTextContent implements Function2 {
    public final int changed;
    public final int maxLines;
    public final int defaults;
    public final Modifier modifier;
    public final int size;
    public final String text;

    public SizedTextContent(String text, Modifier modifier, int size, int maxLines, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.size = size;
        this.maxLines = maxLines;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // Only changed gets bit 0 set and passes through RecomposeScopeImplKt.updateChangedFlags; maxLines and defaults are
        // forwarded untouched in their own argument slots.
        ComponentsKt.sizedText(this.text, this.modifier, this.size, this.maxLines, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
