/*
 * BackgroundKt and ClickableKt members under the class name the minifier gave them.
 */
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** Modifier.background(color, shape); the colour packed or boxed. */
    @JvmStatic
    fun b(modifier: Modifier, color: Any, shape: Shape): Modifier = modifier.background(e0.colorOf(color), shape)

    /**
     * Modifier.clickable(enabled, onClickLabel, role, onClick) with role dropped by the minifier; in
     * mask a set bit keeps the default (0 enabled, 1 onClickLabel).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            onClick = onClick as () -> Unit
        )
}
