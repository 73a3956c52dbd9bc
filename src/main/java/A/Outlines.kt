/*
 * The minifier's outline class: snippets of compiled code it hoisted into static functions (the
 * composite-key-hash update of a layout node, remembering rememberCoroutineScope()'s canceller, runs
 * of group ends, string concatenations), and ViewModelProvider under its minified name.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package A

import androidx.compose.runtime.Composer
import androidx.compose.foundation.lazy.LazyListIntervalContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.State
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope

typealias q0_2 = ViewModelProvider

/** get(modelClass) */
fun <T : ViewModel> ViewModelProvider.l(modelClass: KClass<T>): T = get(modelClass)

/**
 * The derived-state block of rememberLazyListItemProviderLambda, { LazyListIntervalContent(content) }
 * over the latest content; the minifier put a class number first.
 */
@Suppress("UNUSED_PARAMETER")
internal class w_2(classId: Int, private val latestContent: State<LazyListScope.() -> Unit>) : () -> LazyListIntervalContent {
    override fun invoke(): LazyListIntervalContent = LazyListIntervalContent(latestContent.value)
}
