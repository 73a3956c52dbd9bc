/*
 * A composable content lambda that renders MembershipScreens.PaymentsScreen with a fixed boolean,
 * passing changed | 1 through RecomposeScopeImplKt.updateChangedFlags; the Integer argument is only unboxed.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BooleanContent implements Function2 {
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
        MembershipScreens.PaymentsScreen(this.reviewOnly, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
