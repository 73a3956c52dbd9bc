/*
 * A click action that passes a stored String to a one-argument callback. All five branches,
 * including the default for any kind other than 0 to 3, make the same call, so kind does not
 * change the behaviour. invoke always returns kotlin.Unit.INSTANCE.
 */
package app.screens2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

public final class StringCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final String value;

    /**
     * The parameters arrive as kind, value, callback, which is not the order of the fields.
     */
    public StringCallbackAction(int kind, String value, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            case 1:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
            default:
                this.callback.invoke(this.value);
                return kotlin.Unit.INSTANCE;
        }
    }
}
