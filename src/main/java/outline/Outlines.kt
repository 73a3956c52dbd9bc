/*
 * The minifier's outline class under the name ListItemContent imports; its members are A.j0_2's.
 */
// ComposeUiNode is the runtime's published-internal node interface, as in A.j0_2.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package outline

import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import app.compose.ComposeRuntime

object Outlines {
    /** The composite-key-hash update of a layout node (ComposeRuntime.setCompositeKeyHash). */
    internal fun updateCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<ComposeUiNode, *, Unit>) =
        ComposeRuntime.setCompositeKeyHash(hash, composer, value, setter)
}
