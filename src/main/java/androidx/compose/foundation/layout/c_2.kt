/*
 * SizeKt members under the class name the minifier gave them; sizes come as the number of their
 * Dp (Float or Int literals) (or as Dp where the caller passes one).
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

object c_2 {
    /** FillWholeMaxSize, the element Modifier.fillMaxSize() adds. */
    @JvmField
    val b: Modifier = Modifier.fillMaxSize()

    /** Modifier.size(width, height) */
    @JvmStatic
    fun a(modifier: Modifier, width: Number, height: Number): Modifier = modifier.size(width.toFloat().dp, height.toFloat().dp)

    fun a(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)

    /** Modifier.fillMaxWidth(fraction) */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Modifier.height(height) */
    @JvmStatic
    fun f(modifier: Modifier, height: Number): Modifier = modifier.height(height.toFloat().dp)

    /** Modifier.size(size) */
    @JvmStatic
    fun l(modifier: Modifier, size: Number): Modifier = modifier.size(size.toFloat().dp)

    /** Modifier.width(width) */
    @JvmStatic
    fun o(modifier: Modifier, width: Number): Modifier = modifier.width(width.toFloat().dp)
}

/** Modifier.fillMaxWidth(fraction), a SizeKt member under its minified name. */
fun Modifier.d(fraction: Float): Modifier = fillMaxWidth(fraction)
