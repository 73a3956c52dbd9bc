/*
 * Serves as a value-change callback that writes into one shared state, with kind choosing the cast
 * or conversion applied first.
 */
package app.screens2

import android.net.Uri
import androidx.compose.runtime.MutableState

/** Asigna el valor recibido al estado [target], con la conversión que toca a cada [kind]. */
internal class StateSetter(
    private val kind: Int,
    target: MutableState<*>,
) : Function1<Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    private val target = target as MutableState<Any?>

    override operator fun invoke(value: Any?) {
        // The cast must match the incoming value: a non-String for a String kind throws
        // ClassCastException, and any kind not listed, negative ones included, is treated as
        // String.
        when (kind) {
            0 -> target.value = value as String
            1 -> target.value = value as String
            2 -> target.value = value as Boolean
            3 -> target.value = value as String
            4 -> target.value = value as String
            5 -> target.value = value as String
            6 -> target.value = value as String
            // Accepts null, which clears the stored URI.
            7 -> target.value = value as Uri?
            8 -> target.value = value as String
            9 -> target.value = value as String
            10 -> target.value = value as String
            11 -> target.value = value as String
            12 -> target.value = value as String
            13 -> target.value = value as String
            14 -> target.value = value as String
            15 -> target.value = value as String
            16 -> target.value = value as String
            17 -> target.value = value as String
            18 -> target.value = value as String
            // Unlike kind 7, a null pick leaves the previous URI in place.
            19 -> {
                // Solo reemplaza el valor si se eligió algo
                val uri = value as Uri?
                if (uri != null) {
                    target.value = uri
                }
            }
            20 -> target.value = value as String
            // Parses decimal text to Int, so "3" stores 3; empty or non-integer text such as "3.5"
            // throws NumberFormatException before the state changes.
            21 -> target.value = (value as String).toInt()
            22 -> target.value = (value as String).toInt()
            23 -> target.value = value as String
            24 -> target.value = value as String
            25 -> target.value = value as String
            26 -> target.value = value as String
            27 -> target.value = value as String
            28 -> target.value = value as String
            else -> target.value = value as String
        }
    }
}
