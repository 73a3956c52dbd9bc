/*
 * Writes the fixed boxed int into the state each time it is invoked, so calling it again leaves
 * the same value.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;

public final class SetIntStateAction implements R1.a_2 {

    public final int value;
    public final MutableState state;

    public SetIntStateAction(int value, MutableState state) {
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(value);

        return E1.p_2.a;
    }
}
