/*
 * remember { MutableInteractionSource() } with an explicit composer, for the rows (ListItemContent)
 * that read the remembered value themselves.
 */
package factory

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer

object InteractionSourceFactory {
    /** A new interaction source, remembered in the composer's current slot. */
    @JvmStatic
    fun create(composer: Composer): MutableInteractionSource =
        MutableInteractionSource().also { composer.updateRememberedValue(it) }
}
