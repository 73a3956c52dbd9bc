/*
 * Keeps the arguments for GymUiKt.SelectableChipRow so it can be invoked later with a composer.
 * invoke forwards the stored list, selected key, modifier, padding and onSelect callback unchanged.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.List;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChipRowContent implements Function2 {
    public final List items;
    public final String selected;
    public final Modifier modifier;
    public final float padding;
    public final Function1 onSelect;
    public final int changedFlags;
    public final int defaultFlags;

    public ChipRowContent(List items, String selected, Modifier modifier, float padding, Function1 onSelect, int changedFlags, int defaultFlags) {
        this.items = items;
        this.selected = selected;
        this.modifier = modifier;
        this.padding = padding;
        this.onSelect = onSelect;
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
        GymUiKt.SelectableChipRow(this.items, this.selected, this.modifier, this.padding, this.onSelect, composer, updatedFlags, this.defaultFlags);
        return kotlin.Unit.INSTANCE;
    }
}
