/*
 * Names that the minified code gives to androidx.compose.ui.text.font, and the gradient factory
 * merged into that package.
 */
package K0

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

typealias H_2 = Font
typealias A_2 = FontWeight

// FontWeight.Companion weights under their minified names.
val FontWeight.Companion.h: FontWeight get() = Light
val FontWeight.Companion.i: FontWeight get() = Normal
val FontWeight.Companion.j: FontWeight get() = Medium
val FontWeight.Companion.k: FontWeight get() = SemiBold
val FontWeight.Companion.l: FontWeight get() = Bold

/** Brush.Companion gradient factory; the app passes only the colours. */
object D_2 {
    @JvmStatic
    fun r(colors: List<Color>): Brush = Brush.horizontalGradient(colors)
}
