/*
 * Icons drawn by name from the SVG catalogue (icons.json on the class path: one 24x24 SVG fragment
 * per name). A name's elements are found with SvgAttributes.tagPattern, turned into paths by
 * SvgShapeParser and kept in SvgAttributes.pathCache; the catalogue itself is read once into
 * SvgAttributes.catalogue. The paths are filled and outlined in the tint, scaled to the size. An
 * unknown name draws nothing.
 */
package icons

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.screens2.AppColors
import app.screens2.SvgAttributes
import app.screens2.SvgShapeParser
import org.json.JSONObject

/** The catalogue's SVG text for a name, or "" when it has none. */
fun iconSvg(name: String): String {
    val catalogue = SvgAttributes.catalogue
        ?: JSONObject(SvgAttributes::class.java.getResource("/icons.json")!!.readText()).also { SvgAttributes.catalogue = it }
    return catalogue.optString(name)
}

@Suppress("UNCHECKED_CAST")
fun iconPaths(name: String): List<Path> =
    (SvgAttributes.pathCache as HashMap<String, List<Path>>).getOrPut(name) {
        SvgAttributes.tagPattern.findAll(iconSvg(name)).mapNotNull { SvgShapeParser(0)(it) as Path? }.toList()
    }

/** Draws the named icon; fill, when given, fills the shape instead of the tint. */
@Composable
fun AppIcon(
    name: String,
    size: Dp,
    tint: Color = AppColors.Text,
    modifier: Modifier = Modifier,
    strokeWidth: Float = 2f,
    fill: Color? = null,
) {
    val paths = remember(name) { iconPaths(name) }
    Canvas(modifier.size(size)) {
        scale(this.size.minDimension / 24f, Offset.Zero) {
            val outline = Stroke(strokeWidth, cap = StrokeCap.Round, join = StrokeJoin.Round)
            paths.forEach {
                drawPath(it, fill ?: tint)
                drawPath(it, tint, style = outline)
            }
        }
    }
}

@Composable
fun AppIcon(name: String, size: Int, tint: Color = AppColors.Text, modifier: Modifier = Modifier) =
    AppIcon(name, size.dp, tint, modifier)

@Composable
fun SymbolIcon(name: String, size: Int, color: Color) = AppIcon(name, size.dp, color)

/** The catalogue's "chevR" path as a vector, for Material's Icon. */
val headerTrailingIcon: ImageVector by lazy {
    val pathData = SvgAttributes.attributePattern.findAll(iconSvg("chevR")).first { it.groupValues[1] == "d" }.groupValues[2]
    ImageVector.Builder(defaultWidth = 24.dp, defaultHeight = 24.dp, viewportWidth = 24f, viewportHeight = 24f)
        .addPath(PathParser().parsePathString(pathData).toNodes(), fill = SolidColor(Color.Black))
        .build()
}
