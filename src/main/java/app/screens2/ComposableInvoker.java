/*
 * Renders one screen-level composable, picked by kind, whenever it is called with a composer and
 * an Integer. Each branch passes the same target, the composer and L.d_2.Y(flags | 1) to a
 * different screen function and returns E1.p_2.a. One class serves many screens, so the kind
 * number is all that ties a caller to its screen. The second argument must be an Integer: it is
 * unboxed and then dropped, and anything else throws ClassCastException.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import app.screens.AppScreens;
import app.social.SocialScreens;

public final class ComposableInvoker implements R1.e_2 {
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
                // The lowest bit of flags is always set before the call to Y, whatever flags held.
                // Example: flags 6 becomes 7, and flags 7 stays 7.
                AppScreens.AdminScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 1: {
                AppScreens.SearchScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 2: {
                ChallengesKt.rankingScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 3: {
                ChallengesKt.challengesScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 4: {
                SocialScreens.SearchScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 5: {
                SocialScreens.SavedPostsScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 6: {
                SocialScreens.NewsScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 7: {
                // Kinds 7, 8 and 9 all render MembershipStatusCard with the same arguments, so
                // they give the same result.
                MembershipScreens.MembershipStatusCard(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 8: {
                MembershipScreens.MembershipStatusCard(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 9: {
                MembershipScreens.MembershipStatusCard(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 10: {
                MembershipScreens.MembershipScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 11: {
                // Kinds 11 and 16 both render EditProfileScreen.
                AppScreens.EditProfileScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 12: {
                AppScreens.MoreScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 13: {
                AppScreens.CreatePostScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 14: {
                AppScreens.SettingsScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 15: {
                AppScreens.BadgesScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 16: {
                AppScreens.EditProfileScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 17: {
                InboxScreens.MessagesScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 18: {
                InboxScreens.SurveysScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 19: {
                InboxScreens.NotificationsScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 20: {
                InboxScreens.StoreScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 21: {
                InboxScreens.OrdersScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 22: {
                RoutineUi.WorkoutsScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 23: {
                RoutineUi.RoutinesScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 24: {
                RoutineUi.ExercisesScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            case 25: {
                FeedComposablesKt.ActivityScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
            // Kind 26 ends up here, and so does any value outside 0 to 25, negatives included, so
            // an unknown kind shows ProfileScreen instead of failing.
            default: {
                ProfileScreensKt.ProfileScreen(target, composer, L.d_2.Y(flags | 1));
                return E1.p_2.a;
            }
        }
    }
}
