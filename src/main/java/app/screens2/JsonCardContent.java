/*
 * A composable content lambda that renders one JSON-backed screen with two actions, chosen by
 * kind: 0 shows AdminScreens.showGrantBadgeDialog, and any other value shows
 * MembershipScreens.SubscriptionDetail.
 */
package app.screens2;

import androidx.compose.runtime.Composer;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class JsonCardContent implements Function2 {
    public final int kind;
    public final JSONObject json;
    public final Function0 firstAction;
    public final Function0 secondAction;
    public final int changed;

    public JsonCardContent(JSONObject json, Function0 firstAction, Function0 secondAction, int changed, int kind) {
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
                // The stored changed value is OR-ed with 1 and passed through RecomposeScopeImplKt.updateChangedFlags before the
                // call; the Integer argument is unboxed but has no other effect.
                AdminScreens.showGrantBadgeDialog(this.json, this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
            default:
                MembershipScreens.SubscriptionDetail(this.json, this.firstAction, this.secondAction, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
