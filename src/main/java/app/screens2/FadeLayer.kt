/*
 * Graphics-layer block that scales content by the progress value and lowers alpha to 0.7 when not
 * visible. Because progress is read inside the block, the layer can update without recomposing.
 */
package app.screens2

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.GraphicsLayerScope

class FadeLayer(
    private val visible: Boolean,
    private val progress: State<Float>,
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        val progressValue = progress.value
        graphicsLayer.scaleX = progressValue
        graphicsLayer.scaleY = progressValue
        graphicsLayer.alpha = if (visible) 1.0f else 0.7f
    }
}
