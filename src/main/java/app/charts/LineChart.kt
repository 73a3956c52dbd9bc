/*
 * The weight line chart: one point per value, left to right, scaled between the smallest and the
 * largest value, with the area under the line shaded.
 */
package app.charts

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import app.screens2.AppColors

@Composable
fun LineChart(values: List<Double>, modifier: Modifier) {
    Canvas(modifier) {
        if (values.size < 2) return@Canvas
        val min = values.min()
        // A flat series draws along the middle.
        val span = (values.max() - min).takeIf { it > 0.0 } ?: 1.0
        val pad = 6f
        val points = values.mapIndexed { i, v ->
            Offset(i * size.width / (values.size - 1), pad + (size.height - 2 * pad) * (1f - ((v - min) / span).toFloat()))
        }
        val line = Path().apply { points.forEachIndexed { i, p -> if (i == 0) moveTo(p.x, p.y) else lineTo(p.x, p.y) } }
        val area = Path().apply {
            addPath(line)
            lineTo(points.last().x, size.height)
            lineTo(points.first().x, size.height)
            close()
        }
        drawPath(area, Brush.verticalGradient(listOf(AppColors.Accent.copy(alpha = 0.3f), AppColors.Accent.copy(alpha = 0f))))
        drawPath(line, AppColors.Accent, style = Stroke(width = 2.5f * density, cap = StrokeCap.Round))
        drawCircle(AppColors.Accent, 4f * density, points.last())
    }
}
