/*
 * Renders one screen-level composable, picked by kind, whenever it is called with a composer and
 * an Integer. Each branch passes the same target, the composer and RecomposeScopeImplKt.updateChangedFlags(flags | 1) to a
 * different screen function and returns kotlin.Unit.INSTANCE. One class serves many screens, so the kind
 * number is all that ties a caller to its screen. The second argument must be an Integer: it is
 * unboxed and then dropped, and anything else throws ClassCastException.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.screens.AppScreens;
import app.social.SocialScreens;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableInvoker implements Function2 {
    public final NavHostController target;
    public final int flags;
    public final int kind;

    public ComposableInvoker(NavHostController target, int flags, int kind) {
        this.kind = kind;
        this.target = target;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The first argument must be a Composer, or this cast throws before any screen is drawn.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                // The lowest bit of flags is always set before the call to updateChangedFlags, whatever flags held.
                // Example: flags 6 becomes 7, and flags 7 stays 7.
                AppScreens.AdminScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                AppScreens.SearchScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                ChallengesKt.rankingScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                ChallengesKt.challengesScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                SocialScreens.SearchScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                SocialScreens.SavedPostsScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                SocialScreens.NewsScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                // Kinds 7, 8 and 9 all render MembershipStatusCard with the same arguments, so
                // they give the same result.
                MembershipScreens.MembershipStatusCard(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                MembershipScreens.MembershipStatusCard(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                MembershipScreens.MembershipStatusCard(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                MembershipScreens.MembershipScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 11: {
                // Kinds 11 and 16 both render EditProfileScreen.
                AppScreens.EditProfileScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 12: {
                AppScreens.MoreScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 13: {
                AppScreens.CreatePostScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 14: {
                AppScreens.SettingsScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 15: {
                AppScreens.BadgesScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 16: {
                AppScreens.EditProfileScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 17: {
                InboxScreens.MessagesScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 18: {
                InboxScreens.SurveysScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 19: {
                InboxScreens.NotificationsScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 20: {
                InboxScreens.StoreScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 21: {
                InboxScreens.OrdersScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 22: {
                RoutineUi.WorkoutsScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 23: {
                RoutineUi.RoutinesScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 24: {
                RoutineUi.ExercisesScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            case 25: {
                FeedComposablesKt.ActivityScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
            // Kind 26 ends up here, and so does any value outside 0 to 25, negatives included, so
            // an unknown kind shows ProfileScreen instead of failing.
            default: {
                ProfileScreensKt.ProfileScreen(target, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
