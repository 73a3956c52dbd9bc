/*
 * CompositionLocalsKt (androidx.compose.ui.platform) locals under their minified names.
 */
package x0

import androidx.compose.runtime.CompositionLocal
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.unit.LayoutDirection

object i0_2 {
    @JvmField val e: CompositionLocal<GraphicsContext> = LocalGraphicsContext
    @JvmField val l: CompositionLocal<LayoutDirection> = LocalLayoutDirection
    @JvmField val t: CompositionLocal<Boolean> = LocalScrollCaptureInProgress
}
