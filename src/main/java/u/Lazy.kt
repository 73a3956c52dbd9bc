/*
 * Names that the minified code gives to androidx.compose.foundation.lazy: the list state and its
 * internal members, the item scope, and the lazy-list helpers that still exist in foundation 1.11.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package u

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListBeyondBoundsState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.AwaitFirstLayoutModifier
import androidx.compose.foundation.lazy.layout.LazyLayoutBeyondBoundsInfo
import androidx.compose.foundation.lazy.layout.LazyLayoutItemAnimator
import androidx.compose.foundation.lazy.layout.LazyLayoutPrefetchState
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.RemeasurementModifier

typealias y_2 = LazyListState
/** LazyItemScope (merged with LazyItemScopeImpl) */
typealias c_2 = LazyItemScope
/** LazyListBeyondBoundsState(state, beyondBoundsItemCount) */
internal typealias e_2 = LazyListBeyondBoundsState

/** LazyLayoutSemanticState(state, isVertical) */
internal fun d_2(state: LazyListState, isVertical: Boolean): LazyLayoutSemanticState =
    androidx.compose.foundation.lazy.LazyLayoutSemanticState(state, isVertical)

// LazyListState's internal members.
internal val LazyListState.k: RemeasurementModifier get() = remeasurementModifier
internal val LazyListState.l: AwaitFirstLayoutModifier get() = awaitLayoutModifier
internal val LazyListState.n_3: LazyLayoutBeyondBoundsInfo get() = beyondBoundsInfo
internal val LazyListState.m_3: LazyLayoutItemAnimator<*> get() = itemAnimator
internal val LazyListState.f: MutableInteractionSource get() = internalInteractionSource
internal val LazyListState.o_3: LazyLayoutPrefetchState get() = prefetchState

/** LazyLayoutItemAnimator.modifier */
internal val LazyLayoutItemAnimator<*>.i: Modifier get() = modifier
