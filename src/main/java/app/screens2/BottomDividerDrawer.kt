/*
 * Supplies a draw callback that strokes a full-width line along the bottom of whatever it
 * decorates, in the onBackground colour, and draws nothing when showDivider is false.
 */
package app.screens2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

// Draws a line along the bottom edge when the divider is shown
class BottomDividerDrawer(val showDivider: Boolean, val mode: Int) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // Every mode value draws the same line.
        when (mode) {
            0 -> with(drawScope) {
                if (showDivider) {
                    // The 2 dp stroke is centred 1 dp above the bottom edge, so it covers exactly
                    // the last 2 dp: for a 48 dp height, from 46 to 48 dp.
                    drawLine(
                        AppColors.onBackground,
                        Offset(0f, size.height - 1.dp.toPx()),
                        Offset(size.width, size.height - 1.dp.toPx()),
                        strokeWidth = 2.dp.toPx()
                    )
                }
            }
            else -> with(drawScope) {
                if (showDivider) {
                    drawLine(
                        AppColors.onBackground,
                        Offset(0f, size.height - 1.dp.toPx()),
                        Offset(size.width, size.height - 1.dp.toPx()),
                        strokeWidth = 2.dp.toPx()
                    )
                }
            }
        }
    }
}
