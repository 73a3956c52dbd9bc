/*
 * Defers a call to GymUiKt.StatTile for kind 0, or to GymUiKt.InfoCard for any other kind, passing
 * three strings, a modifier and the stored flags. One class therefore serves both composables.
 * Both branches derive the flags the same way, and only the target differs.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContent implements Function2 {
    public final int kind;
    public final String first;
    public final String second;
    public final String third;
    public final Modifier modifier;
    public final int changedFlags;
    public final int defaultFlags;

    /**
     * kind is passed last. The three strings map in order onto the first three arguments of both
     * targets, so swapping them at construction changes which text goes where.
     */
    public ScreenContent(String first, String second, String third, Modifier modifier, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // changedFlags with bit 0 set goes through RecomposeScopeImplKt.updateChangedFlags. The changedArg supplied by the
                // caller is read and discarded.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GymUiKt.StatTile(this.first, this.second, this.third, this.modifier, composer, updatedFlags, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Every kind other than 0, including negatives, renders InfoCard.
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                GymUiKt.InfoCard(this.first, this.second, this.third, this.modifier, composer, updatedFlags, this.defaultFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
