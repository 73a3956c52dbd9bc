/*
 * A class into which the minifier merged BorderKt, LazyLayoutKt and two foundation internals.
 */
package k2

import androidx.compose.foundation.border
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp

object a_2 {
    /** Modifier.border(width, color, shape), the width as its Dp's Float and the colour packed. */
    @JvmStatic
    fun m(modifier: Modifier, width: Float, color: Long, shape: Shape): Modifier = modifier.border(width.dp, e0.x_2(color), shape)
}
