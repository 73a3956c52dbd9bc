/*
 * Names that the minified code gives to androidx.compose.ui.unit.
 */
package R0

import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.LayoutDirection

typealias k_2 = LayoutDirection

/** Constraints accessors on the packed value. */
object a_2 {
    /** getMaxHeight-impl */
    @JvmStatic
    fun g(constraints: Long): Int = Constraints(constraints).maxHeight

    /** getMaxWidth-impl */
    @JvmStatic
    fun h(constraints: Long): Int = Constraints(constraints).maxWidth
}
