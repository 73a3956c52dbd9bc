/*
 * Renders a stacked bar chart into a Compose DrawScope, since the instance itself serves as the
 * draw lambda. Each call reads progress.value, so redrawing while the animation runs grows every
 * bar from zero to its full height.
 */
package app.screens2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

// Draws the grid lines and one stacked bar per column, scaled by the animation progress
class ChartCanvasDrawer(
  private val counts: ArrayList<*>,
  private val series: List<ExpiringValue>,
  private val maxValue: Int,
  private val progress: Animatable<Float, AnimationVector1D>,
) : Function1<DrawScope, Unit> {
  override fun invoke(drawScope: DrawScope) {
    // coerceAtLeast(1) keeps the column width finite when counts is empty, and in that case only
    // the grid lines are drawn.
    val columns = counts.size.coerceAtLeast(1)
    val columnWidth = drawScope.size.width / columns
    val barWidth = columnWidth * 0.52f
    // Four lines at 0, 1/3, 2/3 and the full height split the plot into three bands.
    for (line in 0 until 4) {
      val y = drawScope.size.height * line / 3f
      drawScope.drawLine(AppColors.background, Offset(0f, y), Offset(drawScope.size.width, y), 1f)
    }
    for (index in counts.indices) {
      var bottom = drawScope.size.height
      for (entry in series) {
        val items = entry.values
        // A series shorter than counts contributes zero to the columns it lacks.
        val value = if (index >= 0 && index < items.size) items[index] else 0
        val maxHeight = drawScope.size.height
        // With value 30, maxValue 60, height 300 and progress 0.5, the bar is 30/60*300*0.5 = 75px
        // tall.
        val barHeight = value.toFloat() / maxValue * maxHeight * progress.value
        // Segments under half a pixel are skipped, and they also take up no 2px gap.
        if (barHeight > 0.5f) {
          val base = Color(entry.timestamp.toULong())
          val colors = listOf(base, base.copy(alpha = 0.72f))
          val yTop = bottom - barHeight
          // This centres the 52%-wide bar in its column, so width 500 with 5 columns gives
          // barWidth 52 and x = 24 + index*100.
          val x = (columnWidth - barWidth) / 2f + index * columnWidth
          drawScope.drawRoundRect(
            brush = Brush.verticalGradient(colors, startY = yTop, endY = bottom),
            topLeft = Offset(x, yTop),
            size = Size(barWidth, barHeight),
            cornerRadius = CornerRadius(barWidth / 3f, barWidth / 3f),
          )
          // The next series stacks above this one, leaving a 2px gap between segments.
          bottom -= barHeight + 2f
        }
      }
    }
  }
}
