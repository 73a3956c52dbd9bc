/*
 * Serves as a completion callback that resets one MutableState and then calls
 * LoadController.load(). The kind decides the reset value: false for kinds 0 to 2, 5 to 8 and 10;
 * an empty string for kind 4; and null for kinds 3, 9 and any other value. The write always
 * happens before load() is called, so the state is already reset when load runs.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetAndReload implements Function0 {
    public final int kind;
    public final LoadController host;
    public final MutableState state;

    public ResetAndReload(LoadController host, MutableState state, int kind) {
        this.kind = kind;
        this.host = host;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        LoadController host = this.host;
        MutableState state = this.state;

        switch (this.kind) {
            case 0:
                state.setValue(Boolean.FALSE);
                host.load();
                return unit;
            case 1:
                state.setValue(Boolean.FALSE);
                host.load();
                return unit;
            case 2:
                state.setValue(Boolean.FALSE);
                host.load();
                return unit;
            case 3:
                state.setValue(null);
                host.load();
                return unit;
            case 4:
                // Kind 4 is the callback that PasswordOrSeasonAction's default branch builds after
                // CreateSeasonCoroutine, with state set to that action's stateA. The status text
                // is posted before the state is reset.
                ComponentsKt.setStatus("Temporada creada", false);
                // This branch resets to an empty string rather than to false or null, so the state
                // it receives holds text.
                state.setValue("");
                host.load();
                return unit;
            case 5:
                state.setValue(Boolean.FALSE);
                host.load();
                return unit;
            case 6:
                state.setValue(Boolean.FALSE);
                host.load();
                return unit;
            case 7:
                state.setValue(Boolean.FALSE);
                host.load();
                return unit;
            case 8:
                state.setValue(Boolean.FALSE);
                host.load();
                return unit;
            case 9:
                state.setValue(null);
                host.load();
                return unit;
            case 10:
                state.setValue(Boolean.FALSE);
                host.load();
                return unit;
            // Catches kind 11 and above as well as negative kinds, resetting the state to null.
            default:
                state.setValue(null);
                host.load();
                return unit;
        }
    }
}
