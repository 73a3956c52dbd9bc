/*
 * Replays a ProfileScreensKt.profileList call with a JSON object, a list and an Function1 callback.
 * Both selector branches make the same call, so kind has no effect on the outcome.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;

import androidx.compose.runtime.Composer;

import java.util.List;

import org.json.JSONObject;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProfileListContent implements Function2 {
    public final int kind;
    public final Function1 onBadgeClick;
    public final List allBadges;
    public final int changed;
    public final JSONObject profile;

    public ProfileListContent(JSONObject profile, List allBadges, Function1 onBadgeClick, int changed, int kind) {
        this.kind = kind;
        this.profile = profile;
        this.allBadges = allBadges;
        this.onBadgeClick = onBadgeClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int kind = this.kind;
        ((Integer) changedArg).intValue();
        // changed is the flags int here: bit 0 is set once before the switch, e.g. 8 becomes 9,
        // and the result goes through RecomposeScopeImplKt.updateChangedFlags.
        int flags = this.changed | 1;
        Composer composer = (Composer) composerArg;
        switch (kind) {
            case 0:
                ProfileScreensKt.profileList(this.profile, this.allBadges, this.onBadgeClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return kotlin.Unit.INSTANCE;
            default:
                ProfileScreensKt.profileList(this.profile, this.allBadges, this.onBadgeClick, composer, RecomposeScopeImplKt.updateChangedFlags(flags));
                return kotlin.Unit.INSTANCE;
        }
    }
}
