/*
 * Handles composables that take a single String, with kind picking the target. Kinds 0 and 1 both
 * render AppScreens.VideoLink. Kind 2 renders RouteScreens.showRoute, 3
 * ChallengesKt.liveIndicator, 4 ChallengesKt.infoMessage, 5 MainNavigation.MainScaffold, 6
 * MembershipScreens.SectionTitle, and any other value MembershipScreens.StatusLabel.
 */
package app.screens2;

import androidx.compose.runtime.Composer;

import app.routes.RouteScreens;
import app.screens.AppScreens;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class StringArgContent implements Function2 {
    public final int kind;
    public final String route; public final int flags;
    /**
     * route is passed unchanged to whichever target kind picks. It holds whatever string that
     * composable takes, which need not be a route.
     */
    public StringArgContent(String route, int flags, int kind) { this.kind=kind; this.route=route; this.flags=flags; }
    @Override public Object invoke(Object composer, Object changed) {
        // Each branch unboxes changed and drops the value. It then passes the composer and flags
        // with bit 0 set, through RecomposeScopeImplKt.updateChangedFlags.
        switch (kind) { case 0: { Composer c = (Composer)composer;
        ((Integer)changed).intValue(); int ch = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AppScreens.VideoLink(route, c, ch);
        return kotlin.Unit.INSTANCE;
            }
            case 1: { Composer c = (Composer)composer;
        ((Integer)changed).intValue(); int ch = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AppScreens.VideoLink(route, c, ch);
        return kotlin.Unit.INSTANCE;
            }
            case 2: { Composer c = (Composer)composer;
        ((Integer)changed).intValue(); int ch = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        RouteScreens.showRoute(route, c, ch);
        return kotlin.Unit.INSTANCE;
            }
            case 3: { Composer c = (Composer)composer;
        ((Integer)changed).intValue(); int ch = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ChallengesKt.liveIndicator(route, c, ch);
        return kotlin.Unit.INSTANCE;
            }
            case 4: { Composer c = (Composer)composer;
        ((Integer)changed).intValue(); int ch = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        ChallengesKt.infoMessage(route, c, ch);
        return kotlin.Unit.INSTANCE;
            }
            case 5: { Composer c = (Composer)composer;
        ((Integer)changed).intValue(); int ch = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        MainNavigation.MainScaffold(route, c, ch);
        return kotlin.Unit.INSTANCE;
            }
            case 6: { Composer c = (Composer)composer;
        ((Integer)changed).intValue(); int ch = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        MembershipScreens.SectionTitle(route, c, ch);
        return kotlin.Unit.INSTANCE;
            }
            // Covers kind 7 and every other unlisted value, including negatives.
            default: { Composer c = (Composer)composer;
        ((Integer)changed).intValue(); int ch = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        MembershipScreens.StatusLabel(route, c, ch);
        return kotlin.Unit.INSTANCE;
            } }
    }
}
