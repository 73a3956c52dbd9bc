/*
 * The parts of foundation's LazyList that SocialScreens.LazyList (a copy of it) builds: the
 * measure policy and the restart block. foundation 1.11 keeps the measure policy in the private
 * rememberLazyListMeasurePolicy, so lazyListMeasurePolicy constructs that function's own policy
 * class by reflection, with the arguments the copy passes (its sticky-headers flag becomes 1.11's
 * sticky placement).
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.social

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasurePolicy
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.layout.StickyItemsPlacement
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.unit.Constraints
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.updateChangedFlags

private val measurePolicyClass by lazy {
    Class.forName("androidx.compose.foundation.lazy.LazyListKt\$rememberLazyListMeasurePolicy\$1\$1").declaredConstructors.single()
        .apply { isAccessible = true }
}

/** The measure policy of rememberLazyListMeasurePolicy, as the function type LazyLayout takes. */
fun lazyListMeasurePolicy(
    state: LazyListState, isVertical: Boolean, contentPadding: PaddingValues, reverseLayout: Boolean, itemProvider: Function0<*>,
    verticalArrangement: Arrangement.Vertical?, horizontalArrangement: Arrangement.Horizontal?, stickyHeaders: Boolean,
    beyondBoundsItemCount: Int, coroutineScope: CoroutineScope, graphicsContext: GraphicsContext,
    horizontalAlignment: Alignment.Horizontal?, verticalAlignment: Alignment.Vertical?,
): Function2<LazyLayoutMeasureScope, Constraints, MeasureResult> {
    val policy = measurePolicyClass.newInstance(
        state, isVertical, contentPadding, reverseLayout, itemProvider, verticalArrangement, horizontalArrangement,
        beyondBoundsItemCount, coroutineScope, graphicsContext, if (stickyHeaders) StickyItemsPlacement.StickToTopPlacement else null,
        horizontalAlignment, verticalAlignment,
    ) as LazyLayoutMeasurePolicy
    return object : Function2<LazyLayoutMeasureScope, Constraints, MeasureResult> {
        override fun invoke(scope: LazyLayoutMeasureScope, constraints: Constraints) = with(policy) { scope.measure(constraints) }
    }
}

/** LazyList's restart block: runs it again with the arguments it was called with. */
class LazyListRestart(
    private val modifier: Modifier, private val state: LazyListState, private val contentPadding: PaddingValues,
    private val reverseLayout: Boolean, private val isVertical: Boolean, private val flingBehavior: FlingBehavior,
    private val userScrollEnabled: Boolean, private val beyondBoundsCount: Int, private val horizontalAlignment: Alignment.Horizontal?,
    private val verticalArrangement: Arrangement.Vertical?, private val verticalAlignment: Alignment.Vertical?,
    private val horizontalArrangement: Arrangement.Horizontal?, private val content: Function1<androidx.compose.foundation.lazy.LazyListScope, Unit>, private val changed: Int,
    private val changed1: Int, private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) = SocialScreens.LazyList(
        modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled, beyondBoundsCount,
        horizontalAlignment, verticalArrangement, verticalAlignment, horizontalArrangement, content, composer,
        updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults,
    )
}
