/*
 * Acts as a two-argument Compose content lambda that, when invoked with a Composer and an Integer,
 * calls one of seventeen composable functions chosen by the kind fixed at construction. Every
 * branch computes RecomposeScopeImplKt.updateChangedFlags(value | 1), passes that result and the Composer to its target, and
 * returns Unit. The one-argument constructor fixes kind to 16, which reaches the default branch
 * and ThemeValues.AppContent. The two-argument constructor lets the caller pick any other
 * target. Both fields are final, so one instance can be invoked any number of times and always
 * calls the same target.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import helpers.ActionHelpers;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.screens.AppScreens;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.compose.ComposableLambdaAdapter;

public final class ActionDispatcher implements Function2 {
    /**
     * Selects the branch in invoke. Values 0 to 15 have explicit cases; every other value,
     * including the 16 set by the one-argument constructor, goes to the default branch.
     */
    public final int kind;
    /**
     * Base flag for the target call. invoke always ORs in bit 0 before using it, so 6 becomes 7
     * and 7 stays 7; the low bit is set whatever the caller passed.
     */
    public final int value;

    /**
     * Argument order is value first, kind second, which is the reverse of the field declaration
     * order.
     */
    public ActionDispatcher(int value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    public ActionDispatcher(int value) {
        this.kind = 16;
        ComposableLambdaAdapter obj = ChipStyles.selectedChipStyle;
        this.value = value;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Unit unitVal = Unit.INSTANCE;
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        // Routing: cases 0 to 6 go to AdminScreens, 7 to AppScreens.ValidationScreen, 8 and 9 to
        // ActionHelpers, 10 to 12 to MainNavigation, and 13 to 15 to MembershipScreens.
        switch (kind) {
            case 0: {
                changed.intValue();
                // The same derivation appears in every branch, so changing how the flag is built
                // means editing all seventeen branches alike.
                int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                AdminScreens.showBadgesScreen(updatedFlag, composer);
                return unitVal;
            }
            case 1: {
                changed.intValue();
                int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                AdminScreens.showMembersScreen(updatedFlag, composer);
                return unitVal;
            }
            case 2: {
                changed.intValue();
                int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                AdminScreens.showStatsScreen(updatedFlag, composer);
                return unitVal;
            }
            case 3: {
                changed.intValue();
                int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                AdminScreens.showChallengesScreen(updatedFlag, composer);
                return unitVal;
            }
            case 4: {
                changed.intValue();
                int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                AdminScreens.showPointsSettingsScreen(updatedFlag, composer);
                return unitVal;
            }
            case 5: {
                changed.intValue();
                int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                AdminScreens.showOrdersScreen(updatedFlag, composer);
                return unitVal;
            }
            case 6: {
                changed.intValue();
                int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                AdminScreens.showNoticesScreen(updatedFlag, composer);
                return unitVal;
            }
            case 7: {
                changed.intValue();
                int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                AppScreens.ValidationScreen(updatedFlag, composer);
                return unitVal;
            }
            case 8: {
                changed.intValue();
                int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                ActionHelpers.showLoginScreen(updatedFlag, composer);
                return unitVal;
            }
            case 9: {
                changed.intValue();
                int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                ActionHelpers.showPendingApprovalScreen(updatedFlag, composer);
                return unitVal;
            }
            case 10: {
                changed.intValue();
                int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                MainNavigation.DialogBanner(updatedFlag, composer);
                return unitVal;
            }
            case 11: {
                changed.intValue();
                int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                MainNavigation.AnimatedMessage(updatedFlag, composer);
                return unitVal;
            }
            case 12: {
                changed.intValue();
                int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                MainNavigation.BrandTagline(updatedFlag, composer);
                return unitVal;
            }
            case 13: {
                changed.intValue();
                int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                MembershipScreens.TabbedContent(updatedFlag, composer);
                return unitVal;
            }
            case 14: {
                changed.intValue();
                int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                MembershipScreens.PendingReviewScreen(updatedFlag, composer);
                return unitVal;
            }
            case 15: {
                changed.intValue();
                int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                MembershipScreens.PlansScreen(updatedFlag, composer);
                return unitVal;
            }
            // Reached by kind 16 and by any unlisted kind such as -1 or 20; an unknown kind
            // renders AppContent rather than throwing.
            default: {
                changed.getClass();
                int updatedFlag = RecomposeScopeImplKt.updateChangedFlags(value | 1);
                ComposableLambdaAdapter obj = ChipStyles.selectedChipStyle;
                ThemeValues.AppContent(updatedFlag, composer);
                return unitVal;
            }
        }
    }
}
