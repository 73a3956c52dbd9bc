/*
 * Names that the minified code gives to androidx.compose.ui (Modifier, Alignment, modifier
 * materialisation).
 */
package X

import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

typealias q_2 = Modifier
typealias n_2 = Modifier.Companion
typealias c_2 = Alignment.Horizontal
typealias h_2 = Alignment.Vertical

/** Modifier.Companion's instance, the empty Modifier. */
val Modifier.Companion.a: Modifier.Companion get() = this

/** Alignment.Companion values under their minified names. */
object b_2 {
    @JvmField val d: Alignment = Alignment.TopStart
    @JvmField val h: Alignment = Alignment.Center
    @JvmField val m: Alignment.Vertical = Alignment.Top
    @JvmField val n: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val p: Alignment.Horizontal = Alignment.Start
    @JvmField val q: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val r: Alignment.Horizontal = Alignment.End
}

/** ComposedModifierKt */
object a_2 {
    /** materializeModifier(composer, modifier) */
    @JvmStatic
    fun d(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
