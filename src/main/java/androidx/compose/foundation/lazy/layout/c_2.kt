/*
 * LazyLayoutSemanticsKt under the minified name; since foundation 1.8 lazyLayoutSemantics is
 * composable, so the composer comes last.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package androidx.compose.foundation.lazy.layout

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens2.invokeComposable

object c_2 {
    /** Modifier.lazyLayoutSemantics(itemProviderLambda, state, orientation, userScrollEnabled, reverseScrolling) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    internal fun a(
        modifier: Modifier, itemProvider: Function0<*>, state: LazyLayoutSemanticState, orientation: Orientation, userScrollEnabled: Boolean,
        reverseScrolling: Boolean, composer: Composer,
    ): Modifier {
        var result: Modifier? = null
        invokeComposable(composer, 0) {
            result = modifier.lazyLayoutSemantics(itemProvider as () -> LazyLayoutItemProvider, state, orientation, userScrollEnabled, reverseScrolling)
        }
        return result!!
    }
}
