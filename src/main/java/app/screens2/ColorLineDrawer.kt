/*
 * Draws a thin horizontal line in one color along the bottom edge of the drawn area, like an
 * underline.
 */
package app.screens2

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

internal class ColorLineDrawer(
    private val color: Color
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        // The line sits half a pixel above the bottom, so its centre stays inside the bounds.
        val start = Offset(0f, drawScope.size.height - 0.5f)
        val end = Offset(drawScope.size.width, drawScope.size.height - 0.5f)
        // One dp, in pixels: at density 2 the stroke is 2 px.
        val strokeWidth = with(drawScope) { 1.dp.toPx() }
        return drawScope.drawLine(
            color = color,
            start = start,
            end = end,
            strokeWidth = strokeWidth
        )
    }
}
