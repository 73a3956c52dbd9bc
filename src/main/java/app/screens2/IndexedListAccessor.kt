/*
 * What the compiled items(list) of a lazy list hands on: the content type of the row at an index,
 * and the rows' content when the decompiled code built it with composableLambdaInstance.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * items(list)'s content type of the row at an index: the default content type of the list's item,
 * which is null. The kind tells the lists apart; [items] is the list.
 */
@Suppress("unused")
class IndexedListAccessor(private val kind: Int, private val items: List<*>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = null
}

/** items(count, key, contentType, itemContent) with the row content as the runtime's composable lambda. */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: ComposableLambda) =
    items(count, key, contentType) { index -> itemContent.invoke(this, index, currentComposer, 0) }
