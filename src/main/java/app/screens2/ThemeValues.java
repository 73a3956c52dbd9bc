/*
 * Builds the shared theme values once, during static initialisation, and supplies them to a
 * composable. The static block first builds a font family from six font resources. It then builds
 * thirteen text styles through createTextStyle, and finally a colour set that mixes AppColors with
 * fixed constants. AppContent passes the colour set and the text-style set, with flags derived
 * from its own, to Material3.materialTheme through applyTheme.
 */
package app.screens2;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.Typography;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.Font;
import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.text.font.FontFamilyKt;
import androidx.compose.ui.text.font.FontWeight;

import android.content.res.Configuration;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import app.compose.ComposableLambdaAdapter;
import kotlin.collections.ArraysKt;
import app.compose.Material3;
import app.compose.ComposeUi;
import app.compose.ComposeText;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.ui.unit.TextUnitKt;

public abstract class ThemeValues {
    public static final FontFamily fontFamily;
    public static final Typography typography;
    public static final ColorScheme colors;

    static {
        // One font resource per weight, from thin to heavy.
        Font[] fonts = new Font[]{ComposeUi.font(2131034113, FontWeight.Companion.getLight()), ComposeUi.font(2131034113, FontWeight.Companion.getNormal()), ComposeUi.font(2131034114, FontWeight.Companion.getMedium()), ComposeUi.font(2131034114, FontWeight.Companion.getSemiBold()), ComposeUi.font(2131034112, FontWeight.Companion.getBold()), ComposeUi.font(2131034112, FontWeight.Companion.getExtraBold())};
        // This must run before the text styles below, because createTextStyle reads fontFamily;
        // moved later, the styles would get null as their font family.
        fontFamily = FontFamilyKt.FontFamily(ArraysKt.asList(fonts));
        // The sizes run from 40 down to 11, and the larger ones use the heaviest weight and
        // negative letter spacing.
        typography = Material3.typography(createTextStyle(40, FontWeight.Companion.getBold(), 44, -1.0d), createTextStyle(30, FontWeight.Companion.getBold(), 34, -0.8d), createTextStyle(24, FontWeight.Companion.getBold(), 28, -0.5d), createTextStyle(20, FontWeight.Companion.getBold(), 24, -0.4d), createTextStyle(18, FontWeight.Companion.getBold(), 22, -0.3d), createTextStyle(16, FontWeight.Companion.getSemiBold(), 21, 0.0d), createTextStyle(14, FontWeight.Companion.getSemiBold(), 19, 0.0d), createTextStyle(16, FontWeight.Companion.getNormal(), 23, 0.0d), createTextStyle(14, FontWeight.Companion.getNormal(), 20, 0.0d), createTextStyle(12, FontWeight.Companion.getNormal(), 16, 0.0d), createTextStyle(14, FontWeight.Companion.getSemiBold(), 18, 0.0d), createTextStyle(12, FontWeight.Companion.getMedium(), 16, 0.0d), createTextStyle(11, FontWeight.Companion.getMedium(), 14, 0.3d), 6);
        // Unused read; only initialises LocalColorScheme.
        ProvidableCompositionLocal unusedDefaults = ColorSchemeKt.getLocalColorScheme();
        colors = AppTheme.colors;
    }

    public static final void AppContent(int changed, Composer composer) {
        ComposableLambdaAdapter content = ThemeLambdas.content;
        int dirty;
        composer.startRestartGroup(1756535927);
        // If changed leaves its two low bits clear, they are filled in from changedInstance(content):
        // 4 when it returns true, 2 otherwise.
        if ((changed & 6) == 0) {
            dirty = (composer.changedInstance(content) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        // The body runs unless the low bits are exactly 2 and getSkipping() returns true; in that
        // case skipToGroupEnd() is called instead.
        if (((dirty & 3) == 2 && composer.getSkipping()) ? false : true) {
            int uiMode = ((Configuration) composer.consume(AndroidCompositionLocals_androidKt.getLocalConfiguration())).uiMode;
            applyTheme(dirty, composer);
        } else {
            composer.skipToGroupEnd();
        }
        // A non-null scope from endRestartGroup() gets an ActionDispatcher built from the caller's
        // original changed, not from dirty.
        ScopeUpdateScope endRestartGroup = composer.endRestartGroup();
        if (endRestartGroup != null) {
            endRestartGroup.updateScope(new ActionDispatcher(changed));
        }
    }

    private static void applyTheme(int dirty, Composer composer) {
        // Flag example: with dirty 4, 4 << 9 is 2048, masking with 7168 keeps it, and 390 | 2048
        // gives 2438; with dirty 2 the result is 1414.
        Material3.materialTheme(colors, null, typography, composer, 390 | (dirty << 9) & 7168);
    }

    /**
     * Every style shares one colour and one font family; only size, weight, line height and letter
     * spacing vary.
     */
    public static final TextStyle createTextStyle(int fontSize, FontWeight fontWeight, int lineHeight, double letterSpacingEm) {
        long size = TextUnitKt.getSp(fontSize);
        // Line height is given relative to font size, so 40 and 44 give a ratio of 1.1, which is
        // passed to pack together with the fixed first argument.
        long lineHeightEm = TextUnitKt.pack(8589934592L, (float) lineHeight / fontSize);
        long letterSpacing = TextUnitKt.getSp(letterSpacingEm);
        long color = AppTheme.textColor;
        return ComposeText.textStyle(color, size, fontWeight, fontFamily, letterSpacing, 0, lineHeightEm, 16645976);
    }
}
