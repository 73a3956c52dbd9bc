/*
 * Acts as a no-argument callback that writes a fixed value into one MutableState, with the type
 * code picking the value; codes without a case store false.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import org.json.JSONObject

class FixedStateSetter( private val type: Int,  private val target: MutableState<Any?>,) : () -> Unit {
    override fun invoke() {
        when (type) {
            0 -> target.value = true
            1 -> target.value = false
            2 -> target.value = true
            3 -> target.value = false
            4 -> target.value = true
            5 -> target.value = false
            6 -> target.value = null
            // Codes 7 and 8 toggle between their letter and an empty string: with "F" stored, code
            // 7 gives "M" and a second call gives ""; a non-String value makes the cast throw.
            7 -> target.value = if (target.value as String? == "M") "" else "M"
            8 -> target.value = if (target.value as String? == "F") "" else "F"
            9 -> target.value = true
            10 -> target.value = false
            11 -> target.value = null
            12 -> target.value = false
            13 -> target.value = "revisar"
            14 -> target.value = false
            15 -> target.value = true
            16 -> target.value = true
            17 -> target.value = false
            18 -> target.value = false
            19 -> target.value = null
            // Each call stores a fresh empty JSONObject rather than reusing an existing one.
            20 -> target.value = JSONObject()
            21 -> target.value = null
            22 -> target.value = null
            23 -> target.value = true
            24 -> target.value = false
            25 -> target.value = null
            26 -> target.value = false
            27 -> target.value = false
            28 -> target.value = null
            else -> target.value = false
        }
    }
}
