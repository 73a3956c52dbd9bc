/*
 * Names that the minified code gives to androidx.compose.ui.graphics. Colours travel as their packed
 * Long form (Color.value), as the compiled code holds them.
 */
package e0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.SolidColor

typealias E_2 = GraphicsContext

/** Color: the Companion colours packed, and the boxing constructor Color(value). */
object x_2 {
    @JvmField
    val b: Long = Color.Black.value.toLong()

    @JvmField
    val c: Long = Color.White.value.toLong()

    @JvmField
    val g: Long = Color.Transparent.value.toLong()

    @JvmField
    val h: Long = Color.Unspecified.value.toLong()

    operator fun invoke(value: Any): Color = colorOf(value)
}

/** ColorKt and RectangleShapeKt */
object Q_2 {
    @JvmField
    val a: Shape = RectangleShape

    /** Color(color: Long) */
    @JvmStatic
    fun d(color: Long): Long = Color(color).value.toLong()

    /** Color(color: Int) */
    @JvmStatic
    fun c(color: Int): Long = Color(color).value.toLong()
}

/** SolidColor(value) */
fun Y_2(color: Any): SolidColor = SolidColor(colorOf(color))

/** A colour as the minified code passes it: a packed Long or a Color. */
internal fun colorOf(value: Any?): Color = when (value) {
    is Color -> value
    is Number -> Color(value.toLong().toULong())
    else -> Color.Unspecified
}
