/*
 * Names that the minified code gives to androidx.compose.foundation.layout (arrangements, the
 * Row/Column/Box measure policies, scopes, padding values, FlowRow, Spacer, insets padding). Dp values
 * come as their Float where the compiled code passes them so.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package t

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.screens2.invokeComposable
import app.screens2.scopedContent

typealias f = Arrangement.Horizontal
typealias h_2 = Arrangement.Vertical
/** RowMeasurePolicy; 1.11's rowMeasurePolicy returns it as a MeasurePolicy. */
typealias j0_2 = MeasurePolicy
typealias e0_2 = PaddingValues
/** ColumnScope (merged with ColumnScopeInstance, the scope Column hands its content) */
typealias x_2 = ColumnScope

/** RowScopeInstance: a is the instance, the RowScope Row hands its content. */
object l0_2 {
    @JvmField
    val a: RowScope = RowScopeInstance
}

/** PaddingValues(start, top, end, bottom) */
fun e0_2(start: Dp, top: Dp, end: Dp, bottom: Dp): PaddingValues = PaddingValues(start, top, end, bottom)

/** Arrangement's values, and spacedBy. */
object j_2 {
    @JvmField val a: Arrangement.Horizontal = Arrangement.Start
    @JvmField val c: Arrangement.Vertical = Arrangement.Top
    @JvmField val e: Arrangement.HorizontalOrVertical = Arrangement.Center

    @JvmStatic
    fun h(space: Number): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space.toFloat().dp)

    fun h(space: Dp): Arrangement.HorizontalOrVertical = Arrangement.spacedBy(space)
}

/** ColumnKt: columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
object u_2 {
    @JvmStatic
    fun a(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy {
        var policy: MeasurePolicy? = null
        invokeComposable(composer, changed) { policy = columnMeasurePolicy(verticalArrangement, horizontalAlignment) }
        return policy!!
    }
}

/** RowKt: rowMeasurePolicy(horizontalArrangement, verticalAlignment) */
object i0_2 {
    @JvmStatic
    fun b(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy {
        var policy: MeasurePolicy? = null
        invokeComposable(composer, changed) { policy = rowMeasurePolicy(horizontalArrangement, verticalAlignment) }
        return policy!!
    }
}

/** BoxKt: maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints) */
object o_2 {
    @JvmStatic
    fun e(alignment: Alignment, propagateMinConstraints: Boolean): MeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints)
}

/** RowScope.weight(Modifier, weight, fill) with the Modifier receiver dropped. */
fun RowScope.a(weight: Float, fill: Boolean): Modifier = Modifier.weight(weight, fill)


/** FlowLayoutKt */
object I_2 {
    /**
     * FlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines,
     * overflow, content); in defaults a set bit i keeps the default of parameter i.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun a(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical,
        maxItemsInEachRow: Int, maxLines: Int, overflow: Any?, content: Function3<*, *, *, *>, composer: Composer,
        changed: Int, defaults: Int
    ) {
        invokeComposable(composer, changed) {
            FlowRow(
                modifier = if (defaults and 1 != 0) Modifier else modifier!!,
                horizontalArrangement = if (defaults and 2 != 0) Arrangement.Start else horizontalArrangement,
                verticalArrangement = if (defaults and 4 != 0) Arrangement.Top else verticalArrangement,
                maxItemsInEachRow = if (defaults and 8 != 0) Int.MAX_VALUE else maxItemsInEachRow,
                maxLines = if (defaults and 16 != 0) Int.MAX_VALUE else maxLines,
                content = scopedContent<FlowRowScope>(content)
            )
        }
    }
}

/** SpacerKt and WindowInsetsPadding members. */
object c_2 {
    /** Spacer(modifier) */
    @JvmStatic
    fun b(composer: Composer, modifier: Modifier) {
        invokeComposable(composer, 0) { Spacer(modifier) }
    }

    /** Modifier.imePadding() */
    @JvmStatic
    fun h(modifier: Modifier): Modifier = modifier.imePadding()

    /** Modifier.navigationBarsPadding() */
    @JvmStatic
    fun j(modifier: Modifier): Modifier = modifier.navigationBarsPadding()
}
