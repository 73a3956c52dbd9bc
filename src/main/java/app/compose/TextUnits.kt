/*
 * Text units as the compiled code passes them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.ui.unit.TextUnit

/** A text unit as the compiled code passes it: a TextUnit, or its packed Long. */
internal fun textUnitOf(value: Any?): TextUnit = when (value) {
    is TextUnit -> value
    is Long -> TextUnit(value)
    else -> TextUnit.Unspecified
}
