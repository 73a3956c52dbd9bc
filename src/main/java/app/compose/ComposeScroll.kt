/*
 * ScrollKt members and the lazy layouts' beyond-bounds modifier in the shape the compiled code calls
 * them.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsState
import androidx.compose.foundation.lazy.layout.lazyLayoutBeyondBoundsModifier
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.LayoutDirection
import app.screens2.composeValue

object ComposeScroll {
    /** rememberScrollState() */
    @JvmStatic
    fun rememberScrollState(composer: Composer): ScrollState =
        composeValue(composer, 0) { androidx.compose.foundation.rememberScrollState() }

    /**
     * Modifier.lazyLayoutBeyondBoundsModifier(state, beyondBoundsInfo, reverseLayout, layoutDirection,
     * orientation, enabled); since foundation 1.8 it takes no composer and reads the layout direction
     * itself.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    internal fun lazyLayoutBeyondBounds(
        modifier: Modifier, state: LazyLayoutBeyondBoundsState, beyondBoundsInfo: LazyLayoutBeyondBoundsInfo, reverseLayout: Boolean,
        layoutDirection: LayoutDirection, orientation: Orientation, enabled: Boolean, composer: Composer, changed: Int
    ): Modifier = if (!enabled) modifier else modifier.lazyLayoutBeyondBoundsModifier(state, beyondBoundsInfo, reverseLayout, orientation)

    /** Modifier.verticalScroll(state) */
    @JvmStatic
    fun verticalScroll(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
