/*
 * RoundedCornerShapeKt under the minified name; radii come as the Float value of their Dp.
 */
package z

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

object e_2 {
    /** CircleShape */
    @JvmField
    val a = CircleShape

    /** RoundedCornerShape(size) */
    @JvmStatic
    fun a(size: Number): RoundedCornerShape = RoundedCornerShape(size.toFloat().dp)
}
