/*
 * A composable content lambda that renders a chip list from items, the selected string and an
 * onSelect callback. Kind 0 uses AdminScreens.showFilterChips and any other value uses
 * GymUiKt.ChipSelector. Both receive changed | 1 through RecomposeScopeImplKt.updateChangedFlags, and the Integer argument is only
 * unboxed.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;

import java.util.List;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ChipListContent implements Function2 {
    public final int kind;
    public final List items;
    public final String selected;
    public final Function1 onSelect;
    public final int changed;

    public ChipListContent(List items, String selected, Function1 onSelect, int changed, int kind) {
        this.kind = kind;
        this.items = items;
        this.selected = selected;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (kind) {
            case 0:
                AdminScreens.showFilterChips(this.items, this.selected, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                GymUiKt.ChipSelector(this.items, this.selected, this.onSelect, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
