/*
 * androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState under the minified name.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package w

internal typealias I_2 = androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
