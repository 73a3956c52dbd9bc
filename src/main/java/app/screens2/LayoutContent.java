/*
 * Holds the weight, modifier and duration for a SocialLists.ProgressBar call and makes that call
 * each time it is invoked with a composer and an Integer.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import app.social.SocialLists;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class LayoutContent implements Function2 {

    public final float weight;
    public final Modifier modifier;
    public final long duration;
    public final int flags;

    public LayoutContent(float weight, Modifier modifier, long duration, int flags) {
        this.weight = weight;
        this.modifier = modifier;
        this.duration = duration;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        ((Integer) o2).intValue();
        // Bit 0 is always set in the value passed on, whatever flags held.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);

        SocialLists.ProgressBar(
                weight,
                modifier,
                duration,
                composer,
                changed
        );

        return kotlin.Unit.INSTANCE;
    }
}
