/*
 * Turns one regex match of an SVG element into a Compose Path, or, for any kind but 0, draws a
 * divider line along the top edge of a DrawScope. The match's first group is the tag and its
 * second the raw attribute text, which is collected into a map that each shape branch reads;
 * unrecognised tags fall through to point-list handling.
 */
package app.screens2

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.vector.PathParser
import androidx.compose.ui.unit.dp
import java.util.regex.Pattern
import app.screens2.SvgAttributes.parseFloatAttribute

/**
 * The kind fixes the branch for every call, so an argument of the wrong type makes the cast throw.
 */
class SvgShapeParser(val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val element = arg as MatchResult

                val tag = element.groupValues[1]
                val attributesRaw = element.groupValues[2]

                val attributeMatches = SvgAttributes.attributePattern.findAll(attributesRaw)

                val attributes = mutableMapOf<String, String>()
                attributeMatches.forEach { attributeMatch ->
                    val name = attributeMatch.groupValues[1]
                    val value = attributeMatch.groupValues[2]
                    // A repeated attribute name keeps the last value found.
                    attributes[name] = value
                }

                when (tag) {
                    "path" -> {
                        // A path element without a d attribute yields null rather than an empty
                        // Path.
                        val pathData = attributes["d"] ?: return null
                        val builder = PathParser()
                        builder.parsePathString(pathData)
                        val path = Path()
                        return builder.toPath(path)
                    }

                    "rect" -> {
                        val path = Path()
                        // Only rx is read and is used for both corner radii; a missing or
                        // non-numeric rx gives square corners.
                        val rx = attributes["rx"]?.toFloatOrNull() ?: 0.0f
                        val x = attributes.parseFloatAttribute("x")
                        val y = attributes.parseFloatAttribute("y")
                        val width = attributes.parseFloatAttribute("width")
                        val height = attributes.parseFloatAttribute("height")
                        // For example, x=10, y=20, width=30 and height=40 give a rectangle from
                        // (10,20) to (40,60).
                        path.addRoundRect(RoundRect(x, y, x + width, y + height, CornerRadius(rx, rx)))
                        return path
                    }

                    "circle" -> {
                        val cx = attributes.parseFloatAttribute("cx")
                        val cy = attributes.parseFloatAttribute("cy")
                        val r = attributes.parseFloatAttribute("r")
                        val path = Path()
                        // For example, cx=50, cy=50 and r=10 give an oval bounded by 40 and 60 on
                        // both axes.
                        path.addOval(Rect(cx - r, cy - r, cx + r, cy + r))
                        return path
                    }

                    "line" -> {
                        val x1 = attributes.parseFloatAttribute("x1")
                        val y1 = attributes.parseFloatAttribute("y1")
                        val x2 = attributes.parseFloatAttribute("x2")
                        val y2 = attributes.parseFloatAttribute("y2")
                        val path = Path()
                        path.moveTo(x1, y1)
                        path.lineTo(x2, y2)
                        return path
                    }

                    else -> {
                        val pointsString = attributes["points"] ?: ""
                        val points =
                            pointsString.trim()
                                .split(Pattern.compile("[\\s,]+")).mapNotNull { it ->
                                    it.toFloatOrNull()
                                }
                        val path = Path()
                        // A trailing odd coordinate is ignored, so "0,0 10,0 5" gives two points;
                        // with no points the Path stays empty.
                        val pathPoints = points.chunked(2).filter { it.size == 2 }
                        pathPoints.forEachIndexed { index, point ->
                            if (index == 0) {
                                path.moveTo(point[0], point[1])
                            } else {
                                path.lineTo(point[0], point[1])
                            }
                        }

                        // Only polygon is closed back to its first point; polyline and any
                        // unrecognised tag stay open.
                        if (tag == "polygon") {
                            path.close()
                        }

                        return path
                    }
                }
            }
            else -> {
                val drawScope = arg as DrawScope
                drawScope.drawLine(
                    AppColors.divider,
                    Offset(0.0f, 0.0f),
                    Offset(drawScope.size.width, 0.0f),
                    with(drawScope) { 1.dp.toPx() },
                )
                return Unit
            }
        }
    }
}
