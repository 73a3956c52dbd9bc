/*
 * A composable content lambda that renders one JSON-backed screen with two actions, chosen by
 * kind: 0 shows AdminScreens.showGrantBadgeDialog, and any other value shows
 * MembershipScreens.SubscriptionDetail.
 */
package app.screens2;

import androidx.compose.runtime.Composer;

import org.json.JSONObject;

public final class JsonCardContent implements R1.e_2 {
    public final int kind;
    public final JSONObject json;
    public final R1.a_2 firstAction;
    public final R1.a_2 secondAction;
    public final int changed;

    public JsonCardContent(JSONObject json, R1.a_2 firstAction, R1.a_2 secondAction, int changed, int kind) {
        this.kind = kind;
        this.json = json;
        this.firstAction = firstAction;
        this.secondAction = secondAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        ((Integer) changedObj).intValue();
        switch (kind) {
            case 0:
                // The stored changed value is OR-ed with 1 and passed through L.d_2.Y before the
                // call; the Integer argument is unboxed but has no other effect.
                AdminScreens.showGrantBadgeDialog(this.json, this.firstAction, this.secondAction, composer, L.d_2.Y(this.changed | 1));
                return E1.p_2.a;
            default:
                MembershipScreens.SubscriptionDetail(this.json, this.firstAction, this.secondAction, composer, L.d_2.Y(this.changed | 1));
                return E1.p_2.a;
        }
    }
}
