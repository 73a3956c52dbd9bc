/*
 * The parts of ThemeValues that Java cannot build itself (darkColorScheme and Color take value
 * classes): the colour scheme from the palette and the theme's text colour as a packed value.
 */
package app.screens2

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily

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

/** The app's font family, which ThemeValues builds for its typography. */
val AppFontFamily: FontFamily = ThemeValues.fontFamily
