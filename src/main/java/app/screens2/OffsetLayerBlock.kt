/*
 * Shifts a graphics layer by offsets given in dp, scaled to pixels by density. The two negations
 * on Y cancel out.
 */
package app.screens2

import androidx.compose.ui.graphics.GraphicsLayerScope

private class OffsetLayerBlock(
    private val offsetX: Float,
    private val offsetY: Float,
) : (GraphicsLayerScope) -> Unit {
    override fun invoke(graphicsLayer: GraphicsLayerScope) {
        graphicsLayer.translationX = graphicsLayer.density * offsetX
        graphicsLayer.translationY = -(graphicsLayer.density * offsetY) * -1f
    }
}
