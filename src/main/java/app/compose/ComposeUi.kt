/*
 * ui calls in the shape the compiled code makes them: Modifier.shadow with a defaults mask, the
 * Rounded.Send icon, Dialog with the composer passed by hand, Font and Size.
 */
package app.compose

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Send
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.screens2.invokeComposable

object ComposeUi {
    /**
     * Modifier.shadow(elevation, shape, clip, ambientColor, spotColor); clip is not passed, and
     * in mask a set bit keeps the default (2 clip, 3 ambientColor, 4 spotColor).
     */
    @JvmStatic
    fun shadow(modifier: Modifier, elevation: Int, shape: Shape, ambientColor: Long, spotColor: Long, mask: Int): Modifier =
        if (mask and 24 == 24) {
            modifier.shadow(elevation.dp, shape)
        } else {
            modifier.shadow(elevation.dp, shape, ambientColor = colorOf(ambientColor), spotColor = colorOf(spotColor))
        }

    /** The cached Icons.Rounded.Send vector; the icon library builds and keeps it. */
    @Suppress("DEPRECATION")
    @JvmStatic
    var sendIcon: ImageVector?
        get() = Icons.Rounded.Send
        set(@Suppress("UNUSED_PARAMETER") value) {}

    /** Dialog(onDismissRequest, properties, content) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun dialog(onDismissRequest: () -> Any?, properties: DialogProperties, content: Function2<Composer, Int, *>, composer: Composer, changed: Int) {
        invokeComposable(composer, changed) { Dialog({ onDismissRequest() }, properties, content as @Composable () -> Unit) }
    }

    /** Font(resId, weight) */
    @JvmStatic
    fun font(resId: Int, weight: FontWeight): Font = Font(resId, weight)

    /** Size(width, height) */
    @JvmStatic
    fun size(width: Float, height: Float): Size = Size(width, height)
}
