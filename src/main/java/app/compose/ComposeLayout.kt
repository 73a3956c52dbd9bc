/*
 * androidx.compose.foundation.layout composables in the shape the compiled code calls them (composer
 * and flags passed by hand): the Column and Row measure policies, FlowRow and Spacer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.FlowRowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import app.screens2.composeValue
import app.screens2.invokeComposable
import app.screens2.scopedContent

/**
 * Foundation layout calls for the compiled Java, each taking the composer it must run under. The
 * measure policies are returned values, so they go through composeValue; FlowRow and Spacer return
 * nothing, so they go through invokeComposable, each with the composer and flags its caller
 * passed.
 */
object ComposeLayout {
    /** columnMeasurePolicy(verticalArrangement, horizontalAlignment) */
    @JvmStatic
    fun columnMeasurePolicy(verticalArrangement: Arrangement.Vertical, horizontalAlignment: Alignment.Horizontal, composer: Composer, changed: Int): MeasurePolicy =
        composeValue(composer, changed) { androidx.compose.foundation.layout.columnMeasurePolicy(verticalArrangement, horizontalAlignment) }

    /** rowMeasurePolicy(horizontalArrangement, verticalAlignment) */
    @JvmStatic
    fun rowMeasurePolicy(horizontalArrangement: Arrangement.Horizontal, verticalAlignment: Alignment.Vertical, composer: Composer, changed: Int): MeasurePolicy =
        composeValue(composer, changed) { androidx.compose.foundation.layout.rowMeasurePolicy(horizontalArrangement, verticalAlignment) }

    /**
     * FlowRow(modifier, horizontalArrangement, verticalArrangement, maxItemsInEachRow, maxLines,
     * overflow, content); in defaults a set bit i keeps the default of parameter i.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun flowRow(
        modifier: Modifier?, horizontalArrangement: Arrangement.Horizontal, verticalArrangement: Arrangement.Vertical,
        maxItemsInEachRow: Int, maxLines: Int, overflow: Any?, content: Function3<*, *, *, *>, composer: Composer,
        changed: Int, defaults: Int
    ) {
        // Bits 0 to 4 of defaults cover modifier through maxLines. overflow is never read, so
        // FlowRow uses its own default for it. With defaults = 25 (bits 0, 3 and 4), the row gets
        // Modifier and Int.MAX_VALUE for both limits but keeps the given arrangements. A null
        // modifier is only allowed when bit 0 is set, since !! throws otherwise.
        invokeComposable(composer, changed) {
            // content arrives as a raw three-argument function; scopedContent<FlowRowScope> gives
            // FlowRow the FlowRowScope content type it takes.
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

    /** Spacer(modifier) */
    @JvmStatic
    fun spacer(composer: Composer, modifier: Modifier) {
        // Unlike the other members, the composer comes first and no flags are passed, so Spacer
        // runs with changed 0.
        invokeComposable(composer, 0) { Spacer(modifier) }
    }
}
