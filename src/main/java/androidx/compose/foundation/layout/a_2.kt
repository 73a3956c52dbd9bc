/*
 * PaddingKt and AspectRatioKt members under the class name the minifier gave them; sizes come as
 * the Float value of their Dp. In mask a set bit i keeps the default (0.dp) of side i.
 */
package androidx.compose.foundation.layout

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object a_2 {
    /** Modifier.padding(all) */
    @JvmStatic
    fun h(modifier: Modifier, all: Float): Modifier = modifier.padding(all.dp)

    /** Modifier.padding(horizontal, vertical) */
    @JvmStatic
    fun i(modifier: Modifier, horizontal: Float, vertical: Float): Modifier = modifier.padding(horizontal.dp, vertical.dp)

    /** Modifier.padding(horizontal, vertical) with defaults */
    @JvmStatic
    fun j(modifier: Modifier, horizontal: Float, vertical: Float, mask: Int): Modifier =
        modifier.padding(
            horizontal = if (mask and 1 != 0) 0.dp else horizontal.dp,
            vertical = if (mask and 2 != 0) 0.dp else vertical.dp
        )

    /** Modifier.padding(start, top, end, bottom) with defaults */
    @JvmStatic
    fun l(modifier: Modifier, start: Float, top: Float, end: Float, bottom: Float, mask: Int): Modifier =
        modifier.padding(
            start = if (mask and 1 != 0) 0.dp else start.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            end = if (mask and 4 != 0) 0.dp else end.dp,
            bottom = if (mask and 8 != 0) 0.dp else bottom.dp
        )

    /** Modifier.absolutePadding(left, top, right, bottom) with bottom dropped by the minifier */
    @JvmStatic
    fun k(modifier: Modifier, left: Float, top: Float, right: Float, mask: Int): Modifier =
        modifier.absolutePadding(
            left = if (mask and 1 != 0) 0.dp else left.dp,
            top = if (mask and 2 != 0) 0.dp else top.dp,
            right = if (mask and 4 != 0) 0.dp else right.dp
        )

    /** Modifier.aspectRatio(ratio) */
    @JvmStatic
    fun c(modifier: Modifier, ratio: Float): Modifier = modifier.aspectRatio(ratio)
}
