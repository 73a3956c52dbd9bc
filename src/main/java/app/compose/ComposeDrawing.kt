/*
 * DrawScope.drawRoundRect in the shape the compiled code calls it: the scope first, the colour packed
 * or boxed, and a defaults mask.
 */
package app.compose

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill

object ComposeDrawing {
    /**
     * drawRoundRect(color, topLeft, size, cornerRadius, style, ...) with defaults: in mask a set bit
     * keeps the default (1 topLeft, 4 style; alpha, colorFilter and blendMode always keep theirs).
     */
    fun drawRoundRect(scope: DrawScope, color: Any, topLeft: Long, size: Size, cornerRadius: CornerRadius, style: DrawStyle?, mask: Int) {
        scope.drawRoundRect(
            color = colorOf(color),
            topLeft = if (mask and 2 != 0) Offset.Zero else Offset(topLeft),
            size = if (mask and 4 != 0) scope.size else size,
            cornerRadius = if (mask and 8 != 0) CornerRadius.Zero else cornerRadius,
            style = if (mask and 16 != 0) Fill else style!!
        )
    }

    /** drawRoundRect(brush, topLeft, size, cornerRadius, ...) with the same defaults mask. */
    fun drawRoundRectBrush(scope: DrawScope, brush: Brush, topLeft: Long, size: Size, cornerRadius: CornerRadius, style: DrawStyle?, mask: Int) {
        scope.drawRoundRect(
            brush = brush,
            topLeft = if (mask and 2 != 0) Offset.Zero else Offset(topLeft),
            size = if (mask and 4 != 0) scope.size else size,
            cornerRadius = if (mask and 8 != 0) CornerRadius.Zero else cornerRadius,
            style = if (mask and 32 != 0) Fill else style!!
        )
    }
}
