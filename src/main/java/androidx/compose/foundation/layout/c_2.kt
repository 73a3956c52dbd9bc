/*
 * SizeKt members under the class name the minifier gave them; sizes come as the Float value of
 * their Dp (or as Dp where the caller passes one).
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
    fun a(modifier: Modifier, width: Float, height: Float): Modifier = modifier.size(width.dp, height.dp)

    fun a(modifier: Modifier, width: Dp, height: Dp): Modifier = modifier.size(width, height)

    /** Modifier.fillMaxWidth(fraction) */
    @JvmStatic
    fun d(modifier: Modifier, fraction: Float): Modifier = modifier.fillMaxWidth(fraction)

    /** Modifier.height(height) */
    @JvmStatic
    fun f(modifier: Modifier, height: Float): Modifier = modifier.height(height.dp)

    /** Modifier.size(size) */
    @JvmStatic
    fun l(modifier: Modifier, size: Float): Modifier = modifier.size(size.dp)

    @JvmStatic
    fun l(modifier: Modifier, size: Int): Modifier = modifier.size(size.dp)

    /** Modifier.width(width) */
    @JvmStatic
    fun o(modifier: Modifier, width: Float): Modifier = modifier.width(width.dp)
}
