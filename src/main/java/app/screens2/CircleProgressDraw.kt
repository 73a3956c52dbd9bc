/*
 * Paints a track over the full draw size in AppColors.secondary. It then paints a bar whose first
 * dimension is the progress value times the full width. The bar uses a brush built from
 * AppColors.onSurface followed by color.
 */
package app.screens2

import d0.b
import d0.d
import g0.b
import g0.o
import g0.g
import n.d
import androidx.compose.ui.graphics.Brush
import app.compose.colorOf
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Size

internal class CircleProgressDraw(
    private val color: Long,
    private val progress: n.c_2
) : Function1<g0.e_2, Unit> {
    override fun invoke(drawScope: g0.e_2) {
        val trackColor = AppColors.secondary
        val size = drawScope.b()
        val height = d0.f.b(drawScope.b())
        val divisor = 2f
        // The corner values are half the height, so a height of 8 gives 4 on both axes.
        val trackRadius = height / divisor
        g0.e_2.o(
            drawScope,
            trackColor,
            0L,
            size,
            CornerRadius(trackRadius, trackRadius),
            null,
            242
        )
        val colors = arrayOf(colorOf(AppColors.onSurface), colorOf(color))
        val brush = Brush.horizontalGradient(colors.toList())
        val width = d0.f.d(drawScope.b())
        // progress.d() must be a Number. For example, 0.25 with a width of 200 gives a first
        // dimension of 50, and the bar keeps the track's full height.
        val barSize = Size(
            (progress.d() as Number).toFloat() * width,
            d0.f.b(drawScope.b())
        )
        val barRadius = d0.f.b(drawScope.b()) / divisor
        g0.e_2.g(
            drawScope,
            brush,
            0L,
            barSize,
            CornerRadius(barRadius, barRadius),
            null,
            242
        )
    }
}
