/*
 * Names that the minified code gives to androidx.compose.animation.core.
 */
package n

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing

/** The Float Animatable the app animates. */
typealias c_2 = Animatable<Float, AnimationVector1D>

/** value */
fun Animatable<*, *>.d(): Any? = value

/** EasingKt */
object B_2 {
    @JvmField
    val a: Easing = FastOutSlowInEasing
}
