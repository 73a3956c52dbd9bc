/*
 * A composable content lambda that renders MembershipScreens.PaymentReviewCard from a JSONObject,
 * a label, two flags and an action, all captured at construction. changed is OR-ed with 1 and
 * passed through RecomposeScopeImplKt.updateChangedFlags. The Integer argument is only checked for null, through getClass.
 */
package app.screens2;

import androidx.compose.runtime.Composer;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class JsonContent implements Function2 {
    public final JSONObject json;
    public final String label;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final Function0 action;
    public final int changed;

    public JsonContent(JSONObject json, String label, boolean firstFlag, boolean secondFlag, Function0 action, int changed) {
        this.json = json;
        this.label = label;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).getClass();
        MembershipScreens.PaymentReviewCard(this.json, this.label, this.firstFlag, this.secondFlag, this.action, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return kotlin.Unit.INSTANCE;
    }
}
