/*
 * The by-name icon under the name WeekStatsLambda imports.
 */
package app.icons

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import icons.AppIcon

@Composable
fun Icon(name: String, size: Dp, tint: Color, modifier: Modifier = Modifier, strokeWidth: Float = 2f) =
    AppIcon(name, size, tint, modifier, strokeWidth)
