/*
 * Holds the arguments for one SocialLists.BarChart call and makes that call each time it is
 * invoked with a composer and an Integer, passing items, entries, modifier and spacing on
 * unchanged.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import java.util.ArrayList;
import java.util.List;
import app.social.SocialLists;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScrollableListContent implements Function2 {

    public final ArrayList items;
    public final List entries;
    public final Modifier modifier;
    public final float spacing;
    public final int flags;

    public ScrollableListContent(
            ArrayList items,
            List entries,
            Modifier modifier,
            float spacing,
            int flags
    ) {
        this.items = items;
        this.entries = entries;
        this.modifier = modifier;
        this.spacing = spacing;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // As in the other content classes here, bit 0 of flags is always set before the value
        // passes through updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        SocialLists.BarChart(
                items,
                entries,
                modifier,
                spacing,
                composer,
                changed
        );

        return kotlin.Unit.INSTANCE;
    }
}
