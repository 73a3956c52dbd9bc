/*
 * The by-name icon (icons.AppIcon) under the names the screens of this package call.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * This form takes a Dp size and passes strokeWidth on.
 */
@Composable
fun AppIcon(name: String, size: Dp, tint: Color = AppColors.Text, modifier: Modifier = Modifier, strokeWidth: Float = 2f) =
    icons.AppIcon(name, size, tint, modifier, strokeWidth)

/**
 * This form converts an Int size to dp and passes no strokeWidth, so icons.AppIcon's own default
 * applies.
 */
@Composable
fun AppIcon(name: String, size: Int, tint: Color = AppColors.Text, modifier: Modifier = Modifier) =
    icons.AppIcon(name, size.dp, tint, modifier)

/**
 * This form takes a required colour and no modifier.
 */
@Composable
fun appIcon(name: String, size: Int, color: Color) = icons.AppIcon(name, size.dp, color)

/**
 * AppIcons.icon gives the same call as appIcon, reached through an object.
 */
object AppIcons {
    @Composable
    fun icon(name: String, size: Int, color: Color) = icons.AppIcon(name, size.dp, color)
}
