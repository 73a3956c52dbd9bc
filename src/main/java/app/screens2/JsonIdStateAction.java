/*
 * Fills one state from a stored JSONObject: kind 0 stores the whole object, and any other kind
 * stores what JsonUtilsKt.optIntOrZero returns for the "id" key. Code that reads the state must
 * know which kind wrote it.
 */
package app.screens2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;

import java.util.List;
import org.json.JSONObject;
import kotlin.jvm.functions.Function0;

public final class JsonIdStateAction implements Function0 {

    public final JSONObject json;
    public final int kind;
    public final MutableState state;

    public JsonIdStateAction(JSONObject json, MutableState state, int kind) {
        this.kind = kind;
        this.json = json;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                List options = AdminScreens.getLeaderboardMetricOptions();
                state.setValue(json);
                return unit;
            }
            default: {
                // Only the "id" key is read here; other keys in json are ignored.
                state.setValue(JsonUtilsKt.optIntOrZero(json, "id"));
                return unit;
            }
        }
    }
}
