/*
 * Compose runtime calls in the shape the compiled code makes them (composer and flags passed by
 * hand): the node-property update that Layout applies, and composables it calls with its own
 * composer, run through invokeComposable.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.compose

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.screens2.composeValue
import app.screens2.invokeComposable
import kotlinx.coroutines.CoroutineScope

object ComposeRuntime {
    /** The tail of Updater.set(compositeKeyHash, SetCompositeKeyHash): remember the hash, then apply it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    internal fun setCompositeKeyHash(hash: Int, composer: Composer, value: Int, setter: Function2<ComposeUiNode, *, Unit>) {
        composer.updateRememberedValue(hash)
        composer.apply(value, setter as ComposeUiNode.(Int) -> Unit)
    }

    /** rememberCoroutineScope(): wraps the scope in its canceller and remembers it. */
    @JvmStatic
    internal fun rememberScopeCanceller(scope: CoroutineScope, composer: Composer): CompositionScopedCoroutineScopeCanceller {
        val canceller = CompositionScopedCoroutineScopeCanceller(scope)
        composer.updateRememberedValue(canceller)
        return canceller
    }

    /** Three group ends in a row, for first, second and third: endNode() when true, endReplaceGroup() when false. */
    @JvmStatic
    fun endGroups(composer: Composer, first: Boolean, second: Boolean, third: Boolean) {
        for (isNode in booleanArrayOf(first, second, third)) {
            if (isNode) composer.endNode() else composer.endReplaceGroup()
        }
    }

    /** The boundary between two remember blocks: endNode() if isNode else endReplaceGroup(); startReplaceGroup(key); return rememberedValue() */
    @JvmStatic
    fun startNextReplaceGroup(composer: Composer, isNode: Boolean, key: Int): Any? {
        if (isNode) composer.endNode() else composer.endReplaceGroup()
        composer.startReplaceGroup(key)
        return composer.rememberedValue()
    }

    /** SaveableStateHolder.SaveableStateProvider(key, content) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun saveableStateProvider(holder: SaveableStateHolder, key: Any, content: Function2<Composer, Int, *>, composer: Composer, changed: Int) {
        invokeComposable(composer, changed) { holder.SaveableStateProvider(key, content as @androidx.compose.runtime.Composable () -> Unit) }
    }

    /** LocalViewModelStoreOwner.current */
    @JvmStatic
    fun localViewModelStoreOwner(composer: Composer): ViewModelStoreOwner? =
        composeValue(composer, 0) { LocalViewModelStoreOwner.current }

    /** rememberComposableLambda(key, tracked = true, block) */
    @JvmStatic
    fun rememberComposableLambda(key: Int, block: Any, composer: Composer): ComposableLambda =
        composeValue(composer, 0) { androidx.compose.runtime.internal.rememberComposableLambda(key, true, block) }

    /** Updater.set: stores value in the node through setter when inserting or when it changed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    internal fun setNodeValue(composer: Composer, setter: Function2<ComposeUiNode, *, Unit>, value: Any?) {
        Updater<ComposeUiNode>(composer).set(value, setter as ComposeUiNode.(Any?) -> Unit)
    }

    @JvmStatic
    fun <T> rememberUpdatedState(value: T, composer: Composer): State<T> =
        composeValue(composer, 0) { androidx.compose.runtime.rememberUpdatedState(value) }

    /** CompositionLocalProvider(value, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun provideLocal(value: ProvidedValue<*>, content: Function2<Composer, Int, *>, composer: Composer, changed: Int) {
        invokeComposable(composer, changed) { CompositionLocalProvider(value, content as @androidx.compose.runtime.Composable () -> Unit) }
    }

    /** CompositionLocalProvider(*values, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun provideLocals(values: Array<ProvidedValue<*>>, content: Function2<Composer, Int, *>, composer: Composer, changed: Int) {
        invokeComposable(composer, changed) { CompositionLocalProvider(*values, content = content as @androidx.compose.runtime.Composable () -> Unit) }
    }

    /** LaunchedEffect(key1, block). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(composer: Composer, block: Function2<*, *, *>, key1: Any?) {
        invokeComposable(composer, 0) { LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit) }
    }

    /** LaunchedEffect(key1, key2, block). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun launchedEffect(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) {
        invokeComposable(composer, 0) { LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }
    }
}
