/*
 * Replays a ProfileScreensKt.profileItem call with a stored JSON object, the user id, the isMe flag
 * and the NavHostController.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import org.json.JSONObject;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProfileItemContent implements Function2 {
    public final NavHostController nav;
    public final JSONObject data;
    public final int userId;
    public final boolean isMe;
    public final int changed;

    public ProfileItemContent(JSONObject data, int userId, boolean isMe, NavHostController nav, int changed) {
        this.data = data;
        this.userId = userId;
        this.isMe = isMe;
        this.nav = nav;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        ((Integer) changedArg).intValue();
        // changed carries the flags: bit 0 is set before RecomposeScopeImplKt.updateChangedFlags, e.g. 0 becomes 1. userId is passed
        // unchanged as the second argument.
        int flags = this.changed | 1;
        ProfileScreensKt.profileItem(this.data, this.userId, this.isMe, this.nav, (Composer) composerArg, RecomposeScopeImplKt.updateChangedFlags(flags));
        return kotlin.Unit.INSTANCE;
    }
}
