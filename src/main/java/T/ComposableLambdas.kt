/*
 * ComposableLambdaKt (androidx.compose.runtime.internal) under the minified name; a_2, the lambda
 * class, is the Java class beside this file.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package T

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.rememberComposableLambda
import app.screens2.invokeComposable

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
