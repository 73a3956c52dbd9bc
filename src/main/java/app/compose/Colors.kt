/*
 * Colours as the compiled code passes them: a packed Long (Color.value) or a Color.
 */
package app.compose

import androidx.compose.ui.graphics.Color

/** A colour as the compiled code passes it: a packed Long or a Color. */
internal fun colorOf(value: Any?): Color = when (value) {
    is Color -> value
    is Number -> Color(value.toLong().toULong())
    else -> Color.Unspecified
}
