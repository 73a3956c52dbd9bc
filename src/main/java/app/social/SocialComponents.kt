/*
 * The by-name icon (icons.AppIcon) under the names of this package: AppIcon, NamedIcon and
 * Java's SocialComponents.tintedIcon.
 */
package app.social

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.screens2.AppColors

/**
 * The full form: name, Dp size, colour, modifier and stroke width go straight to icons.AppIcon.
 */
@Composable
fun AppIcon(name: String, size: Dp, color: Color = AppColors.Text, modifier: Modifier = Modifier, strokeWidth: Float = 2f) =
    icons.AppIcon(name, size, color, modifier, strokeWidth)

/**
 * An Int size is turned into dp, and the tint is the only styling passed.
 */
@Composable
fun AppIcon(name: String, size: Int, tint: Color = AppColors.Text) = icons.AppIcon(name, size.dp, tint)

/**
 * Any Number size goes through toFloat before dp, so both 18 and 18.5 work.
 */
@Composable
fun NamedIcon(name: String, size: Number, color: Color = AppColors.Text, modifier: Modifier = Modifier) =
    icons.AppIcon(name, size.toFloat().dp, color, modifier)

object SocialComponents {
    // fill, when not null, fills the shape, while tint still draws the outline.
    @JvmStatic
    @JvmName("tintedIcon")
    @Composable
    fun tintedIcon(name: String, size: Dp, tint: Color, modifier: Modifier = Modifier, strokeWidth: Float = 2f, fill: Color? = null) =
        icons.AppIcon(name, size, tint, modifier, strokeWidth, fill)
}
