/*
 * Makes the layer fully opaque when a conversation is selected and dims it otherwise, to 0.45 in
 * mode 0 and 0.40 in any other mode.
 */
package app.screens2

import androidx.compose.ui.graphics.GraphicsLayerScope
import org.json.JSONObject

class GraphicsAlphaBlock(
    private val selectedConversation: JSONObject?,
    private val mode: Int
) : Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) {
        when (mode) {
            0 -> layer.alpha = if (selectedConversation != null) 1.0F else 0.45F
            else -> layer.alpha = if (selectedConversation != null) 1.0F else 0.40F
        }
    }
}
