/*
 * Runs a composable lambda with a composer that the caller holds, for the call sites that
 * pass (composer, changed) by hand instead of calling a composable. Every explicit-composer form in
 * the app goes through it.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda

/**
 * At run time a `@Composable () -> Unit` is a `(Composer, Int) -> Unit`. Only bit 0 of changed (force)
 * is passed on: the other bits describe the caller's parameters, not the lambda's captures, and would
 * let the lambda skip with stale captures; the composables it calls compare their own arguments.
 */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(composer: Any?, changed: Int, content: @Composable () -> Unit) {
    ((content as Any) as (Composer, Int) -> Unit).invoke(composer as Composer, changed and 1)
}

/** invokeComposable for a composable that returns a value: runs read with the held composer and returns what it gives. */
@Suppress("UNCHECKED_CAST")
fun <T> composeValue(composer: Any?, changed: Int, read: @Composable () -> T): T =
    ((read as Any) as (Composer, Int) -> T).invoke(composer as Composer, changed and 1)

/**
 * A content lambda with a receiver (`@Composable S.() -> Unit`), from either a Kotlin lambda or the
 * runtime's ComposableLambda that the explicit-composer code builds. The latter implements every function
 * arity at once, so Kotlin's checked cast to a three-argument function type refuses it.
 */
@Suppress("UNCHECKED_CAST")
fun <S> scopedContent(content: Any): @Composable S.() -> Unit =
    if (content is ComposableLambda) ({ content.invoke(this, currentComposer, 1) }) else content as @Composable S.() -> Unit

/**
 * LazyListScope's items and item with the row content as the runtime's ComposableLambda, which the
 * explicit-composer list builders make with composableLambdaInstance (the lambda invokes the block it wraps).
 */
fun LazyListScope.items(count: Int, key: ((Int) -> Any)? = null, contentType: (Int) -> Any? = { null }, itemContent: ComposableLambda) =
    items(count, key, contentType) { index -> itemContent.invoke(this, index, currentComposer, 1) }

fun LazyListScope.item(key: Any? = null, contentType: Any? = null, content: ComposableLambda) =
    item(key, contentType) { content.invoke(this, currentComposer, 1) }
