/*
 * Builds the shared theme values once, during static initialisation, and supplies them to a
 * composable. The static block first builds a font family from six font resources. It then builds
 * thirteen text styles through createTextStyle, and finally a colour set that mixes AppColors with
 * fixed constants. ConfigPreview passes the colour set and the text-style set, with flags derived
 * from its own, to I.A_2.a through A_2_apply.
 */
package app.screens2;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class ThemeValues {
    public static final K0.s_2 typography;
    public static final I.X0_2 shapes;
    public static final I.o_2 colors;

    static {
        // One font resource per weight, from thin to heavy.
        K0.H_2[] fonts = new K0.H_2[]{T1.a_2.d(2131034113, K0.A_2.h), T1.a_2.d(2131034113, K0.A_2.i), T1.a_2.d(2131034114, K0.A_2.j), T1.a_2.d(2131034114, K0.A_2.k), T1.a_2.d(2131034112, K0.A_2.l), T1.a_2.d(2131034112, K0.A_2.m)};
        // This must run before the text styles below, because createTextStyle reads typography;
        // moved later, the styles would get null as their font family.
        typography = new K0.s_2(F1.l_2.b0(fonts));
        // The sizes run from 40 down to 11, and the larger ones use the heaviest weight and
        // negative letter spacing.
        shapes = new I.X0_2(createTextStyle(40, K0.A_2.l, 44, -1.0d), createTextStyle(30, K0.A_2.l, 34, -0.8d), createTextStyle(24, K0.A_2.l, 28, -0.5d), createTextStyle(20, K0.A_2.l, 24, -0.4d), createTextStyle(18, K0.A_2.l, 22, -0.3d), createTextStyle(16, K0.A_2.k, 21, 0.0d), createTextStyle(14, K0.A_2.k, 19, 0.0d), createTextStyle(16, K0.A_2.i, 23, 0.0d), createTextStyle(14, K0.A_2.i, 20, 0.0d), createTextStyle(12, K0.A_2.i, 16, 0.0d), createTextStyle(14, K0.A_2.k, 18, 0.0d), createTextStyle(12, K0.A_2.j, 16, 0.0d), createTextStyle(11, K0.A_2.j, 14, 0.3d), 6);
        // Unused read; only initialises I.q_2.
        L.b1_2 unusedDefaults = I.q_2.a;
        colors = AppTheme.colors;
    }

    public static final void ConfigPreview(int $changed, L.m_2 $composer) {
        T.a_2 content = ThemeLambdas.content;
        int $dirty;
        L.q_2 $composer2 = (L.q_2) $composer;
        $composer2.V(1756535927);
        // If $changed leaves its two low bits clear, they are filled in from h(content): 4 when it
        // returns true, 2 otherwise.
        if (($changed & 6) == 0) {
            $dirty = ($composer2.h(content) ? 4 : 2) | $changed;
        } else {
            $dirty = $changed;
        }
        // The body runs unless the low bits are exactly 2 and B() returns true; in that case O()
        // is called instead.
        if ((($dirty & 3) == 2 && $composer2.B()) ? false : true) {
            int uiMode = ((Configuration) $composer2.k(AndroidCompositionLocals_androidKt.a)).uiMode;
            A_2_apply($dirty, $composer2);
        } else {
            $composer2.O();
        }
        // A non-null group from t() gets an ActionDispatcher built from the caller's original
        // $changed, not from $dirty.
        L.u0_2 endRestartGroup = $composer2.t();
        if (endRestartGroup != null) {
            endRestartGroup.d = new ActionDispatcher($changed);
        }
    }

    private static void A_2_apply(int $dirty, L.q_2 $composer2) {
        I.X0_2 textStyles = ThemeValues.shapes;
        // Flag example: with $dirty 4, 4 << 9 is 2048, masking with 7168 keeps it, and 390 | 2048
        // gives 2438; with $dirty 2 the result is 1414.
        I.A_2.a(colors, null, textStyles, $composer2, 390 | ($dirty << 9) & 7168);
    }

    /**
     * Every style shares one colour and one font family; only size, weight, line height and letter
     * spacing vary.
     */
    public static final F0.I_2 createTextStyle(int fontSize, K0.A_2 fontWeight, int lineHeight, double letterSpacingEm) {
        long size = o0.c_2.K(fontSize);
        // Line height is given relative to font size, so 40 and 44 give a ratio of 1.1, which is
        // passed to Z together with the fixed first argument.
        long lineHeightEm = o0.c_2.Z(8589934592L, (float) lineHeight / fontSize);
        long letterSpacing = o0.c_2.J(letterSpacingEm);
        long color = AppTheme.textColor;
        return new F0.I_2(color, size, fontWeight, typography, letterSpacing, 0, lineHeightEm, 16645976);
    }
}
