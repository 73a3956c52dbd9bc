/*
 * Stores a text, two long colours, a style and flags so that GymUiKt.BadgeLabel can be called
 * later with a composer.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BadgeLabelContent implements Function2 {
    public final String text;
    public final long color;
    public final Brush style;
    public final long background;
    public final int changedFlags;
    public final int defaultFlags;

    public BadgeLabelContent(String text, long color, Brush style, long background, int changedFlags, int defaultFlags) {
        this.text = text;
        this.color = color;
        this.style = style;
        this.background = background;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * background goes to BadgeLabel's fourth argument, after the style, matching constructor
     * order. changedFlags gets bit 0 set and passes through RecomposeScopeImplKt.updateChangedFlags, and the caller's changedArg
     * is discarded.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        GymUiKt.BadgeLabel(this.text, this.color, this.style, this.background, composer, updatedFlags, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
