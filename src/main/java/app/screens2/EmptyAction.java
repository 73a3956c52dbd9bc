/*
 * A shared action whose invoke does nothing and returns kotlin.Unit.INSTANCE.
 */
package app.screens2;

import kotlin.jvm.functions.Function0;

public final class EmptyAction implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return kotlin.Unit.INSTANCE;
    }
}
