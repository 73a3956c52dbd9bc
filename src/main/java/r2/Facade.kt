/*
 * Two classes into which the minifier merged members of several facades: ClipKt and
 * RememberSaveableKt (d_2); CornerRadiusKt, comparisons and two material icons (l_2).
 */
package r2

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composer
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import app.screens2.invokeComposable

object d_2 {
    /** Modifier.clip(shape) */
    @JvmStatic
    fun k(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /**
     * rememberSaveable(*inputs, saver, key, init) with key dropped by the minifier (defaults bit 2,
     * always set: the key stays the default).
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
    fun L(inputs: Array<Any?>, saver: Saver<*, *>, init: Function0<*>, composer: Composer, changed: Int, defaults: Int): Any {
        var value: Any? = null
        invokeComposable(composer, changed) { value = rememberSaveable(*inputs, saver = saver as Saver<Any, Any>, init = init as () -> Any) }
        return value!!
    }
}

object l_2 {
    /** CornerRadius(x, y) */
    @JvmStatic
    fun a(x: Float, y: Float): CornerRadius = CornerRadius(x, y)

    /** compareValues(a, b) */
    @JvmStatic
    fun <T : Comparable<*>> q(a: T?, b: T?): Int = compareValues(a, b)

    /** The icon of the remove buttons: Icons.Default.Close. */
    @JvmStatic
    fun v(): ImageVector = Icons.Default.Close

    /** The trailing arrow of clickable cards: Icons.AutoMirrored.Filled.KeyboardArrowRight. */
    @JvmStatic
    fun x(): ImageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight
}
