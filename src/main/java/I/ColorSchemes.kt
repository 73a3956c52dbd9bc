/*
 * ColorScheme's constructor under the minified class name, for Java (it cannot call the constructor
 * that takes Color values): the 36 colours packed, in constructor order.
 */
@file:JvmName("o_2")

package I

import androidx.compose.material3.ColorScheme
import androidx.compose.ui.graphics.Color

@JvmName("a")
fun colorSchemeOf(vararg colors: Long): ColorScheme {
    val c = colors.map { Color(it.toULong()) }
    return ColorScheme(
        c[0], c[1], c[2], c[3], c[4], c[5], c[6], c[7], c[8], c[9], c[10], c[11], c[12], c[13], c[14], c[15], c[16], c[17],
        c[18], c[19], c[20], c[21], c[22], c[23], c[24], c[25], c[26], c[27], c[28], c[29], c[30], c[31], c[32], c[33], c[34], c[35]
    )
}
