/*
 * A composable content lambda that renders MembershipScreens.PaymentsScreen with a fixed boolean,
 * passing changed | 1 through RecomposeScopeImplKt.updateChangedFlags; the Integer argument is only unboxed.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class BooleanContent implements Function2 {
    public final boolean flag;
    public final int changed;

    public BooleanContent(boolean flag, int changed) {
        this.flag = flag;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        Composer $composer = (Composer) p0;
        ((Integer) p1).intValue();
        MembershipScreens.PaymentsScreen(this.flag, $composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
