/*
 * A composable content lambda that renders MembershipScreens.ListItemCard with three strings, an
 * X.q_2 modifier, a selected flag and an onClick action. changed is OR-ed with 1 and passed
 * through L.d_2.Y, while defaults is passed on unchanged as the last argument. The Integer
 * argument is only checked for null.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ListItemCardContent implements R1.e_2 {
    public final String title;
    public final String subtitle;
    public final String caption;
    public final Modifier modifier;
    public final boolean selected;
    public final R1.a_2 onClick;
    public final int changed;
    public final int defaults;

    public ListItemCardContent(String title, String subtitle, String caption, Modifier modifier, boolean selected, R1.a_2 onClick, int changed, int defaults) {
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
        MembershipScreens.ListItemCard(this.title, this.subtitle, this.caption, this.modifier, this.selected, this.onClick, composer, L.d_2.Y(this.changed | 1), this.defaults);
        return E1.p_2.a;
    }
}
