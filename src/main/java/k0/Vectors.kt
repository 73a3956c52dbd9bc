/*
 * Names that the minified code gives to androidx.compose.ui.graphics.vector (the image-vector builder
 * and path nodes of an inlined icon getter).
 */
package k0

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

typealias f = ImageVector
typealias n_2 = PathNode.MoveTo

/** PathNode.Close */
object j_2 {
    @JvmField
    val c: PathNode = PathNode.Close
}

/** VectorKt: a = DefaultFillType */
object G {
    val a: PathFillType = DefaultFillType
}

/** ImageVector.Builder: its default-arguments constructor, and addPath with the app's arguments. */
object e_2 {
    /** Builder(name, defaultWidth, defaultHeight, viewportWidth, viewportHeight, tintColor, tintBlendMode, autoMirror); mask bit 5 tintColor, bit 6 tintBlendMode. */
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(
        name: String, defaultWidth: Float, defaultHeight: Float, viewportWidth: Float, viewportHeight: Float,
        tintColor: Long, tintBlendMode: Int, autoMirror: Boolean, mask: Int
    ): ImageVector.Builder = ImageVector.Builder(
        name, defaultWidth.dp, defaultHeight.dp, viewportWidth, viewportHeight,
        tintColor = if (mask and 32 != 0) Color.Unspecified else Color(tintColor.toULong()),
        autoMirror = autoMirror
    )

    /** addPath(pathData, fill = fill) with the other arguments at their defaults. */
    @JvmStatic
    fun a(builder: ImageVector.Builder, pathData: List<PathNode>, fill: SolidColor): ImageVector.Builder =
        builder.addPath(pathData, fill = fill)
}

/** build() */
fun ImageVector.Builder.b(): ImageVector = build()
