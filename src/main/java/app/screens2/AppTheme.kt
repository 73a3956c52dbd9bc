/*
 * The parts of ThemeValues that Java cannot build itself (darkColorScheme and Color take value
 * classes): the colour scheme from the palette and the theme's text colour as a packed value.
 */
package app.screens2

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight

object AppTheme {
    @JvmField
    val colors: ColorScheme = darkColorScheme(
        primary = AppColors.primary, onPrimary = Color.White, secondary = AppColors.secondary, onSecondary = Color.White,
        background = AppColors.background, onBackground = AppColors.onBackground, surface = AppColors.surface,
        onSurface = AppColors.onBackground, surfaceVariant = AppColors.surfaceVariant, onSurfaceVariant = AppColors.onSurfaceVariant,
        error = AppColors.error, outline = AppColors.outline, outlineVariant = AppColors.outlineVariant,
    )

    @JvmField
    val textColor: Long = AppColors.onBackground.value.toLong()
}

/**
 * The app's font family: the three font resources at the weights ThemeValues gives them (ThemeValues
 * builds the same family as its typography).
 */
val AppFontFamily = FontFamily(
    Font(R.font.app_regular, FontWeight.W300), Font(R.font.app_regular, FontWeight.W400),
    Font(R.font.app_medium, FontWeight.W500), Font(R.font.app_medium, FontWeight.W600),
    Font(R.font.app_bold, FontWeight.W700), Font(R.font.app_bold, FontWeight.W800),
)
