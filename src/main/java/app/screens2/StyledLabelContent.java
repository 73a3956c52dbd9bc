/*
 * Stores a text, a modifier, a ContentScale style, a colour and flags for a later call to
 * ComponentsKt.styledLabel with a composer. kind comes from the constructor, but both branches
 * make the same call.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StyledLabelContent implements Function2 {
    public final int kind;
    public final String text;
    public final Modifier modifier;
    public final ContentScale style;
    public final long color;
    public final int changedFlags;
    public final int defaultFlags;

    public StyledLabelContent(String text, Modifier modifier, ContentScale style, long color, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.style = style;
        this.color = color;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // Kind 0 and every other value produce identical calls, so kind does not change behaviour
        // here.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // changedFlags with bit 0 set goes through RecomposeScopeImplKt.updateChangedFlags, and changedArg is read and
                // discarded. Example: a changedFlags of 4 enters RecomposeScopeImplKt.updateChangedFlags as 5.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComponentsKt.styledLabel(this.text, this.modifier, this.style, this.color, composer, updatedFlags, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ComponentsKt.styledLabel(this.text, this.modifier, this.style, this.color, composer, updatedFlags, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
