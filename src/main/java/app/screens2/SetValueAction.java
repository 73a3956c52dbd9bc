/*
 * Serves as a no-argument click handler that writes its stored int into a MutableState. Every kind
 * performs the same write.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueAction implements Function0 {
    public final int kind;
    public final MutableState state;
    public final int value;

    public SetValueAction(int value, MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (this.kind) {
            case 0:
                // The int is autoboxed, so the state receives an Integer.
                state.setValue(value);
                return unit;
            case 1:
                state.setValue(value);
                return unit;
            default:
                state.setValue(value);
                return unit;
        }
    }
}
