/*
 * androidx.compose.ui.text.TextStyle's default-arguments constructor in the shape the compiled code
 * calls it.
 */
package app.compose

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit

object ComposeText {
    /**
     * TextStyle(color, fontSize, fontWeight, fontFamily, letterSpacing, lineHeight); in mask a set
     * bit i keeps the default of parameter i of the full constructor (0 color, 1 fontSize,
     * 2 fontWeight, 5 fontFamily, 7 letterSpacing, 17 lineHeight).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun textStyle(color: Long, fontSize: Long, fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, unused: Int, lineHeight: Long, mask: Int): TextStyle {
        fun keeps(bit: Int) = mask and (1 shl bit) != 0
        return TextStyle(
            color = if (keeps(0)) androidx.compose.ui.graphics.Color.Unspecified else colorOf(color),
            fontSize = if (keeps(1)) TextUnit.Unspecified else textUnitOf(fontSize),
            fontWeight = if (keeps(2)) null else fontWeight,
            fontFamily = if (keeps(5)) null else fontFamily,
            letterSpacing = if (keeps(7)) TextUnit.Unspecified else textUnitOf(letterSpacing),
            lineHeight = if (keeps(17)) TextUnit.Unspecified else textUnitOf(lineHeight)
        )
    }
}
