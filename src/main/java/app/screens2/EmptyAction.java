/*
 * A shared action whose invoke does nothing and returns E1.p_2.a.
 */
package app.screens2;

public final class EmptyAction implements R1.a_2 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    @Override
    public final Object invoke() {
        return E1.p_2.a;
    }
}
