/*
 * Defers one call that takes two stored objects plus a flags int. invoke reads $r8$classId and
 * casts $username and $followText to the types that target expects, ranging from a navigation host
 * to list and card content. Each id must be paired with matching objects, because a wrong pairing
 * shows up only as a ClassCastException when invoke runs.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavHostController;

import java.util.ArrayList;
import java.util.List;

import screens.AppScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.ComposableLambdaAdapter;

public final class TwoArgContent implements Function2 {
    public final int $r8$classId;
    public final int $$changed;
    public final Object $followText;
    public final Object $username;

    /**
     * Fixes the selector at 2, the MembersScreen path, which expects the String in $followText and
     * the Function1 in $username.
     */
    public TwoArgContent(int i, String str, Function1 c_2) {
        this.$r8$classId = 2;
        this.$followText = str;
        this.$username = c_2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$r8$classId;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Every branch needs bit 0 set (e.g. 2 becomes 3, and 3 stays 3), so it is done once
        // before the switch.
        int i2 = this.$$changed | 1;
        Object function1 = this.$username;
        Object str = this.$followText;
        switch (i) {
            case 0:
                MainNavigationKt.AppNavHost((NavHostController) function1, (String) str, composer, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
            case 1:
                MembershipScreens.DashboardScreen((Function1) function1, (Function0) str, composer, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
            case 2:
                MembershipScreens.MembersScreen((String) str, (Function1) function1, composer, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
            case 3:
                AppScreensKt.TagChips((ArrayList) function1, (Modifier) str, composer, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
            case 4:
                InboxScreensKt.ItemList((ArrayList) function1, (ComposableLambdaAdapter) str, composer, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
            case 5:
                Ripple6.ContentCard((Modifier) function1, (ComposableLambdaAdapter) str, composer, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
            default:
                ProfileScreensKt.profileAction((List) function1, (Function0) str, composer, RecomposeScopeImplKt.updateChangedFlags(i2));
                return Unit.INSTANCE;
        }
    }

    public TwoArgContent(Object obj, int i, int i2, Object obj2) {
        this.$r8$classId = i2;
        this.$username = obj;
        this.$followText = obj2;
        this.$$changed = i;
    }
}
