/*
 * Creates two shared values once with L.d_2.M under the same L.X_2.i policy: one holds null and
 * the other holds false.
 */
package app.screens2;

public abstract class CompositionLocalDefaults {
    public static final L.m0_2 nullDefault;
    public static final L.m0_2 falseDefault;

    static {
        L.X_2 policy = L.X_2.i;
        nullDefault = L.d_2.M(null, policy);
        falseDefault = L.d_2.M(Boolean.FALSE, policy);
    }
}
