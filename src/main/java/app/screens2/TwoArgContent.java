/*
 * Defers one call that takes two stored objects plus a flags int. invoke reads kind and
 * casts first and second to the types that target expects, ranging from a navigation host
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
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.ComposableLambdaAdapter;

public final class TwoArgContent implements Function2 {
    public final int kind;
    public final int changed;
    public final Object second;
    public final Object first;

    /**
     * Fixes the selector at 2, the MembersScreen path, which expects the String in second and
     * the Function1 in first.
     */
    public TwoArgContent(int changed, String second, Function1 first) {
        this.kind = 2;
        this.second = second;
        this.first = first;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Every branch needs bit 0 set (e.g. 2 becomes 3, and 3 stays 3), so it is done once
        // before the switch.
        int flags = this.changed | 1;
        switch (this.kind) {
            case 0:
                MainNavigationKt.AppNavHost((NavHostController) this.first, (String) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return kotlin.Unit.INSTANCE;
            case 1:
                MembershipScreens.DashboardScreen((Function1) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return kotlin.Unit.INSTANCE;
            case 2:
                MembershipScreens.MembersScreen((String) this.second, (Function1) this.first, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return kotlin.Unit.INSTANCE;
            case 3:
                AppScreensKt.TagChips((ArrayList) this.first, (Modifier) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return kotlin.Unit.INSTANCE;
            case 4:
                InboxScreensKt.ItemList((ArrayList) this.first, (ComposableLambdaAdapter) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return kotlin.Unit.INSTANCE;
            case 5:
                ContentCards.ContentCard((Modifier) this.first, (ComposableLambdaAdapter) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return kotlin.Unit.INSTANCE;
            default:
                ProfileScreensKt.profileAction((List) this.first, (Function0) this.second, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return kotlin.Unit.INSTANCE;
        }
    }

    public TwoArgContent(Object first, int changed, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.changed = changed;
    }
}
