/*
 * Writes a text value into one Compose state, choosing the conversion by the kind fixed at
 * construction, so each instance can serve as one field's String callback. Unlisted kinds store
 * the text unchanged.
 */
package app.screens2

import androidx.compose.runtime.MutableState

internal class InputFieldSetter(
    private val kind: Int,
    private val target: MutableState<Any?>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        when (kind) {
            0 -> target.value = value
            1 -> target.value = value
            // Empty or non-numeric text stores 0.
            2 -> target.value = value.toIntOrNull() ?: 0
            3 -> target.value = value
            4 -> target.value = value
            5 -> target.value = value
            // Only the exact text "1" stores true, so "true" or "01" store false.
            6 -> target.value = value == "1"
            7 -> target.value = value == "1"
            8 -> target.value = value.take(4)
            9 -> target.value = value
            10 -> target.value = value
            11 -> target.value = value
            12 -> target.value = value
            13 -> target.value = value.toIntOrNull() ?: 0
            14 -> target.value = value == "1"
            15 -> target.value = value
            16 -> target.value = value
            17 -> target.value = value
            18 -> target.value = value
            19 -> target.value = value
            20 -> target.value =
                value.filter { it.isDigit() }
            21 -> target.value =
                value.filter { it.isDigit() }
            22 -> target.value = value
            23 -> target.value = value
            24 -> {
                // The text goes to MembershipScreens.initialTab, and the state gets the fixed
                // "pagos" instead.
                MembershipScreens.initialTab = value
                target.value = "pagos"
            }
            25 -> target.value = value
            26 -> target.value = value
            27 -> target.value = value
            28 -> target.value = value.lowercase()
            else -> target.value = value
        }
    }
}
