/*
 * Returns a graphics-layer block that scales both axes by scale's current value.
 */
package app.screens2

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

fun GraphicsLayerBlock(progressTarget: Int, scale: State<Float>): GraphicsLayerScope.() -> Unit = {
        scaleX = scale.value; scaleY = scale.value
    }
