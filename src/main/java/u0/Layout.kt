/*
 * Names that the minified code gives to androidx.compose.ui.layout.
 */
package u0

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.MeasurePolicy

typealias H_2 = MeasurePolicy
typealias j_2 = ContentScale

/** ContentScale.Companion values. */
object i_2 {
    @JvmField
    val b: ContentScale = ContentScale.Fit
}
