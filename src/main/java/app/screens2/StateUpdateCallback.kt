/*
 * Stores a value from a UI callback into one shared state, converting it first according to the
 * kind number.
 */
package app.screens2

import android.net.Uri
import androidx.compose.runtime.MutableState
import java.util.Locale

class StateUpdateCallback(
    private val kind: Int,
    private val targetState: MutableState<Any?>,
) : (Any?) -> Unit {
    // The kind decides how the incoming value is converted before it is stored.
    override fun invoke(value: Any?) {
        when (kind) {
            0, 7, 8, 13, 28 -> targetState.value = value as Boolean
            // Keeps only the digits, so "12-3a" becomes "123".
            5, 11, 23 -> targetState.value = (value as String).filter { it.isDigit() }
            // Locale.ROOT keeps the lowercasing independent of the device language.
            21 -> targetState.value = (value as String).lowercase(Locale.ROOT)
            // Any kind not listed above expects a Uri or null.
            1, 2, 3, 4, 6, 9, 10, 12, 14, 15, 16, 17, 18, 20, 22, 24, 26, 27 -> targetState.value = value as String
            else -> targetState.value = value as Uri?
        }
    }
}
