/*
 * A composable content lambda that renders MembershipScreens.PaymentsScreen with a fixed boolean,
 * passing changed | 1 through L.d_2.Y; the Integer argument is only unboxed.
 */
package app.screens2;

import androidx.compose.runtime.Composer;

public final class BooleanContent implements R1.e_2 {
    public final boolean reviewOnly;
    public final int changed;

    public BooleanContent(boolean reviewOnly, int changed) {
        this.reviewOnly = reviewOnly;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        MembershipScreens.PaymentsScreen(this.reviewOnly, composer, L.d_2.Y(this.changed | 1));
        return E1.p_2.a;
    }
}
