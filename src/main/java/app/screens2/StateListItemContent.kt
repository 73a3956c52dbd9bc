/*
 * The row content of a list whose rows read and write one state: FeedListItemContent of the given kind
 * for the item at the index. StateValueSetter's kind 22 builds the workout log's day chips with it.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

class StateListItemContent(private val items: List<*>, private val state: MutableState<*>, private val kind: Int) :
    (LazyItemScope, Int, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) =
        invokeComposable(composer, changed) { FeedListItemContent(kind, items, index, state as MutableState<Int>) }
}
