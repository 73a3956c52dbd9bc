/*
 * Keeps the arguments for GymUiKt.SelectableChipRow so it can be invoked later with a composer.
 * invoke forwards the stored list, label, modifier, weight and callback unchanged.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class TextFieldContent implements Function2 {
    public final List items;
    public final String label;
    public final Modifier modifier;
    public final float weight;
    public final Function1 colors;
    public final int changedFlags;
    public final int defaultFlags;

    public TextFieldContent(List items, String label, Modifier modifier, float weight, Function1 colors, int changedFlags, int defaultFlags) {
        this.items = items;
        this.label = label;
        this.modifier = modifier;
        this.weight = weight;
        this.colors = colors;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    /**
     * The second argument is unboxed but otherwise ignored. The forwarded flags are changedFlags
     * with bit 0 set, passed through RecomposeScopeImplKt.updateChangedFlags, while defaultFlags goes through untouched.
     */
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function1 onColors = this.colors;
        int defaults = this.defaultFlags;
        GymUiKt.SelectableChipRow(this.items, this.label, this.modifier, this.weight, onColors, composer, updatedFlags, defaults);
        return Unit.INSTANCE;
    }
}
