/*
 * ComposeUiNode.Companion (androidx.compose.ui.node) under the minified names: the node factory and
 * the setters that Layout applies through the composer.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package w0

import androidx.compose.ui.node.ComposeUiNode

/** The declared type of the setters (Function2<ComposeUiNode, T, Unit>). */
internal typealias h_2 = Function2<ComposeUiNode, Nothing, Unit>
/** The declared type of ComposeUiNode.Constructor. */
internal typealias i_2 = () -> ComposeUiNode

internal object j_2 {
    @JvmField val b: () -> ComposeUiNode = ComposeUiNode.Constructor
    @JvmField val d: h_2 = ComposeUiNode.SetModifier
    @JvmField val e: h_2 = ComposeUiNode.SetResolvedCompositionLocals
    @JvmField val f: h_2 = ComposeUiNode.SetMeasurePolicy
    @JvmField val g: h_2 = ComposeUiNode.SetCompositeKeyHash
}
