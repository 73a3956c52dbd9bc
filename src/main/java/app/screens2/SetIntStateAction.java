/*
 * Writes the fixed boxed int into the state each time it is invoked, so calling it again leaves
 * the same value.
 */
package app.screens2;

import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class SetIntStateAction implements Function0 {

    public final int value;
    public final MutableState state;

    public SetIntStateAction(int value, MutableState state) {
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        state.setValue(value);

        return kotlin.Unit.INSTANCE;
    }
}
