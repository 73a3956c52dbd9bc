/*
 * Performs one fixed write to a shared state, chosen by kind. Most kinds store Boolean true or
 * false. Kinds 5 and 8 store the strings "M" and "F", kinds 24 and 25 store null, and kinds 18 and
 * 19 go through FeedComposablesKt.setExpanded. Kind 13 lowers an int, and kind 15 negates a
 * Boolean. The state must already hold the type its kind reads, because those casts throw
 * otherwise.
 */
package app.screens2;

import kotlin.Unit;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class StateSetterAction implements Function0 {

    public final int kind;
    public final MutableState state;

    public StateSetterAction(int kind, MutableState state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (kind) {
            // Kinds 0, 1, 3 and 4 all store true, and kind 2 stores false.
            case 0: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 1: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 2: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 3: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 4: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 5: {
                // Kinds 5 and 8 store a String, not a Boolean, so the same state must not later be
                // read by the toggle in kind 15.
                state.setValue("M");
                return unit;
            }
            case 6: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 7: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 8: {
                state.setValue("F");
                return unit;
            }
            case 9: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 10: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 11: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 12: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 13: {
                // Lowers the value only while it is above 1, so this kind never takes it under 1.
                // Example: 3 becomes 2, 1 stays 1, and 0 stays 0. The state must hold a non-null
                // Number.
                if (((Number) state.getValue()).intValue() > 1) {
                    state.setValue(Integer.valueOf(((Number) state.getValue()).intValue() - 1));
                }
                return unit;
            }
            case 14: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 15: {
                // Reads the current Boolean and stores its opposite. A null or non-Boolean value
                // throws instead of toggling.
                state.setValue(Boolean.valueOf(!((Boolean) state.getValue()).booleanValue()));
                return unit;
            }
            case 16: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 17: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 18: {
                // Kinds 18 and 19 pass true or false to setExpanded rather than writing the state
                // directly.
                FeedComposablesKt.setExpanded(state, true);
                return unit;
            }
            case 19: {
                FeedComposablesKt.setExpanded(state, false);
                return unit;
            }
            case 20: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 21: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 22: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 23: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            case 24: {
                // Kinds 24 and 25 clear the state to null, so anything reading it afterwards has
                // to handle null.
                state.setValue(null);
                return unit;
            }
            case 25: {
                state.setValue(null);
                return unit;
            }
            case 26: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 27: {
                state.setValue(Boolean.TRUE);
                return unit;
            }
            case 28: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
            // Kind 28 and every kind above it, or below 0, store false.
            default: {
                state.setValue(Boolean.FALSE);
                return unit;
            }
        }
    }
}
