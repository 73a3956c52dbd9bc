/*
 * Writes a received value into a shared MutableState, and the integer kind picks how the value is
 * cast or transformed first. Most kinds store a String, while others store a Uri, a Boolean, a
 * JSONObject or a digits-only string. Kind 22 instead treats the value as a LazyListScope and adds
 * seven list items whose content reads the same state.
 */
package app.screens2

import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import org.json.JSONObject
import androidx.compose.ui.focus.FocusState

class StateValueSetter(
    val kind: Int,
    val state: MutableState<Any?>
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0, 1, 3, 4, 5, 6, 7, 8, 10, 14, 15, 16, 23 -> {
                @Suppress("UNCHECKED_CAST")
                state.value = value as String
            }
            2 -> {
                // Only this branch accepts null, because the cast is to a nullable Uri; the other
                // branches cast to non-null types.
                state.value = value as Uri?
            }
            9 -> {
                @Suppress("UNCHECKED_CAST")
                val text = value as String
                // Keeps only digit characters, so "12-34 a" is stored as "1234".
                state.value = text.filter { it.isDigit() }
            }
            11, 12, 13 -> {
                state.value = value as String
            }
            17, 18, 19, 20, 21 -> {
                state.value = value as String
            }
            22 -> {
                // Fila perezosa con un elemento por cada índice de 0 a 6
                val lazyListScope = value as LazyListScope
                val indices = (0..6).toList()
                lazyListScope.items(
                    count = indices.size,
                    key = null,
                    contentType = IndexedListAccessor(12, indices),
                    itemContent = composableLambdaInstance(-632812321, true, StateListItemContent(indices, state, 2))
                )
            }
            24 -> {
                state.value = value as Boolean
            }
            25 -> {
                state.value = (value as FocusState).isFocused
            }
            26 -> {
                @Suppress("UNCHECKED_CAST")
                state.value = value as String
            }
            27 -> {
                state.value = value as JSONObject
            }
            else -> {
                // Any kind not listed, including negative values, is treated as a String; a null
                // or non-String value makes the cast throw.
                state.value = value as String
            }
        }
    }
}
