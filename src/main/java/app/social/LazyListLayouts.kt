/*
 * LazyColumn in the explicit-composer form that SocialScreens calls, and the receiver type of its
 * sheet contents.
 */
package app.social

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.screens2.invokeComposable
import app.screens2.keepsDefault

/**
 * Sheet contents get Column's receiver, since SheetScope is only another name for ColumnScope.
 */
typealias SheetScope = ColumnScope

object LazyListLayouts {
    /**
     * The unchecked cast is on content, which arrives as an untyped Function1 and is called with
     * the LazyListScope receiver.
     */
    @Suppress("UNCHECKED_CAST")
    /** LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior, userScrollEnabled, content). */
    fun lazyColumn(
        modifier: Modifier?, state: LazyListState?, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: Function1<*, *>, composer: Composer?, changed: Int, defaults: Int,
    ) = invokeComposable(composer, changed) {
        // reverse is true only when reverseLayout is true and keepsDefault(3) is false. It also
        // picks the arrangement fallback below: Bottom when reversed, Top otherwise.
        val reverse = !defaults.keepsDefault(3) && reverseLayout
        // A null argument falls back to Modifier, zero padding, Alignment.Start or
        // ScrollableDefaults.flingBehavior(). The state is a remembered LazyListState when it is
        // null or when keepsDefault(1) holds. Scrolling stays enabled whenever keepsDefault(7)
        // holds, whatever userScrollEnabled says.
        LazyColumn(
            modifier ?: Modifier,
            if (defaults.keepsDefault(1) || state == null) rememberLazyListState() else state,
            contentPadding ?: PaddingValues(0.dp),
            reverse,
            verticalArrangement ?: if (reverse) Arrangement.Bottom else Arrangement.Top,
            horizontalAlignment ?: Alignment.Start,
            flingBehavior ?: androidx.compose.foundation.gestures.ScrollableDefaults.flingBehavior(),
            defaults.keepsDefault(7) || userScrollEnabled,
        ) { (content as (LazyListScope) -> Any?)(this) }
    }
}
