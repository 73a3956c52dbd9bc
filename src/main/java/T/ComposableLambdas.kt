/*
 * The composable-lambda classes of the Compose runtime (androidx.compose.runtime.internal) under the
 * names the minified code uses.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package T

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import app.screens2.invokeComposable

/**
 * ComposableLambdaImpl(key, tracked, block), built by the app's static lambda singletons. The runtime
 * class is final, so this one is the runtime's own lambda made by composableLambdaInstance.
 */
class a_2(key: Int, block: Any, tracked: Boolean) : ComposableLambda by composableLambdaInstance(key, tracked, block)

/** ComposableLambdaKt */
object b_2 {
    /** rememberComposableLambda(key, tracked = true, block) */
    @JvmStatic
    fun b(key: Int, block: Any, composer: Composer): ComposableLambda {
        var lambda: ComposableLambda? = null
        invokeComposable(composer, 0) { lambda = rememberComposableLambda(key, true, block) }
        return lambda!!
    }
}
