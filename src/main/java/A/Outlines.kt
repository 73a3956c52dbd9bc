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

object j0_2 {
    /** The tail of Updater.set(compositeKeyHash, SetCompositeKeyHash): remember the hash, then apply it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    internal fun r(hash: Int, composer: Composer, value: Int, setter: Function2<ComposeUiNode, *, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as ComposeUiNode.(Int) -> Unit)
    }

    /** rememberCoroutineScope(): wraps the scope in its canceller and remembers it. */
    @JvmStatic
    internal fun e(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
        val canceller = CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(canceller)
        return canceller
    }

    /** Three group ends in a row: end(first), end(second), end(third); end(true) ends a node. */
    @JvmStatic
    fun u(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (isNode in booleanArrayOf(first, second, third)) {
            if (isNode) composer.endNode() else composer.endReplaceGroup()
        }
    }

    @JvmStatic
    fun j(a: String?, b: String?, c: String?): String = a + b + c

    @JvmStatic
    fun n(builder: StringBuilder, a: String?, b: String?): String = builder.append(a).append(b).toString()

    @JvmStatic
    fun g(value: Int, prefix: String?): String = prefix + value
}

/**
 * The derived-state block of rememberLazyListItemProviderLambda, { LazyListIntervalContent(content) }
 * over the latest content; the minifier put a class number first.
 */
@Suppress("UNUSED_PARAMETER")
internal class w_2(classId: Int, private val latestContent: State<LazyListScope.() -> Unit>) : () -> LazyListIntervalContent {
    override fun invoke(): LazyListIntervalContent = LazyListIntervalContent(latestContent.value)
}
