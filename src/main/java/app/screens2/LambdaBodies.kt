/*
 * The bodies of ComposableSingletons' five lambdas. No file
 * holds them or calls those singletons, so nothing says what they draw: each draws
 * nothing.
 */
package app.screens2

import androidx.compose.runtime.Composer

enum class LambdaBodies : (Composer, Int) -> Unit {
    body1, body2, body3, body4, body5;

    override fun invoke(composer: Composer, changed: Int) {}
}
