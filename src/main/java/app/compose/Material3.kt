/*
 * material3 (androidx.compose.material3) in the shape the compiled code calls it. The members that
 * stand for composables take the composer and flags the compiled code passes and run the real
 * composable through invokeComposable; in defaults a set bit i keeps the default of parameter i.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CheckboxColors
import androidx.compose.material3.CheckboxDefaults
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.screens2.ThemeLambdas
import app.screens2.invokeComposable

object Material3 {
    /**
     * Text(text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
     * textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout,
     * style) as the compiled code calls it: colours and text units packed or boxed.
     */
    @JvmStatic
    @JvmName("text")
    @Suppress("UNCHECKED_CAST")
    fun text(
        text: String, modifier: Modifier?, color: Any?, fontSize: Any?, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Any?, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Any?,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: Function1<*, *>?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, defaults: Int
    ) {
        // A set bit index means the parameter at that position of Text keeps its default, counting
        // text as 0, so bit 1 is modifier and bit 16 is style. A call that passes only text and
        // color has defaults = 131066 (bits 1 and 3 to 16), so only color is taken from the
        // arguments.
        fun keeps(index: Int) = defaults and (1 shl index) != 0
        // Only changed is handed to invokeComposable along with the caller's composer; changed1 is
        // not read.
        invokeComposable(composer, changed) {
            // Colour and text-unit arguments may be packed or boxed. colorOf keeps a Color as it
            // is and turns a Number into a Color from its bits. Any other value, null included,
            // becomes Color.Unspecified, which is the same as the default. overflow comes as the
            // Int inside TextOverflow and is wrapped again here. modifier and style must be
            // non-null unless their bit is set, or !! throws.
            Text(
                text,
                modifier = if (keeps(1)) Modifier else modifier!!,
                color = if (keeps(2)) Color.Unspecified else colorOf(color),
                fontSize = if (keeps(3)) TextUnit.Unspecified else textUnitOf(fontSize),
                fontStyle = if (keeps(4)) null else fontStyle,
                fontWeight = if (keeps(5)) null else fontWeight,
                fontFamily = if (keeps(6)) null else fontFamily,
                letterSpacing = if (keeps(7)) TextUnit.Unspecified else textUnitOf(letterSpacing),
                textDecoration = if (keeps(8)) null else textDecoration,
                textAlign = if (keeps(9)) null else textAlign,
                lineHeight = if (keeps(10)) TextUnit.Unspecified else textUnitOf(lineHeight),
                overflow = if (keeps(11)) TextOverflow.Clip else TextOverflow(overflow),
                softWrap = if (keeps(12)) true else softWrap,
                maxLines = if (keeps(13)) Int.MAX_VALUE else maxLines,
                minLines = if (keeps(14)) 1 else minLines,
                onTextLayout = if (keeps(15)) null else onTextLayout as ((TextLayoutResult) -> Unit)?,
                style = if (keeps(16)) LocalTextStyle.current else style!!
            )
        }
    }

    /** The same Text called as a composable with named arguments. */
    @Composable
    fun text(
        text: String,
        modifier: Modifier = Modifier,
        color: Color = Color.Unspecified,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontStyle: FontStyle? = null,
        fontWeight: FontWeight? = null,
        fontFamily: FontFamily? = null,
        letterSpacing: TextUnit = TextUnit.Unspecified,
        textDecoration: TextDecoration? = null,
        textAlign: TextAlign? = null,
        lineHeight: TextUnit = TextUnit.Unspecified,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE,
        minLines: Int = 1,
        onTextLayout: ((TextLayoutResult) -> Unit)? = null,
        style: TextStyle = LocalTextStyle.current
    ) = Text(
        text, modifier, color, fontSize = fontSize, fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily,
        letterSpacing = letterSpacing, textDecoration = textDecoration, textAlign = textAlign, lineHeight = lineHeight,
        overflow = overflow, softWrap = softWrap, maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout,
        style = style
    )

    /** The same, with the colour packed (the compiled code's Color constants). */
    @Composable
    fun text(
        text: String,
        modifier: Modifier = Modifier,
        color: Long,
        fontSize: TextUnit = TextUnit.Unspecified,
        fontWeight: FontWeight? = null,
        overflow: TextOverflow = TextOverflow.Clip,
        softWrap: Boolean = true,
        maxLines: Int = Int.MAX_VALUE
    ) = Material3.text(text, modifier, colorOf(color), fontSize, fontWeight = fontWeight, overflow = overflow, softWrap = softWrap, maxLines = maxLines)

    /**
     * MaterialTheme(colorScheme, shapes, typography, content) with its one content,
     * ThemeLambdas.content; a null shapes keeps the default.
     */
    @JvmStatic
    fun materialTheme(colorScheme: ColorScheme, shapes: Shapes?, typography: Typography, composer: Composer, changed: Int) =
        invokeComposable(composer, changed) {
            // There is no content parameter: the theme always wraps ThemeLambdas.content. A null
            // shapes reads MaterialTheme.shapes inside the composable, so an enclosing theme's
            // shapes carry through, or material3's defaults when there is no enclosing theme.
            // colorScheme and typography are always the ones passed.
            MaterialTheme(colorScheme, shapes ?: MaterialTheme.shapes, typography, ThemeLambdas.content as @Composable () -> Unit)
        }

    /** CheckboxDefaults: the scheme's default checkbox colours */
    @JvmStatic
    fun defaultCheckboxColors(colorScheme: ColorScheme): CheckboxColors = with(CheckboxDefaults) { colorScheme.defaultCheckboxColors }

    /** CheckboxColors(checkedCheckmarkColor, ..., disabledIndeterminateBorderColor), packed colours. */
    @JvmStatic
    fun checkboxColors(
        a: Long, b: Long, c: Long, d: Long, e: Long, f: Long, g: Long, h: Long, i: Long, j: Long, k: Long, l: Long
    ): CheckboxColors = CheckboxColors(
        Color(a.toULong()), Color(b.toULong()), Color(c.toULong()), Color(d.toULong()), Color(e.toULong()), Color(f.toULong()),
        Color(g.toULong()), Color(h.toULong()), Color(i.toULong()), Color(j.toULong()), Color(k.toULong()), Color(l.toULong())
    )

    /**
     * Checkbox(checked, onCheckedChange, modifier, enabled, colors, interactionSource), without a
     * defaults int; enabled and interactionSource are placeholders, so they keep their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun checkbox(
        checked: Boolean, onCheckedChange: Function1<*, *>?, modifier: Modifier, enabled: Boolean, colors: CheckboxColors,
        interactionSource: MutableInteractionSource?, composer: Composer, changed: Int
    ) {
        // enabled and interactionSource are accepted but dropped. The checkbox is therefore always
        // enabled and uses its default interaction source, whatever the caller passed.
        invokeComposable(composer, changed) {
            // onCheckedChange is cast and passed on unchanged. When it is null, material3's
            // Checkbox draws the state but does not react to taps, so checked can then only change
            // from elsewhere.
            Checkbox(checked, onCheckedChange as ((Boolean) -> Unit)?, modifier, colors = colors)
        }
    }

    /** Icon(imageVector, contentDescription = null, modifier, tint); defaults bit 2 modifier, bit 3 tint. */
    @JvmStatic
    fun icon(imageVector: ImageVector, modifier: Modifier?, tint: Any?, composer: Composer, changed: Int, defaults: Int) {
        // Bits 0 and 1 would stand for imageVector and contentDescription, and neither can keep a
        // default here. imageVector is required, and contentDescription is always null, so the
        // icon carries no accessibility label. Only the values 4 and 8 are read: defaults = 12
        // gives Modifier and the current content colour.
        invokeComposable(composer, changed) {
            // With bit 3 clear, a null or non-colour tint becomes Color.Unspecified through
            // colorOf. Icon treats that as no tint and draws the vector's own colours.
            // LocalContentColor.current is read only when bit 3 is set.
            Icon(
                imageVector, null,
                modifier = if (defaults and 4 != 0) Modifier else modifier!!,
                tint = if (defaults and 8 != 0) LocalContentColor.current else colorOf(tint)
            )
        }
    }

    /**
     * Typography's default-arguments constructor without displayMedium and displaySmall; mask bits
     * 1 and 2 keep those two at their defaults.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun typography(
        displayLarge: TextStyle, headlineLarge: TextStyle, headlineMedium: TextStyle, headlineSmall: TextStyle,
        titleLarge: TextStyle, titleMedium: TextStyle, titleSmall: TextStyle, bodyLarge: TextStyle, bodyMedium: TextStyle,
        bodySmall: TextStyle, labelLarge: TextStyle, labelMedium: TextStyle, labelSmall: TextStyle, mask: Int
    ): Typography = Typography(
        displayLarge = displayLarge, headlineLarge = headlineLarge, headlineMedium = headlineMedium,
        headlineSmall = headlineSmall, titleLarge = titleLarge, titleMedium = titleMedium, titleSmall = titleSmall,
        bodyLarge = bodyLarge, bodyMedium = bodyMedium, bodySmall = bodySmall, labelLarge = labelLarge,
        labelMedium = labelMedium, labelSmall = labelSmall
    )
}
