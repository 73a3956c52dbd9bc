/*
 * Replays a ProfileScreensKt.profileItem call with a stored JSON object, an int, a selection flag
 * and a NavHostController.
 */
package app.screens2;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;

import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ProfileItemContent implements Function2 {
    public final NavHostController $action;
    public final JSONObject $obj;
    public final int $offSet;
    public final boolean $selected;
    public final int $tab;

    public ProfileItemContent(JSONObject jSONObject, int i, boolean z, NavHostController e_2, int i2) {
        this.$obj = jSONObject;
        this.$offSet = i;
        this.$selected = z;
        this.$action = e_2;
        this.$tab = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Integer) obj2).intValue();
        // $tab carries the flags: bit 0 is set before RecomposeScopeImplKt.updateChangedFlags, e.g. 0 becomes 1. $offSet is passed
        // unchanged as the second argument.
        int i = this.$tab | 1;
        ProfileScreensKt.profileItem(this.$obj, this.$offSet, this.$selected, this.$action, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(i));
        return Unit.INSTANCE;
    }
}
