/*
 * TextUnitKt under the minified name.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package o0

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.pack
import androidx.compose.ui.unit.sp

object c_2 {
    @JvmStatic
    @JvmName("K")
    fun K(value: Int): TextUnit = value.sp

    @JvmStatic
    @JvmName("J")
    fun J(value: Double): TextUnit = value.sp

    /** pack(unitType, value) */
    @JvmStatic
    @JvmName("Z")
    fun Z(unitType: Long, value: Float): TextUnit = pack(unitType, value)
}

/** A text unit as the minified code passes it: a TextUnit, or its packed Long. */
internal fun textUnitOf(value: Any?): TextUnit = when (value) {
    is TextUnit -> value
    is Long -> TextUnit(value)
    else -> TextUnit.Unspecified
}
