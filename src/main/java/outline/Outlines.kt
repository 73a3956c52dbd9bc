/*
 * Layout-node helpers that ListItemContent calls; each forwards to ComposeRuntime.
 */
// ComposeUiNode is the runtime's published-internal node interface, as in ComposeRuntime.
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
