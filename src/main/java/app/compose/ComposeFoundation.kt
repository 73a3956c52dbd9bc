/*
 * foundation calls in the shape the compiled code makes them: Modifier.border with the colour packed,
 * LazyLayout and the lazy layouts' scrolling container with the composer passed by hand, and ui's
 * throwIllegalArgumentException.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.layout.LazyLayout
import androidx.compose.foundation.lazy.layout.LazyLayoutItemProvider
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.foundation.lazy.layout.lazyLayoutSemantics
import androidx.compose.foundation.rememberOverscrollEffect
import androidx.compose.foundation.scrollableArea
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import app.screens2.composeValue
import app.screens2.invokeComposable

object ComposeFoundation {
    /** Modifier.border(width, color, shape): the width as its Dp's number, the colour packed or boxed. */
    @JvmStatic
    fun border(modifier: Modifier, width: Number, color: Any, shape: Shape): Modifier = modifier.border(width.toFloat().dp, colorOf(color), shape)

    /** LazyLayout(itemProvider as () -> LazyLayoutItemProvider, modifier, prefetchState, measurePolicy) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    fun lazyLayout(
        itemProvider: Function0<*>, modifier: Modifier, prefetchState: LazyLayoutPrefetchState?,
        measurePolicy: Function2<*, *, *>, composer: Composer, changed: Int
    ) {
        invokeComposable(composer, changed) {
            LazyLayout(itemProvider as () -> LazyLayoutItemProvider, modifier, prefetchState, measurePolicy as LazyLayoutMeasureScope.(Constraints) -> MeasureResult)
        }
    }

    /**
     * The lazy layouts' scrolling container (scrollingContainer in foundation 1.7; scrollableArea
     * with the platform overscroll since 1.8).
     */
    @JvmStatic
    fun lazyScrollingContainer(
        modifier: Modifier, state: ScrollableState, orientation: Orientation, enabled: Boolean, reverseScrolling: Boolean,
        flingBehavior: FlingBehavior?, interactionSource: MutableInteractionSource?, composer: Composer
    ): Modifier =
        composeValue(composer, 0) {
            modifier.scrollableArea(state, orientation, rememberOverscrollEffect(), enabled, reverseScrolling, flingBehavior, interactionSource)
        }

    /**
     * Modifier.lazyLayoutSemantics(itemProviderLambda, state, orientation, userScrollEnabled,
     * reverseScrolling); since foundation 1.8 it is composable, so the composer comes last.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    internal fun lazyLayoutSemantics(
        modifier: Modifier, itemProvider: Function0<*>, state: LazyLayoutSemanticState, orientation: Orientation, userScrollEnabled: Boolean,
        reverseScrolling: Boolean, composer: Composer,
    ): Modifier =
        composeValue(composer, 0) { modifier.lazyLayoutSemantics(itemProvider as () -> LazyLayoutItemProvider, state, orientation, userScrollEnabled, reverseScrolling) }

    /** throwIllegalArgumentException(message) */
    @JvmStatic
    fun throwIllegalArgumentException(message: String) {
        androidx.compose.ui.internal.throwIllegalArgumentException(message)
    }
}
