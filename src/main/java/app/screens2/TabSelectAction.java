/*
 * Click handler that passes a value to onSelect. Kind 0 maps the int to a tab name, and any other
 * kind passes the boxed int itself.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class TabSelectAction implements Function0 {
    public final int kind;
    public final Function1 onSelect;
    public final int value;

    public TabSelectAction(Function1 onSelect, int value, int kind) {
        this.kind = kind;
        this.onSelect = onSelect;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // Example: a value of 3 selects "revisar", while 0 or any negative value selects
                // "miembros".
                String tab = this.value > 0 ? "revisar" : "miembros";
                this.onSelect.invoke(tab);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Integer boxedValue = this.value;
                this.onSelect.invoke(boxedValue);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
