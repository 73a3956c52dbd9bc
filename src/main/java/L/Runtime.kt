/*
 * Names that the minified code gives to the Compose runtime (androidx.compose.runtime): type
 * aliases, the merged static holders, and the composer members it calls by their short names.
 * A Kotlin file that calls the composer members imports them from this package.
 */
@file:Suppress("NOTHING_TO_INLINE", "INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(InternalComposeApi::class)

package L

import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocal
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.node.ComposeUiNode
import app.screens2.invokeComposable
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope

typealias m_2 = Composer
/** The concrete composer of the older runtime; 1.11 splits it, so the interface stands for it. */
typealias q_2 = Composer
typealias f0_2<T> = MutableState<T>
typealias a1_2<T> = State<T>
typealias b1_2<T> = ProvidableCompositionLocal<T>
typealias t0 = ProvidedValue<*>
typealias q0_2 = CompositionLocalMap
/** The older runtime narrowed endRestartGroup() to RecomposeScopeImpl; its field d is the restart block. */
typealias u0_2 = ScopeUpdateScope
internal typealias z_2 = CompositionScopedCoroutineScopeCanceller

/** Composer.Empty, the "nothing remembered yet" sentinel. */
object l_2 {
    @JvmField
    val a: Any = Composer.Empty
}

/** The two SnapshotMutationPolicy singletons. */
object X_2 {
    @JvmField
    val i: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()

    @JvmField
    val g: SnapshotMutationPolicy<Any?> = referentialEqualityPolicy()
}

/** DerivedSnapshotState(calculation, policy): the state derivedStateOf(policy, calculation) makes. */
fun G(policy: SnapshotMutationPolicy<Any?>, calculation: () -> Any?): State<Any?> = derivedStateOf(policy, calculation)

/** Runtime top-level functions that the minifier merged into one class. */
object d_2 {
    @JvmStatic
    fun Y(changed: Int): Int = updateChangedFlags(changed)

    /** Updater.set: stores value in the node through setter when inserting or when it changed. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    internal fun U(composer: Composer, setter: Function2<ComposeUiNode, *, Unit>, value: Any?) {
        Updater<ComposeUiNode>(composer).set(value, setter as ComposeUiNode.(Any?) -> Unit)
    }

    @JvmStatic
    fun <T> M(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)

    /** M with the policy typed as the decompiled Kotlin holds it (an X_2 read as Any). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> M(value: T, policy: Any): MutableState<T> = mutableStateOf(value, policy as SnapshotMutationPolicy<T>)

    /** createCompositionCoroutineScope with the empty context, as rememberCoroutineScope() calls it. */
    @JvmStatic
    fun A(composer: Composer): CoroutineScope = androidx.compose.runtime.createCompositionCoroutineScope(EmptyCoroutineContext, composer)

    @JvmStatic
    fun L(value: Int): MutableIntState = mutableIntStateOf(value)

    @JvmStatic
    fun <T> Q(value: T, composer: Composer): State<T> {
        var state: State<T>? = null
        invokeComposable(composer, 0) { state = rememberUpdatedState(value) }
        return state!!
    }

    /** CompositionLocalProvider(value, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(value: ProvidedValue<*>, content: Function2<Composer, Int, *>, composer: Composer, changed: Int) {
        invokeComposable(composer, changed) { CompositionLocalProvider(value, content as @androidx.compose.runtime.Composable () -> Unit) }
    }

    /** CompositionLocalProvider(*values, content). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(values: Array<ProvidedValue<*>>, content: Function2<Composer, Int, *>, composer: Composer, changed: Int) {
        invokeComposable(composer, changed) { CompositionLocalProvider(*values, content = content as @androidx.compose.runtime.Composable () -> Unit) }
    }

    /** LaunchedEffect(key1, block). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(composer: Composer, block: Function2<*, *, *>, key1: Any?) {
        invokeComposable(composer, 0) { LaunchedEffect(key1, block as suspend CoroutineScope.() -> Unit) }
    }

    /** LaunchedEffect(key1, key2, block). */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun g(key1: Any?, key2: Any?, block: Function2<*, *, *>, composer: Composer) {
        invokeComposable(composer, 0) { LaunchedEffect(key1, key2, block as suspend CoroutineScope.() -> Unit) }
    }
}

// Composer members under their minified names.
inline fun Composer.V(key: Int): Composer = startRestartGroup(key)
inline fun Composer.t(): ScopeUpdateScope? = endRestartGroup()
inline fun Composer.T(key: Int) = startReplaceGroup(key)
@Suppress("DEPRECATION")
inline fun Composer.U(key: Int) = startReplaceableGroup(key)
/** The older composer's end(isNode): end(false) closes a replace group, end(true) a node. */
inline fun Composer.p(isNode: Boolean) = if (isNode) endNode() else endReplaceGroup()
inline fun Composer.K(): Any? = rememberedValue()
inline fun Composer.d0(value: Any?) = updateRememberedValue(value)
inline fun Composer.f(value: Any?): Boolean = changed(value)
inline fun Composer.h(value: Any?): Boolean = changedInstance(value)
inline fun Composer.g(value: Boolean): Boolean = changed(value)
inline fun Composer.d(value: Int): Boolean = changed(value)
inline fun Composer.B(): Boolean = skipping
inline fun Composer.O() = skipToGroupEnd()
inline val Composer.O: Boolean get() = inserting
@Suppress("DEPRECATION")
inline val Composer.P: Int get() = compoundKeyHash
/** compoundKeyHash, as the decompiled Kotlin names it. */
@Suppress("DEPRECATION")
inline val Composer.compositeKeyHash: Int get() = compoundKeyHash
inline fun Composer.m(): CompositionLocalMap = currentCompositionLocalMap
inline fun Composer.X() = startReusableNode()
inline fun <T> Composer.l(noinline factory: () -> T) = createNode(factory)
inline fun Composer.g0() = useNode()
inline fun <T> Composer.k(local: CompositionLocal<T>): T = consume(local)

/** ScopeUpdateScope.updateScope(block), written as the older RecomposeScopeImpl's block field. */
@Suppress("UNCHECKED_CAST")
var ScopeUpdateScope.d: Function2<*, *, *>?
    get() = throw UnsupportedOperationException("write-only: the restart block is kept by the runtime")
    set(value) = updateScope(value as (Composer, Int) -> Unit)

/** CompositionScopedCoroutineScopeCanceller.coroutineScope */
internal inline val CompositionScopedCoroutineScopeCanceller.d: CoroutineScope get() = coroutineScope

/** ProvidableCompositionLocal.provides(value) */
inline fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)

/** A class the minifier merged; class number 1 is the vector PathBuilder of an inlined icon getter. */
object Z0_2 {
    @Suppress("UNUSED_PARAMETER")
    operator fun invoke(classId: Int): androidx.compose.ui.graphics.vector.PathBuilder = androidx.compose.ui.graphics.vector.PathBuilder()
}

// PathBuilder members under their minified names.
@Suppress("UNCHECKED_CAST")
val androidx.compose.ui.graphics.vector.PathBuilder.e: MutableList<androidx.compose.ui.graphics.vector.PathNode>
    get() = nodes as MutableList<androidx.compose.ui.graphics.vector.PathNode>
fun androidx.compose.ui.graphics.vector.PathBuilder.e(dx: Float, dy: Float) = lineToRelative(dx, dy)
fun androidx.compose.ui.graphics.vector.PathBuilder.c(dx1: Float, dy1: Float, dx2: Float, dy2: Float, dx3: Float, dy3: Float) =
    curveToRelative(dx1, dy1, dx2, dy2, dx3, dy3)
fun androidx.compose.ui.graphics.vector.PathBuilder.d(x: Float, y: Float) = lineTo(x, y)
