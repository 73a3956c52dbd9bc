/*
 * Paints a track over the full draw size in AppColors.secondary. It then paints a bar whose first
 * dimension is the progress value times the full width. The bar uses a brush built from
 * AppColors.onSurface followed by color.
 */
package app.screens2

import app.compose.ComposeDrawing
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.geometry.Size
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.CornerRadius
import app.compose.colorOf
import androidx.compose.ui.graphics.Brush


internal class CircleProgressDraw(
    private val color: Long,
    private val progress: Animatable<Float, AnimationVector1D>
) : Function1<DrawScope, Unit> {
    override fun invoke(drawScope: DrawScope) {
        val trackColor = AppColors.secondary
        val size = drawScope.size
        val height = drawScope.size.height
        val divisor = 2f
        // The corner values are half the height, so a height of 8 gives 4 on both axes.
        val trackRadius = height / divisor
        ComposeDrawing.drawRoundRect(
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
        val width = drawScope.size.width
        // progress.value must be a Number. For example, 0.25 with a width of 200 gives a first
        // dimension of 50, and the bar keeps the track's full height.
        val barSize = Size(
            (progress.value as Number).toFloat() * width,
            drawScope.size.height
        )
        val barRadius = drawScope.size.height / divisor
        ComposeDrawing.drawRoundRectBrush(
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
