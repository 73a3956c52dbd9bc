/*
 * PaddingKt and AspectRatioKt members under the class name the minifier gave them; sizes come as
 * the number of their Dp (Float or Int literals). In mask a set bit i keeps the default (0.dp) of side i.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    /** Modifier.padding(all) */
    @JvmStatic
    fun h(modifier: Modifier, all: Number): Modifier = modifier.padding(all.toFloat().dp)

    /** Modifier.padding(horizontal, vertical) */
    @JvmStatic
    fun i(modifier: Modifier, horizontal: Number, vertical: Number): Modifier = modifier.padding(horizontal.toFloat().dp, vertical.toFloat().dp)

    /** Modifier.padding(horizontal, vertical) with defaults */
    @JvmStatic
    fun j(modifier: Modifier, horizontal: Number, vertical: Number, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.toFloat().dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.toFloat().dp
        )

    /** Modifier.padding(start, top, end, bottom) with defaults */
    @JvmStatic
    fun l(modifier: Modifier, start: Number, top: Number, end: Number, bottom: Number, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.toFloat().dp,
            top = if (mask and 2 != 0) 0.dp else top.toFloat().dp,
            end = if (mask and 4 != 0) 0.dp else end.toFloat().dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.toFloat().dp
        )

    /** Modifier.absolutePadding(left, top, right, bottom) with bottom dropped by the minifier */
    @JvmStatic
    fun k(modifier: Modifier, left: Number, top: Number, right: Number, mask: Int): Modifier =
        modifier.absolutePadding(
            left = if (mask and 1 != 0) 0.dp else left.toFloat().dp,
            top = if (mask and 2 != 0) 0.dp else top.toFloat().dp,
            right = if (mask and 4 != 0) 0.dp else right.toFloat().dp
        )

    /** Modifier.aspectRatio(ratio) */
    @JvmStatic
    fun c(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
}
