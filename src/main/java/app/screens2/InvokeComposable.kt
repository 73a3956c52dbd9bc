/*
 * Runs a composable lambda with a composer that the caller holds, for the decompiled call sites that
 * pass (composer, changed) by hand instead of calling a composable. Every explicit-composer form in
 * the app goes through it.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * At run time a `@Composable () -> Unit` is a `(Composer, Int) -> Unit`. Only bit 0 of changed (force)
 * is passed on: the other bits describe the caller's parameters, not the lambda's captures, and would
 * let the lambda skip with stale captures; the composables it calls compare their own arguments.
 */
@Suppress("UNCHECKED_CAST")
fun invokeComposable(composer: Any?, changed: Int, content: @Composable () -> Unit) {
    ((content as Any) as (Composer, Int) -> Unit).invoke(composer as Composer, changed and 1)
}
