/*
 * Returns a graphics-layer block that scales both axes by alpha's current value.
 */
package app.screens2

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

fun GraphicsLayerBlock(progressTarget: Int, alpha: State<Float>): GraphicsLayerScope.() -> Unit = {
        scaleX = alpha.value; scaleY = alpha.value
    }
