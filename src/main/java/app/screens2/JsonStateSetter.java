/*
 * Writes into one state holder from json. Kinds 0, 1 and the default store the whole object. Kinds
 * 2 and 3 store its "id" through JsonUtilsKt.optIntOrZero. Kind 4 increments a counter up to a
 * stock limit.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;

import java.util.List;

import org.json.JSONObject;
import kotlin.jvm.functions.Function0;

public final class JsonStateSetter implements Function0 {
    public final int kind;
    public final JSONObject json;
    public final MutableState state;
    public JsonStateSetter(JSONObject json, MutableState state, int kind) { this.kind=kind; this.json=json; this.state=state; }
    @Override public Object invoke() { switch (kind) { case 0: state.setValue(this.json); return kotlin.Unit.INSTANCE;
        case 1: state.setValue(this.json); return kotlin.Unit.INSTANCE;
        case 2: state.setValue(JsonUtilsKt.optIntOrZero(this.json, "id")); return kotlin.Unit.INSTANCE;
        case 3: Integer integer = JsonUtilsKt.optIntOrZero(this.json, "id");
            Object statusLabels = MembershipScreens.statusLabels;
            state.setValue(integer); return kotlin.Unit.INSTANCE;
        // The limit is "stock" floored at 1 when present and not null, otherwise 20. For example,
        // stock 0 gives a limit of 1, so a counter at 1 stays at 1. With no stock, a counter at 19
        // becomes 20 and then stops.
        case 4: int stock = json.has("stock") && !json.isNull("stock")
                    ? Math.max(1, JsonUtilsKt.optIntOrZero(this.json, "stock")) : 20;
                Object notificationStyles = InboxScreens.notificationStyles;
                if (((Number)state.getValue()).intValue() < stock) {
                    state.setValue(((Number)state.getValue()).intValue() + 1);
                }
                return kotlin.Unit.INSTANCE;
            default: List profileItems = ProfileScreens.profileItems;
                state.setValue(this.json); return kotlin.Unit.INSTANCE;
        } }
}
