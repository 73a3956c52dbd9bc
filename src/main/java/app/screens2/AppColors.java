/*
 * Holds long constants computed once during class initialization by e0.Q_2.d, or by e0.Q_2.c for
 * onError. It also holds an e0.H_2 built from a list of three e0.x_2 entries. The getters just
 * return the fields.
 */
package app.screens2;

public abstract class AppColors {
    public static final long primary = e0.Q_2.d(0xFF0B0B0DL);
    static { e0.Q_2.d(0xFF101013L); }
    /**
     * The unnamed static blocks call e0.Q_2.d and store the result nowhere. Static initializers
     * and field initializers run in source order.
     */
    public static final long primaryVariant = e0.Q_2.d(0xFF151519L);
    public static final long secondary = e0.Q_2.d(0xFF1D1D22L);
    public static final long background = e0.Q_2.d(0xFF26262CL);
    public static final long surface = e0.Q_2.d(0xFF33333BL);
    public static final long error = e0.Q_2.d(0xFFF5F5F7L);
    public static final long onPrimary = e0.Q_2.d(0xFF9A9AA5L);
    public static final long onSecondary = e0.Q_2.d(0xFF6E6E79L);
    public static final long onBackground = e0.Q_2.d(0xFFFF5A1FL);
    public static final long onSurface = e0.Q_2.d(0xFFFF7A2EL);
    static { e0.Q_2.d(0xFFC2410CL); }
    /**
     * onError alone uses e0.Q_2.c with an int argument rather than e0.Q_2.d with a long.
     */
    public static final long onError = e0.Q_2.c(0x24FF5A1F);
    public static final long tertiary = e0.Q_2.d(0xFF34D27BL);
    public static final long getOnSurfaceVariant() { return onSurfaceVariant; }
    public static final long onSurfaceVariant = e0.Q_2.d(0xFFF5A524L);
    public static final long warning = e0.Q_2.d(0xFFFF4D4FL);
    /**
     * Built from F1.n_2.h0 over three e0.x_2 entries, followed by null, 0L, a fixed long and 0.
     */
    public static final e0.H_2 typography = new e0.H_2(
            F1.n_2.h0(new e0.x_2[] {
                    new e0.x_2(e0.Q_2.d(0xFFFF7A2EL)),
                    new e0.x_2(e0.Q_2.d(0xFFFF5A1FL)),
                    new e0.x_2(e0.Q_2.d(0xFFF03C0AL))}),
            null, 0L, 9187343241974906880L, 0);
    public static final long getPrimaryVariant() { return primaryVariant; }
    public static final long getBackground() { return background; }
    public static final long getOnPrimary() { return onPrimary; }
    public static final long getOnSecondary() { return onSecondary; }
    public static final long getOnBackground() { return onBackground; }
    public static final long getOnSurface() { return onSurface; }
    public static final long getOnError() { return onError; }
    public static final long getError() { return error; }
}
