/*
 * Defers one of two composable calls using a shared field layout. Kind 0, set by the constructor
 * taking a Color, calls SocialComponents.tintedIcon. Kind 1, set by the constructor taking an
 * Function0, calls GymUiKt.IconTextButton. The extra field holds whichever argument differs between
 * the two forms, and invoke casts it back according to kind.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import app.social.SocialComponents;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProgressContent implements Function2 {
    public final int kind;
    public final String label;
    public final float width;
    public final long color;
    public final float height;
    public final Modifier modifier;
    public final Object extra;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * In the kind 0 form, modifier comes before height, matching tintedIcon's argument order in
     * invoke.
     */
    public ProgressContent(String label, float width, long color, Modifier modifier, float height, Color brush, int changedFlags, int defaultFlags) {
        this.kind = 0;
        this.label = label;
        this.width = width;
        this.color = color;
        this.modifier = modifier;
        this.height = height;
        this.extra = brush;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The cast of extra relies on kind matching the constructor that filled it. Both constructors
     * set kind themselves, so the pairing always holds.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // Both branches set bit 0 of changedFlags and pass the result through RecomposeScopeImplKt.updateChangedFlags.
                // changedArg is unboxed and dropped.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                Color brush = (Color) this.extra;
                int defaults = this.defaultFlags;
                SocialComponents.tintedIcon(this.label, this.width, this.color, this.modifier, this.height, brush, composer, updatedFlags, defaults);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                String text = this.label;
                Function0 clickAction = (Function0) this.extra;
                int defaults = this.defaultFlags;
                // IconTextButton takes height before modifier, the reverse of tintedIcon, and the
                // kind 1 constructor mirrors that order.
                GymUiKt.IconTextButton(text, this.width, this.color, this.height, this.modifier, clickAction, composer, updatedFlags, defaults);
                return kotlin.Unit.INSTANCE;
            }
        }
    }

    public ProgressContent(String label, float width, long color, float height, Modifier modifier, Function0 clickAction, int changedFlags, int defaultFlags) {
        this.kind = 1;
        this.label = label;
        this.width = width;
        this.color = color;
        this.modifier = modifier;
        this.height = height;
        this.extra = clickAction;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }
}
