/*
 * A composable content lambda that renders MembershipScreens.ListItemCard with three strings, an
 * Modifier modifier, a selected flag and an onClick action. changed is OR-ed with 1 and passed
 * through RecomposeScopeImplKt.updateChangedFlags, while defaults is passed on unchanged as the last argument. The Integer
 * argument is only checked for null.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ListItemCardContent implements Function2 {
    public final String title;
    public final String subtitle;
    public final String caption;
    public final Modifier modifier;
    public final boolean selected;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public ListItemCardContent(String title, String subtitle, String caption, Modifier modifier, boolean selected, Function0 onClick, int changed, int defaults) {
        this.title = title;
        this.subtitle = subtitle;
        this.caption = caption;
        this.modifier = modifier;
        this.selected = selected;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        MembershipScreens.ListItemCard(this.title, this.subtitle, this.caption, this.modifier, this.selected, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
        return kotlin.Unit.INSTANCE;
    }
}
