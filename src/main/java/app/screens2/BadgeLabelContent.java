/*
 * Stores a text, two long colours, a style and flags so that GymUiKt.BadgeLabel can be called
 * later with a composer.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Brush;

public final class BadgeLabelContent implements R1.e_2 {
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
     * order. changedFlags gets bit 0 set and passes through L.d_2.Y, and the caller's changedArg
     * is discarded.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = L.d_2.Y(this.changedFlags | 1);
        GymUiKt.BadgeLabel(this.text, this.color, this.style, this.background, composer, updatedFlags, this.defaultFlags);
        return E1.p_2.a;
    }
}
