/*
 * A composable content lambda that renders MembershipScreens.PaymentReviewCard from a JSONObject,
 * a label, two flags and an action, all captured at construction. changed is OR-ed with 1 and
 * passed through L.d_2.Y. The Integer argument is only checked for null, through getClass.
 */
package app.screens2;

import androidx.compose.runtime.Composer;

import org.json.JSONObject;

public final class JsonContent implements R1.e_2 {
    public final JSONObject json;
    public final String label;
    public final boolean firstFlag;
    public final boolean secondFlag;
    public final R1.a_2 action;
    public final int changed;

    public JsonContent(JSONObject json, String label, boolean firstFlag, boolean secondFlag, R1.a_2 action, int changed) {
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
        MembershipScreens.PaymentReviewCard(this.json, this.label, this.firstFlag, this.secondFlag, this.action, composer, L.d_2.Y(this.changed | 1));
        return E1.p_2.a;
    }
}
