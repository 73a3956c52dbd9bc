/*
 * Modifiers in the shape the compiled code calls them: background with its colour packed or boxed,
 * clickable with a defaults mask, drawBehind with its block as a raw function type.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.drawscope.DrawScope

object ComposeModifiers {
    /** Modifier.background(color, shape); the colour packed or boxed. */
    @JvmStatic
    fun background(modifier: Modifier, color: Any, shape: Shape): Modifier = modifier.background(colorOf(color), shape)

    /**
     * Modifier.clickable(enabled, onClickLabel, role, onClick) with role at its default; in
     * mask a set bit keeps the default (0 enabled, 1 onClickLabel).
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun clickable(modifier: Modifier, enabled: Boolean, onClickLabel: String?, onClick: Function0<*>, mask: Int): Modifier =
        modifier.clickable(
            enabled = if (mask and 1 != 0) true else enabled,
            onClickLabel = if (mask and 2 != 0) null else onClickLabel,
            onClick = onClick as () -> Unit
        )

    /** Modifier.drawBehind(onDraw) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun drawBehind(modifier: Modifier, onDraw: Function1<*, *>): Modifier = modifier.drawBehind(onDraw as DrawScope.() -> Unit)
}
