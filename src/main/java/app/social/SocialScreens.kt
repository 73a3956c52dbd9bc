/*
 * Builds the screens of a gym social feed in Jetpack Compose (news, post detail with a comment
 * box, saved items, user search, story viewer, user row), providers that wrap content in saveable
 * and view-model holders, and plain helpers for stories, pointer input, a trie encoder, scroll
 * checks and curve fitting. Each composable folds the caller's changed bits into its own
 * comparisons. It calls composer.skipToGroupEnd() instead of its body when every slot reads as unchanged and
 * composer.skipping is true. Otherwise it emits nodes, rebuilding a lambda or state only when
 * composer.rememberedValue() returns the Composer.Empty sentinel or an input changed. Finally it stores a capturing
 * object through updateScope on the scope composer.endRestartGroup() returns.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.social

import androidx.compose.foundation.layout.FillElement
import java.lang.ref.WeakReference
import org.json.JSONObject
import ui.AppColors
import ui.CommonUi
import ui.UserRowDefaults
import app.screens2.Components
import app.screens2.FeedComposables
import ui.PostScreenRestartLambda
import ui.JsonUtils
import app.screens2.LoadController
import app.screens2.LoadNewsFeed
import app.screens2.LoadPostComments
import app.screens2.LoadPostJob
import ui.SavedPostsContent
import ui.NavRestartLambda
import app.screens2.NavigateAction
import ui.PostDetailContent
import app.screens2.SavedFetcher
import ui.SendCommentAction
import ui.StateClearAction
import app.screens2.StateSetter
import app.screens2.StoryProgressTask
import ui.StoryViewerContent
import ui.StoryViewerRestartLambda
import ui.UserRowRestartLambda
import app.screens2.UserSearchTask
import androidx.compose.ui.input.pointer.util.addPointerInputChange
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.createCompositionCoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.referentialEqualityPolicy
import androidx.compose.runtime.derivedStateOf
import app.compose.ComposeRuntime
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import app.compose.ComposeLayout
import app.compose.Material3
import androidx.compose.foundation.lazy.LazyItemScopeImpl
import androidx.compose.foundation.lazy.LazyListBeyondBoundsState
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.lazy.layout.LazyLayoutSemanticState
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.DefaultFillType
import androidx.compose.ui.platform.LocalGraphicsContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.platform.LocalScrollCaptureInProgress
import androidx.compose.ui.unit.Constraints
import okio.Buffer
import okio.ByteString
import app.compose.ComposeUi
import app.compose.ComposeFoundation
import app.compose.ComposeScroll
import app.screens2.NoOpClick
import app.screens2.LazyListContent
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.unit.LayoutDirection
import kotlin.reflect.KProperty0
import androidx.compose.ui.window.DialogProperties
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.internal.throwIllegalArgumentException
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.internal.DefaultViewModelProviderFactory
import androidx.navigation.compose.BackStackEntryIdViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.draw.clip
import app.compose.colorOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.GraphicsContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.sp
import app.compose.ComposeModifiers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import app.compose.ComposableLambdaAdapter
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController
import androidx.navigation.NavBackStackEntry
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.runtime.State
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.MutableState

/**
 * Instance members are abstract and have no body here. All behaviour in this file sits in static
 * companion functions, which need no instance.
 */
abstract class SocialScreens {

    abstract fun resolve(name: String?, items: List<*>?): List<*>?

    abstract fun reset()

    companion object {

        @JvmStatic
        fun packToLong(value: Int): Long {
            // Puts value in the upper 32 bits and leaves the lower 32 bits zero. Example: 3 gives
            // 3 shl 32 = 12884901888. For -1, toLong sign-extends first, so the result is
            // 0xFFFFFFFF00000000.
            return (value.toLong() shl 32) or (0L and 0xffffffffL)
        }

        // Lays out a scrollable lazy container. It resolves its dirty bits, then builds or reuses
        // an item provider, a semantics object, a measure policy and a LazyListBeyondBoundsState helper, each rebuilt
        // only when the inputs it depends on changed. It then passes the modifier chain and the
        // policy to ComposeFoundation.lazyLayout. Parameters past the tenth keep their bits in changed1, and defaults
        // marks omitted alignments and arrangements.
        @JvmStatic
        fun LazyList(
            modifier: Modifier,
            state: LazyListState,
            contentPadding: PaddingValues,
            reverseLayout: Boolean,
            isVertical: Boolean,
            flingBehavior: FlingBehavior,
            userScrollEnabled: Boolean,
            beyondBoundsCount: Int,
            horizontalAlignment: Alignment.Horizontal?,
            verticalArrangement: Arrangement.Vertical?,
            verticalAlignment: Alignment.Vertical?,
            horizontalArrangement: Arrangement.Horizontal?,
            content: Function1<androidx.compose.foundation.lazy.LazyListScope, Unit>,
            composerParam: Composer?,
            changed: Int,
            changed1: Int,
            defaults: Int
        ) {
            // composerParam must be an Composer; the cast throws for any other type or for null.
            // Every composable here starts this way before calling composer.startRestartGroup with its own fixed
            // integer.
            val composer = composerParam as Composer
            composer.startRestartGroup(620764179)
            // Each parameter owns a three-bit slot in changed, holding v shl (3 × index) with v
            // being 2, 4 or 6. When the caller left a slot at zero, it is filled here with 4 if
            // composer.changed reports the value as changed and 2 if not. modifier's slot is mask 6, so
            // it adds 4 or 2; state's slot is mask 0x30 and adds 32 or 16.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(modifier)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(state)) 32 else 16)
            }
            if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changed(contentPadding)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                // Booleans go through composer.changed(Boolean) rather than composer.changed(Any?). reverseLayout's slot mask
                // is 0xc00, so it adds 2048 or 1024; isVertical, one slot higher, adds 16384 or
                // 8192.
                dirty = dirty or (if (composer.changed(reverseLayout)) 2048 else 1024)
            }
            if ((changed and 0x6000) == 0) {
                dirty = dirty or (if (composer.changed(isVertical)) 16384 else 8192)
            }
            if ((0x30000 and changed) == 0) {
                dirty = dirty or (if (composer.changed(flingBehavior)) 131072 else 65536)
            }
            if ((changed and 0x180000) == 0) {
                dirty = dirty or (if (composer.changed(userScrollEnabled)) 1048576 else 524288)
            }
            // The slot at 0x1c00000 belongs to beyondBoundsCount, which is never compared. It is
            // preset to 6 (0xc00000) so that it always passes the skip test below.
            var dirtyAll = dirty or 0xc00000
            val horizontalAlignmentDefault = defaults and 0x100
            // Bit 0x100 of defaults marks horizontalAlignment as omitted. Its slot is then preset
            // to 6 (0x6000000, added to the 0xc00000 mark) rather than compared, so a default
            // never counts as changed. Otherwise the caller's slot is used, or a fresh comparison
            // when that slot is zero.
            if (horizontalAlignmentDefault != 0) {
                dirtyAll = dirty or 0x6c00000
            } else if ((changed and 0x6000000) == 0) {
                dirtyAll = dirtyAll or (if (composer.changed(horizontalAlignment)) 67108864 else 33554432)
            }
            val verticalArrangementDefault = defaults and 0x200
            // Same scheme for verticalArrangement under defaults bit 0x200. Its slot is the tenth
            // and last in changed (mask 0x70000000), so 6 there is 0x30000000.
            if (verticalArrangementDefault != 0) {
                dirtyAll = dirtyAll or 0x30000000
            } else if ((changed and 0x30000000) == 0) {
                dirtyAll = dirtyAll or (if (composer.changed(verticalArrangement)) 536870912 else 268435456)
            }
            val verticalAlignmentDefault = 0x400 and defaults
            var dirty1: Int
            // Slots continue in changed1, restarting at mask 6. verticalAlignment (defaults bit
            // 0x400) is slot 0, horizontalArrangement (0x800) is slot 1, and content is slot 2,
            // compared with composer.changedInstance.
            if (verticalAlignmentDefault != 0) {
                dirty1 = changed1 or 6
            } else if ((changed1 and 6) == 0) {
                dirty1 = changed1 or (if (composer.changed(verticalAlignment)) 4 else 2)
            } else {
                dirty1 = changed1
            }
            val horizontalArrangementDefault = defaults and 0x800
            if (horizontalArrangementDefault != 0) {
                dirty1 = dirty1 or 0x30
            } else if ((changed1 and 0x30) == 0) {
                dirty1 = dirty1 or (if (composer.changed(horizontalArrangement)) 32 else 16)
            }
            val dirtyContent = if ((changed1 and 0x180) == 0) dirty1 or (if (composer.changedInstance(content)) 256 else 128) else dirty1
            var usedBeyondBoundsCount = beyondBoundsCount
            val usedHorizontalAlignment: Alignment.Horizontal?
            val usedVerticalArrangement: Arrangement.Vertical?
            val usedVerticalAlignment: Alignment.Vertical?
            val usedHorizontalArrangement: Arrangement.Horizontal?
            if ((dirtyAll and 0x12492493) == 306783378 && (dirtyContent and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
                usedHorizontalAlignment = horizontalAlignment
                usedVerticalArrangement = verticalArrangement
                usedVerticalAlignment = verticalAlignment
                usedHorizontalArrangement = horizontalArrangement
            } else {
                var horizontalArrangementValue: Arrangement.Horizontal? = null
                // A set defaults bit replaces the argument with null here. An omitted alignment or
                // arrangement therefore reaches lazyListMeasurePolicy and the restart object as null, whatever the
                // caller put in that position.
                val horizontalAlignmentValue: Alignment.Horizontal? = if (horizontalAlignmentDefault != 0) null else horizontalAlignment
                val verticalArrangementValue: Arrangement.Vertical? = if (verticalArrangementDefault != 0) null else verticalArrangement
                val verticalAlignmentValue: Alignment.Vertical? = if (verticalAlignmentDefault != 0) null else verticalAlignment
                if (horizontalArrangementDefault == 0) {
                    horizontalArrangementValue = horizontalArrangement
                }
                // stateDirty shifts state's slot from 0x70 down to mask 0xe. providerDirty adds
                // content's slot from changed1, moving it from 0x380 to 0x70. Only the 0xe part is
                // tested below.
                val stateDirty = (dirtyAll shr 3) and 0xe
                val providerDirty = stateDirty or ((dirtyContent shr 3) and 0x70)
                val currentContent = ComposeRuntime.rememberUpdatedState(content, composer)
                // Slot test used throughout: ((slot xor 6) > 4 && compare) || slot == 4. A slot of
                // 0 gives 6, which is above 4, so composer.changed(state) decides. A slot of 4 is
                // accepted as changed without a call. A slot of 2 gives 4 and a slot of 6 gives 0;
                // neither is above 4 or equal to 4, so both count as unchanged without a call.
                val providerChanged = ((((providerDirty and 0xe) xor 6) > 4 && composer.changed(state)) || (providerDirty and 6) == 4)
                var providerHolder: Any? = composer.rememberedValue()
                val empty = Composer.Empty
                // The provider is rebuilt when state changed or composer.rememberedValue() returned the
                // sentinel. The LazyItemScope holder gets both maxWidthState and maxHeightState from mutableIntStateOf(Int.MAX_VALUE).
                // currentContent feeds contentLambda, whose derivedStateOf state feeds providerLambda
                // together with state and intervals.
                if (providerChanged || providerHolder == empty) {
                    val intervals = LazyItemScopeImpl()
                    val derivedPolicy = referentialEqualityPolicy<Any?>()
                    val contentLambda = IntervalContentBlock(4, currentContent)
                    val providerClass = State::class.java
                    val contentState = derivedStateOf(derivedPolicy, contentLambda)
                    val providerLambda = ItemProviderBlock(contentState, state, intervals, 7)
                    val providerState = derivedStateOf(derivedPolicy, providerLambda)
                    // providerHolder wraps providerState with the name "value" and the signature
                    // "getValue()Ljava/lang/Object;", and is cast to KProperty0<*> below. That one object
                    // serves as item provider for the layout modifier, the measure policy and
                    // ComposeFoundation.lazyLayout.
                    providerHolder = providerState::value
                    composer.updateRememberedValue(providerHolder)
                }
                val itemProvider = providerHolder as KProperty0<*>
                // semanticsDirty joins state's slot with isVertical's slot, which shr 9 moves from
                // 0xe000 down to 0x70. LazyLayoutSemanticState is rebuilt only when one of those two changes or the
                // slot is empty.
                val semanticsDirty = stateDirty or ((dirtyAll shr 9) and 0x70)
                val semanticsStateChanged = (((semanticsDirty and 0xe) xor 6) > 4 && composer.changed(state)) || (semanticsDirty and 6) == 4
                val semanticsChanged = ((((semanticsDirty and 0x70) xor 0x30) > 32 && composer.changed(isVertical)) || (semanticsDirty and 0x30) == 32) or semanticsStateChanged
                var semanticsHolder: Any? = composer.rememberedValue()
                if (semanticsChanged || semanticsHolder == empty) {
                    semanticsHolder = androidx.compose.foundation.lazy.LazyLayoutSemanticState(state, isVertical)
                    composer.updateRememberedValue(semanticsHolder)
                }
                val semantics = semanticsHolder as LazyLayoutSemanticState
                val scopeHolder = composer.rememberedValue()
                // Reuses the value in the slot when present; otherwise ComposeRuntime.rememberScopeCanceller builds one from
                // createCompositionCoroutineScope(EmptyCoroutineContext, composer). Either way it is cast to CompositionScopedCoroutineScopeCanceller, and its coroutineScope is what the
                // measure policy receives.
                val coroutineScope: CoroutineScope = ((if (scopeHolder == empty) ComposeRuntime.rememberScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer) else scopeHolder) as CompositionScopedCoroutineScopeCanceller).coroutineScope
                val graphicsContext = composer.consume(LocalGraphicsContext) as GraphicsContext
                // Negates the Boolean read through composer.consume(LocalScrollCaptureInProgress). The result goes to lazyListMeasurePolicy
                // and also forces a policy rebuild when composer.changed reports it changed.
                val stickyHeaders = !(composer.consume(LocalScrollCaptureInProgress) as Boolean)
                val shifted = dirtyAll shr 6
                val contentShifted = dirtyContent shl 21
                // Repacks the slots the policy depends on. 0xfff0 keeps state, contentPadding,
                // reverseLayout and isVertical in place. shr 6 moves beyondBoundsCount's slot to
                // 0x70000 and horizontalAlignment's to 0x380000. shl 21 moves verticalAlignment
                // from changed1 slot 0 to 0x1c00000 and horizontalArrangement from slot 1 to
                // 0xe000000. verticalArrangement stays at 0x70000000.
                val measureDirty = (dirtyAll and 0xfff0) or (shifted and 0x70000) or (shifted and 0x380000) or
                        (contentShifted and 0x1c00000) or (contentShifted and 0xe000000) or (dirtyAll and 0x70000000)
                val reverseDirty = dirtyAll and 0x1c00
                // Each clause applies the slot test to one repacked slot and compares the
                // resolved, possibly null, value rather than the raw argument. The
                // beyondBoundsCount slot at 0x70000 is not tested.
                val measureChanged = ((((measureDirty and 0x70) xor 0x30) > 32 && composer.changed(state)) || (measureDirty and 0x30) == 32) or
                        ((((measureDirty and 0x380) xor 0x180) > 256 && composer.changed(contentPadding)) || (measureDirty and 0x180) == 256) or
                        ((((measureDirty and 0x1c00) xor 0xc00) > 2048 && composer.changed(reverseLayout)) || (measureDirty and 0xc00) == 2048) or
                        ((((0xe000 and measureDirty) xor 0x6000) > 16384 && composer.changed(isVertical)) || (measureDirty and 0x6000) == 16384) or
                        ((((measureDirty and 0x380000) xor 0x180000) > 1048576 && composer.changed(horizontalAlignmentValue)) || (measureDirty and 0x180000) == 1048576) or
                        ((((measureDirty and 0x1c00000) xor 0xc00000) > 8388608 && composer.changed(verticalAlignmentValue)) || (measureDirty and 0xc00000) == 8388608) or
                        ((((measureDirty and 0xe000000) xor 0x6000000) > 67108864 && composer.changed(horizontalArrangementValue)) || (measureDirty and 0x6000000) == 67108864)
                val verticalArrangementChanged = (((measureDirty and 0x70000000) xor 0x30000000) > 536870912 && composer.changed(verticalArrangementValue)) ||
                        (measureDirty and 0x30000000) == 536870912
                // graphicsContext and stickyHeaders come from composer.consume rather than from
                // parameters, so they are compared on every pass that is not skipped. A change in
                // any input, or an empty slot, rebuilds lazyListMeasurePolicy with 0 in its ninth position.
                val anyChanged = measureChanged or verticalArrangementChanged or composer.changed(graphicsContext) or composer.changed(stickyHeaders)
                var measureHolder: Any? = composer.rememberedValue()
                usedVerticalAlignment = verticalAlignmentValue
                usedHorizontalArrangement = horizontalArrangementValue
                usedHorizontalAlignment = horizontalAlignmentValue
                usedVerticalArrangement = verticalArrangementValue
                if (anyChanged || measureHolder == empty) {
                    val policy = lazyListMeasurePolicy(
                        state, isVertical, contentPadding, reverseLayout, itemProvider, usedVerticalArrangement,
                        usedHorizontalArrangement, stickyHeaders, 0, coroutineScope, graphicsContext,
                        usedHorizontalAlignment, usedVerticalAlignment
                    )
                    composer.updateRememberedValue(policy)
                    measureHolder = policy
                }
                val measurePolicy = measureHolder as Function2<*, *, *>
                val orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal
                // The layout modifier chains the caller's modifier with state.remeasurementModifier and then state.awaitLayoutModifier.
                // Provider, semantics, orientation, userScrollEnabled and reverseLayout are then
                // added through ComposeFoundation.lazyLayoutSemantics.
                val layoutModifier = ComposeFoundation.lazyLayoutSemantics(
                    modifier.then(state.remeasurementModifier).then(state.awaitLayoutModifier), itemProvider, semantics, orientation, userScrollEnabled, reverseLayout, composer
                )
                // beyondDirty joins state's slot with beyondBoundsCount's slot, shifted from
                // 0x1c00000 right by 18 to 0x70. The second test calls composer.changed with the
                // constant 0, and LazyListBeyondBoundsState is also built with 0.
                val beyondDirty = stateDirty or ((dirtyAll shr 18) and 0x70)
                val beyondChanged = ((((beyondDirty and 0xe) xor 6) > 4 && composer.changed(state)) || (beyondDirty and 6) == 4) or
                        (((beyondDirty and 0x70) xor 0x30) > 32 && composer.changed(0))
                var beyondHolder: Any? = composer.rememberedValue()
                if (beyondChanged || beyondHolder == empty) {
                    beyondHolder = LazyListBeyondBoundsState(state, 0)
                    composer.updateRememberedValue(beyondHolder)
                }
                val beyondBoundsState = beyondHolder as LazyListBeyondBoundsState
                val layoutDirection = composer.consume(LocalLayoutDirection) as LayoutDirection
                // ComposeScroll.lazyLayoutBeyondBounds wraps layoutModifier with the LazyListBeyondBoundsState helper, state.beyondBoundsInfo, the reverse
                // flag, the direction and the orientation. Its flags are 0x200 plus
                // reverseLayout's and userScrollEnabled's slots, which are its fourth and seventh
                // arguments as here. state.itemAnimator.modifier is appended next. ComposeFoundation.lazyScrollingContainer then adds state,
                // flingBehavior and state.internalInteractionSource, and ComposeFoundation.lazyLayout receives that modifier with the
                // provider, state.prefetchState and the policy.
                ComposeFoundation.lazyLayout(
                    itemProvider,
                    ComposeFoundation.lazyScrollingContainer(
                        ComposeScroll.lazyLayoutBeyondBounds(
                            layoutModifier, beyondBoundsState, state.beyondBoundsInfo, reverseLayout, layoutDirection, orientation,
                            userScrollEnabled, composer, 0x200 or reverseDirty or (dirtyAll and 0x380000)
                        ).then(state.itemAnimator.modifier),
                        state, orientation, userScrollEnabled, reverseLayout, flingBehavior, state.internalInteractionSource, composer
                    ),
                    state.prefetchState, measurePolicy, composer, 0
                )
                usedBeyondBoundsCount = 0
            }
            // When composer.endRestartGroup() returns a scope, its updateScope gets a LazyListRestart holding every argument
            // with the resolved alignments and arrangements. It also holds the original changed,
            // changed1 and defaults rather than the computed dirty values.
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(LazyListRestart(
                    modifier, state, contentPadding, reverseLayout, isVertical, flingBehavior, userScrollEnabled,
                    usedBeyondBoundsCount, usedHorizontalAlignment, usedVerticalArrangement, usedVerticalAlignment,
                    usedHorizontalArrangement, content, changed, changed1, defaults
                ))
            }
        }

        // Provides a saveable state holder for lazy items (foundation's LazySaveableStateHolderProvider)
        // around content.
        @JvmStatic
        fun ProvideSaveableHolder(content: ComposableLambdaAdapter, composerParam: Composer?, changed: Int) {
            val composer = composerParam as Composer
            composer.startRestartGroup(674185128)
            // content is the only parameter, so its slot alone decides skipping. After composer.changedInstance
            // fills it, bit 0 must be clear and the 2 bit set, and composer.skipping must be true.
            if (((if ((changed and 6) == 0) (if (composer.changedInstance(content)) 4 else 2) or changed else changed) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // foundation 1.11's holder takes the SaveableStateHolder it wraps when it is built, which this copy
                // cannot give it; the library's own provider does the job.
                app.screens2.invokeComposable(composer, 0) {
                    androidx.compose.foundation.lazy.layout.LazySaveableStateHolderProvider(app.screens2.scopedContent(content))
                }
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                // The restart object captures only content and the original changed.
                scope.updateScope(SaveableHolderRestart(content, changed, 10))
            }
        }

        // Provides entry through three locals in one call (LocalViewModelStoreOwner, LocalLifecycleOwner and
        // LocalSavedStateRegistryOwner) and runs content with stateHolder inside the
        // ComposeRuntime.rememberComposableLambda group. entry and stateHolder are compared by composer.changedInstance, and content fills slot
        // 0x180. 0x93 against 146 requires bit 0 clear and the 2 bit in all three slots before
        // composer.skipToGroupEnd() skips the body.
        @JvmStatic
        fun ProvideEntryOwners(entry: NavBackStackEntry, stateHolder: SaveableStateHolder, content: ComposableLambdaAdapter, composerParam: Composer?, changed: Int) {
            val composer = composerParam as Composer
            composer.startRestartGroup(-1579360880)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(entry)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(stateHolder)) 32 else 16)
            }
            if (((if ((changed and 0x180) == 0) dirty or (if (composer.changedInstance(content)) 256 else 128) else dirty) and 0x93) == 146 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                ComposeRuntime.provideLocals(
                    arrayOf<ProvidedValue<*>>(LocalViewModelStoreOwner.provides(entry), LocalLifecycleOwner.provides(entry), androidx.savedstate.compose.LocalSavedStateRegistryOwner.provides(entry)),
                    ComposeRuntime.rememberComposableLambda(-52928304, HolderScopeContent(4, stateHolder, content), composer), composer, 56
                )
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(EntryOwnersRestart(entry, stateHolder, content, changed, 8))
            }
        }

        // Shows the news feed. It loads once through LoadNewsFeed, then draws a header row with
        // the title and a polls button, followed by a subtitle. One of three states follows: a
        // null value shows LoadingView, an empty list shows EmptyView, and a non-empty list shows
        // one PostCard per element and a closing line. Every element must be a JSONObject, or the
        // cast in the loop throws.
        @JvmStatic
        fun NewsScreen(nav: NavHostController, composerParam: Composer?, changed: Int) {
            val composer = composerParam as Composer
            composer.startRestartGroup(-1563574572)
            val dirty = if ((changed and 6) == 0) (if (composer.changedInstance(nav)) 4 else 2) or changed else changed
            if ((dirty and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // keys is empty, and LoadNewsFeed is built only when the slot holds the sentinel.
                // Nothing in this function rebuilds the block, so rememberLoad gets the same one
                // on every later pass, whatever nav is.
                val keys = arrayOfNulls<Any>(0)
                composer.startReplaceGroup(-246704557)
                var loaderHolder: Any? = composer.rememberedValue()
                val empty = Composer.Empty
                if (loaderHolder == empty) {
                    loaderHolder = LoadNewsFeed(1, null)
                    composer.updateRememberedValue(loaderHolder)
                }
                val loadBlock = loaderHolder as Function1<*, *>
                composer.endReplaceGroup()
                val feed: LoadController<*> = Components.rememberLoad(keys, loadBlock, composer)
                val modifier: Modifier.Companion = Modifier
                val columnModifier = Modifier.fillMaxSize().verticalScroll(ComposeScroll.rememberScrollState(composer)).padding(bottom = 130.dp)
                val columnPolicy = ComposeLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(columnModifier)
                val createNode: () -> ComposeUiNode = ComposeUiNode.Constructor
                // Node emission used for every column, row and box here. First composer.startReusableNode(), then
                // composer.createNode(createNode) when composer.inserting is true and composer.useNode() otherwise. The
                // measure policy, locals and materialized modifier are then applied through the
                // ComposeUiNode setters. The hash setter runs only when composer.inserting is true or the slot no
                // longer equals composer.compoundKeyHash. Each block is closed later by composer.endNode(), so the
                // calls must stay paired.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy: Function2<ComposeUiNode, Nothing, Unit> = ComposeUiNode.SetMeasurePolicy
                ComposeRuntime.setNodeValue(composer, setMeasurePolicy, columnPolicy)
                val setLocals: Function2<ComposeUiNode, Nothing, Unit> = ComposeUiNode.SetResolvedCompositionLocals
                ComposeRuntime.setNodeValue(composer, setLocals, columnLocals)
                val setHash: Function2<ComposeUiNode, Nothing, Unit> = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    ComposeRuntime.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                }
                val setModifier: Function2<ComposeUiNode, Nothing, Unit> = ComposeUiNode.SetModifier
                ComposeRuntime.setNodeValue(composer, setModifier, columnMaterialized)
                // The header row and the subtitle share horizontalPadding, and headerTop (14)
                // appears in both, which ties their spacing together.
                val horizontalPadding: Float = CommonUi.screenPadding
                val headerTop = 14f
                val rowModifier = modifier.absolutePadding(left = horizontalPadding.dp, top = headerTop.dp, right = horizontalPadding.dp)
                val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                val rowPolicy: MeasurePolicy = ComposeLayout.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val rowHash = composer.compoundKeyHash
                val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, setMeasurePolicy, rowPolicy)
                ComposeRuntime.setNodeValue(composer, setLocals, rowLocals)
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    ComposeRuntime.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
                }
                ComposeRuntime.setNodeValue(composer, setModifier, rowMaterialized)
                val rowScope = RowScopeInstance
                val titleSize = 24.sp
                val bold: FontWeight = FontWeight.Bold
                val titleSpacing = (-0.5).sp
                Material3.text(
                    "Noticias", with(rowScope) { Modifier.weight(1.0f, true) }, 0L, titleSize, null, bold, null, titleSpacing, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199686, 0, 130900
                )
                composer.startReplaceGroup(1497241854)
                // The polls action is rebuilt whenever composer.changedInstance(nav) reports a different nav, so
                // it never holds an older nav. The composer.startReplaceGroup and composer.endReplaceGroup() calls around
                // it must stay balanced.
                val navChanged = composer.changedInstance(nav)
                var pollsHolder: Any? = composer.rememberedValue()
                if (navChanged || pollsHolder == empty) {
                    pollsHolder = NavigateAction(nav, 6)
                    composer.updateRememberedValue(pollsHolder)
                }
                val openPolls = pollsHolder as Function0<*>
                composer.endReplaceGroup()
                Components.AppButton("Encuestas", null, "ghost", "sm", "chart", null, false, false, openPolls, composer, 28038, 226)
                composer.endNode()
                val mutedColor = AppColors.muted
                val subtitleSize = 15.sp
                Material3.text(
                    "Avisos, promociones y novedades oficiales del gimnasio.",
                    modifier.padding(start = horizontalPadding.dp, end = horizontalPadding.dp, bottom = headerTop.dp),
                    mutedColor, subtitleSize, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    3078, 0, 131056
                )
                // Each of the three branches opens its own keyed group with composer.startReplaceGroup and closes
                // it with composer.endReplaceGroup(). Any new branch has to keep that pairing.
                val posts = feed.state.value as List<*>?
                if (posts == null) {
                    composer.startReplaceGroup(-1950041176)
                    CommonUi.LoadingView(null, composer, 0)
                    composer.endReplaceGroup()
                } else if (posts.isEmpty()) {
                    composer.startReplaceGroup(-1950039773)
                    CommonUi.EmptyView(
                        "megaphone", "Sin noticias por ahora", "Aqu\u00ed ver\u00e1s los avisos y novedades del gimnasio",
                        null, composer, 438, 8
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-321576272)
                    composer.startReplaceGroup(-1950035649)
                    val iterator = posts.iterator()
                    while (iterator.hasNext()) {
                        // (dirty shl 3) and 0x70 moves nav's slot from mask 0xe to PostCard's
                        // second slot, which matches nav being its second argument. An unchanged
                        // nav (2) arrives as 16, and a changed one (4) as 32.
                        FeedComposables.PostCard(iterator.next() as JSONObject, nav, null, composer, (dirty shl 3) and 0x70, 4)
                    }
                    // Closes the inner loop group opened with key -1950035649; the outer one is
                    // closed after the footer text.
                    composer.endReplaceGroup()
                    val footerColor = AppColors.muted
                    val footerSize = 14.sp
                    Material3.text(
                        "Est\u00e1s al d\u00eda \ud83d\udcaa",
                        modifier.fillMaxWidth(1.0f).padding(16.dp),
                        footerColor, footerSize, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, null,
                        composer, 3126, 0, 130544
                    )
                    composer.endReplaceGroup()
                }
                // Closes the column node. The header row was closed earlier by the
                // composer.endNode() after the polls button.
                composer.endNode()
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                // The restart object captures nav and the original changed.
                scope.updateScope(NavRestartLambda(nav, changed, 6) as (Composer, Int) -> Unit)
            }
        }

        // Post detail. It loads the post and its comments separately, both keyed by postId, and
        // keeps the draft text, a sending flag and the reply target in state built once. It shows
        // a top bar and the lazy list of post and comments. Below that comes either a notice, when
        // the post's no_comments flag is true, or a reply bar and the comment input with a send
        // button.
        @JvmStatic
        fun PostScreen(postId: Int, nav: NavHostController, composerParam: Composer?, changed: Int) {
            val composer = composerParam as Composer
            composer.startRestartGroup(-373018716)
            // postId is compared with composer.changed and nav with composer.changedInstance. 0x13 against 18 then
            // requires bit 0 clear and the 2 bit in both slots before the body is skipped.
            var dirty = if ((changed and 6) == 0) (if (composer.changed(postId)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(nav)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                // The coroutine scope is reused from its slot when present and otherwise built by
                // ComposeRuntime.rememberScopeCanceller. The list content and the send action share it.
                val scopeHolder = composer.rememberedValue()
                val empty = Composer.Empty
                val coroutineScope: CoroutineScope = ((if (scopeHolder == empty) ComposeRuntime.rememberScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer) else scopeHolder) as CompositionScopedCoroutineScopeCanceller).coroutineScope
                val postKeys = arrayOf<Any?>(postId)
                composer.startReplaceGroup(-1799764408)
                // idDirty == 4 means postId's slot is marked changed, either by the caller or by
                // composer.changed. Only then, or when the slot holds the sentinel, are LoadPostJob and
                // LoadPostComments rebuilt; the same test later rebuilds the send action. Example:
                // moving from post 7 to post 8 sets the slot to 4, so all three are rebuilt with
                // 8.
                val idDirty = dirty and 0xe
                val postIdChanged = idDirty == 4
                var postLoader: Any? = composer.rememberedValue()
                if (postIdChanged || postLoader == empty) {
                    postLoader = LoadPostJob(postId, null)
                    composer.updateRememberedValue(postLoader)
                }
                val postBlock = postLoader as Function1<*, *>
                composer.endReplaceGroup()
                val post: LoadController<*> = Components.rememberLoad(postKeys, postBlock, composer)
                val commentKeys = arrayOf<Any?>(postId)
                composer.startReplaceGroup(-1799762376)
                val commentsIdChanged = idDirty == 4
                var commentsLoader: Any? = composer.rememberedValue()
                if (commentsIdChanged || commentsLoader == empty) {
                    commentsLoader = LoadPostComments(postId, null)
                    composer.updateRememberedValue(commentsLoader)
                }
                val commentsBlock = commentsLoader as Function1<*, *>
                composer.endReplaceGroup()
                val comments: LoadController<*> = Components.rememberLoad(commentKeys, commentsBlock, composer)
                composer.startReplaceGroup(-1799760561)
                var draftHolder: Any? = composer.rememberedValue()
                val statePolicy = structuralEqualityPolicy<Any?>()
                if (draftHolder == empty) {
                    // draft starts as "", sending as false and replyTo as null. Each is built only
                    // when its slot holds the sentinel, so the same object is handed to every
                    // action below.
                    draftHolder = mutableStateOf("", statePolicy)
                    composer.updateRememberedValue(draftHolder)
                }
                val draft = draftHolder as MutableState<Any?>
                var sendingHolder: Any? = ComposeRuntime.startNextReplaceGroup(composer, false, -1799759022)
                if (sendingHolder == empty) {
                    sendingHolder = mutableStateOf(false, statePolicy)
                    composer.updateRememberedValue(sendingHolder)
                }
                val sending = sendingHolder as MutableState<Any?>
                var replyHolder: Any? = ComposeRuntime.startNextReplaceGroup(composer, false, -1799757282)
                if (replyHolder == empty) {
                    replyHolder = mutableStateOf(null, statePolicy)
                    composer.updateRememberedValue(replyHolder)
                }
                val replyTo = replyHolder as MutableState<Any?>
                composer.endReplaceGroup()
                val modifier: Modifier.Companion = Modifier
                val columnModifier = Modifier.fillMaxSize().imePadding()
                val columnPolicy = ComposeLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(columnModifier)
                val createNode: () -> ComposeUiNode = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy: Function2<ComposeUiNode, Nothing, Unit> = ComposeUiNode.SetMeasurePolicy
                ComposeRuntime.setNodeValue(composer, setMeasurePolicy, columnPolicy)
                val setLocals: Function2<ComposeUiNode, Nothing, Unit> = ComposeUiNode.SetResolvedCompositionLocals
                ComposeRuntime.setNodeValue(composer, setLocals, columnLocals)
                val setHash: Function2<ComposeUiNode, Nothing, Unit> = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    ComposeRuntime.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                }
                val setModifier: Function2<ComposeUiNode, Nothing, Unit> = ComposeUiNode.SetModifier
                ComposeRuntime.setNodeValue(composer, setModifier, columnMaterialized)
                composer.startReplaceGroup(715698571)
                composer.startReplaceGroup(1547103685)
                val navChanged = composer.changedInstance(nav)
                var backHolder: Any? = composer.rememberedValue()
                if (navChanged || backHolder == empty) {
                    backHolder = NavigateAction(nav, 7)
                    composer.updateRememberedValue(backHolder)
                }
                val onBack = backHolder as Function0<*>
                composer.endReplaceGroup()
                Components.TopBar("Publicaci\u00f3n", onBack, null, composer, 6, 4)
                val listModifier = androidx.compose.foundation.layout.ColumnScopeInstance.run { Modifier.weight(1.0f) }
                composer.startReplaceGroup(1547109034)
                // The list lambda is rebuilt when post, nav, comments or the scope changes.
                // replyTo is captured but left out of the check, since it is the object built once
                // above.
                val listChanged = composer.changed(post) or composer.changedInstance(nav) or composer.changed(comments) or composer.changedInstance(coroutineScope)
                var listHolder: Any? = composer.rememberedValue()
                if (listChanged || listHolder == empty) {
                    val listContent = PostDetailContent(comments, post, nav, coroutineScope, replyTo)
                    composer.updateRememberedValue(listContent)
                    listHolder = listContent
                }
                val listBlock = listHolder as Function1<*, *>
                composer.endReplaceGroup()
                LazyListLayouts.lazyColumn(listModifier, null, null, false, null, null, null, false, listBlock, composer, 0, 254)
                composer.startReplaceGroup(1547212626)
                // When the loaded post exists and JsonUtils.isTrue reports no_comments, only the
                // notice is shown. While post.state.value is null, or the flag is false, the reply
                // bar and the input appear, so the input is present before the post finishes
                // loading.
                val postJson = post.state.value as JSONObject?
                if (postJson != null && JsonUtils.isTrue(postJson, "no_comments")) {
                    val mutedColor = AppColors.muted
                    val noticeSize = 14.sp
                    Material3.text(
                        "Los comentarios est\u00e1n desactivados en esta publicaci\u00f3n",
                        modifier.fillMaxWidth(1.0f).padding(16.dp).navigationBarsPadding(),
                        mutedColor, noticeSize, null, null, null, 0L, null, TextAlign(3), 0L, 0, false, 0, 0, null, null,
                        composer, 3078, 0, 130544
                    )
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                } else {
                    composer.endReplaceGroup()
                    val reply = replyTo.value as JSONObject?
                    composer.startReplaceGroup(1547222619)
                    val rowScope = RowScopeInstance
                    val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                    val rectangleShape = RectangleShape
                    // The reply bar appears only when replyTo holds a JSONObject. Its label
                    // appends JsonUtils.getText(reply, "name") to "Respondiendo a ". The Cancelar
                    // text is clickable through StateClearAction, which is built once and bound to
                    // replyTo.
                    if (reply != null) {
                        val replyModifier = ComposeModifiers.background(
                                modifier.fillMaxWidth(1.0f), AppColors.surface, rectangleShape
                            ).padding(16.dp, 8.dp)
                        val replyPolicy: MeasurePolicy = ComposeLayout.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                        val replyHash = composer.compoundKeyHash
                        val replyLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                        val replyMaterialized = composer.materialize(replyModifier)
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(createNode)
                        } else {
                            composer.useNode()
                        }
                        ComposeRuntime.setNodeValue(composer, setMeasurePolicy, replyPolicy)
                        ComposeRuntime.setNodeValue(composer, setLocals, replyLocals)
                        if (composer.inserting || composer.rememberedValue() != replyHash) {
                            ComposeRuntime.setCompositeKeyHash(replyHash, composer, replyHash, setHash)
                        }
                        ComposeRuntime.setNodeValue(composer, setModifier, replyMaterialized)
                        val replyLabel = "Respondiendo a " + JsonUtils.getText(reply, "name")
                        val mutedColor = AppColors.muted
                        val replySize = 13.sp
                        Material3.text(
                            replyLabel, with(rowScope) { Modifier.weight(1.0f, true) }, mutedColor, replySize, null, null, null, 0L, null, null, 0L,
                            0, false, 0, 0, null, null, composer, 3072, 0, 131056
                        )
                        val accentColor = AppColors.accent
                        val semiBold: FontWeight = FontWeight.SemiBold
                        val cancelSize = 13.sp
                        composer.startReplaceGroup(-1979020289)
                        var cancelHolder: Any? = composer.rememberedValue()
                        if (cancelHolder == empty) {
                            cancelHolder = StateClearAction(11, replyTo)
                            composer.updateRememberedValue(cancelHolder)
                        }
                        val onCancel = cancelHolder as Function0<*>
                        composer.endReplaceGroup()
                        Material3.text(
                            "Cancelar", ComposeModifiers.clickable(modifier, false, null, onCancel, 7), accentColor,
                            cancelSize, null, semiBold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                            199686, 0, 131024
                        )
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                    val inputModifier = modifier.padding(12.dp).navigationBarsPadding()
                    val inputPolicy: MeasurePolicy = ComposeLayout.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                    val inputHash = composer.compoundKeyHash
                    val inputLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val inputMaterialized = composer.materialize(inputModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(composer, setMeasurePolicy, inputPolicy)
                    ComposeRuntime.setNodeValue(composer, setLocals, inputLocals)
                    if (composer.inserting || composer.rememberedValue() != inputHash) {
                        ComposeRuntime.setCompositeKeyHash(inputHash, composer, inputHash, setHash)
                    }
                    ComposeRuntime.setNodeValue(composer, setModifier, inputMaterialized)
                    // draft.value must be a String, or the cast fails. StateSetter(12, draft) is
                    // built once and bound to draft, so the input and the send action work on the
                    // same draft object.
                    val draftText = draft.value as String
                    composer.startReplaceGroup(-812911781)
                    var changeHolder: Any? = composer.rememberedValue()
                    if (changeHolder == empty) {
                        changeHolder = StateSetter(12, draft)
                        composer.updateRememberedValue(changeHolder)
                    }
                    val onDraftChange = changeHolder as Function1<*, *>
                    composer.endReplaceGroup()
                    val fieldModifier = with(rowScope) { Modifier.weight(1.0f, true) }
                    composer.startReplaceGroup(-812908368)
                    var imeHolder: Any? = composer.rememberedValue()
                    if (imeHolder == empty) {
                        // NoOpClick(11) is built once and passed as InputField's action callback.
                        // It is given nothing from this screen.
                        imeHolder = NoOpClick(11)
                        composer.updateRememberedValue(imeHolder)
                    }
                    val onImeAction = imeHolder as Function0<*>
                    composer.endReplaceGroup()
                    Components.InputField(
                        "", draftText, onDraftChange, fieldModifier, false, 0, false, "Escribe un comentario\u2026", 0, 4,
                        onImeAction, composer, 817889670, 6, 368
                    )
                    ComposeLayout.spacer(composer, modifier.width(8.dp))
                    // The send button background follows the same text test as canSend: surface
                    // color when isBlank on the draft is true, primary otherwise. The sending
                    // flag does not affect the color.
                    val sendModifier = ComposeModifiers.background(
                        modifier.size(50.dp).clip(CircleShape),
                        if ((draft.value as String).isBlank()) AppColors.surface else AppColors.primary, rectangleShape
                    )
                    // Sending is allowed only with non-blank text and no request in flight
                    val canSend = !(draft.value as String).isBlank() && !(sending.value as Boolean)
                    composer.startReplaceGroup(-812900888)
                    // The send action is rebuilt when the scope changes, when postId's slot is 4,
                    // or when comments changes. It captures sending, replyTo and draft, which are
                    // the once-built objects, so those never force a rebuild.
                    val sendChanged = composer.changedInstance(coroutineScope) or (idDirty == 4) or composer.changed(comments)
                    var sendHolder: Any? = composer.rememberedValue()
                    if (sendChanged || sendHolder == empty) {
                        val sendAction = SendCommentAction(coroutineScope, sending, postId, comments, replyTo, draft)
                        composer.updateRememberedValue(sendAction)
                        sendHolder = sendAction
                    }
                    val onSend = sendHolder as Function0<*>
                    composer.endReplaceGroup()
                    // canSend and onSend go into the ComposeModifiers.clickable call that wraps sendModifier, and the
                    // box node below is built from its result.
                    val sendClickable = ComposeModifiers.clickable(sendModifier, canSend, null, onSend, 6)
                    val boxPolicy: MeasurePolicy = maybeCachedBoxMeasurePolicy(Alignment.Center, false)
                    val boxHash = composer.compoundKeyHash
                    val boxLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                    val boxMaterialized = composer.materialize(sendClickable)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(createNode)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(composer, setMeasurePolicy, boxPolicy)
                    ComposeRuntime.setNodeValue(composer, setLocals, boxLocals)
                    if (composer.inserting || composer.rememberedValue() != boxHash) {
                        ComposeRuntime.setCompositeKeyHash(boxHash, composer, boxHash, setHash)
                    }
                    ComposeRuntime.setNodeValue(composer, setModifier, boxMaterialized)
                    // Send icon vector, built once and cached
                    var sendIcon: ImageVector? = ComposeUi.sendIcon
                    // ComposeUi.sendIcon is a shared field. The first caller to find it null builds the
                    // vector and stores it, and every later read reuses that ImageVector. The node list
                    // starts with a PathNode.MoveTo added directly to nodes and ends with PathNode.Close before
                    // addPath attaches it with fill.
                    if (sendIcon == null) {
                        val builder = ImageVector.Builder("Rounded.Send", 24.dp, 24.dp, 24.0f, 24.0f, autoMirror = false)
                        val defaultFillType = DefaultFillType
                        val fill = SolidColor(colorOf(Color.Black.value.toLong()))
                        val path = PathBuilder()
                        val nodes = path.nodes as MutableList<PathNode>
                        nodes.add(PathNode.MoveTo(3.4f, 20.4f))
                        path.lineToRelative(17.45f, -7.48f)
                        path.curveToRelative(0.81f, -0.35f, 0.81f, -1.49f, 0.0f, -1.84f)
                        path.lineTo(3.4f, 3.6f)
                        path.curveToRelative(-0.66f, -0.29f, -1.39f, 0.2f, -1.39f, 0.91f)
                        path.lineTo(2.0f, 9.12f)
                        path.curveToRelative(0.0f, 0.5f, 0.37f, 0.93f, 0.87f, 0.99f)
                        path.lineTo(17.0f, 12.0f)
                        path.lineTo(2.87f, 13.88f)
                        path.curveToRelative(-0.5f, 0.07f, -0.87f, 0.5f, -0.87f, 1.0f)
                        path.lineToRelative(0.01f, 4.61f)
                        path.curveToRelative(0.0f, 0.71f, 0.73f, 1.2f, 1.39f, 0.91f)
                        nodes.add(PathNode.Close)
                        builder.addPath(nodes, fill = fill)
                        sendIcon = builder.build()
                        ComposeUi.sendIcon = sendIcon
                    }
                    val iconColor = Color.White.value.toLong()
                    // The icon is drawn at 22 inside the 50 box, tinted with Color.White.value.toLong().
                    Material3.icon(sendIcon, modifier.size(22.dp), iconColor, composer, 3504, 0)
                    ComposeRuntime.endGroups(composer, true, true, false)
                }
                composer.endNode()
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                // The restart object captures postId, nav and the original changed.
                scope.updateScope(PostScreenRestartLambda(postId, nav, changed, 2) as (Composer, Int) -> Unit)
            }
        }

        // Saved items. It loads once through SavedFetcher with no keys and shows a top bar whose
        // back action is NavigateAction(nav, 5). Components.LoadStateContent then renders the
        // LoadController, with the item content given as a ComposeRuntime.rememberComposableLambda group around
        // SavedPostsContent(nav, 1). Only nav's slot decides skipping.
        @JvmStatic
        fun SavedPostsScreen(nav: NavHostController, composerParam: Composer?, changed: Int) {
            val composer = composerParam as Composer
            composer.startRestartGroup(2076360636)
            if (((if ((changed and 6) == 0) (if (composer.changedInstance(nav)) 4 else 2) or changed else changed) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                val keys = arrayOfNulls<Any>(0)
                composer.startReplaceGroup(661095594)
                var loaderHolder: Any? = composer.rememberedValue()
                val empty = Composer.Empty
                if (loaderHolder == empty) {
                    loaderHolder = SavedFetcher(1, null)
                    composer.updateRememberedValue(loaderHolder)
                }
                val loadBlock = loaderHolder as Function1<*, *>
                composer.endReplaceGroup()
                val saved: LoadController<*> = Components.rememberLoad(keys, loadBlock, composer)
                val fillMaxSize = Modifier.fillMaxSize()
                val columnPolicy = ComposeLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(fillMaxSize)
                val createNode: () -> ComposeUiNode = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
                ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
                val setHash: Function2<ComposeUiNode, Nothing, Unit> = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    ComposeRuntime.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                }
                ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetModifier, columnMaterialized)
                composer.startReplaceGroup(-223185500)
                val navChanged = composer.changedInstance(nav)
                var backHolder: Any? = composer.rememberedValue()
                if (navChanged || backHolder == empty) {
                    backHolder = NavigateAction(nav, 5)
                    composer.updateRememberedValue(backHolder)
                }
                val onBack = backHolder as Function0<*>
                composer.endReplaceGroup()
                Components.TopBar("Guardados", onBack, null, composer, 6, 4)
                // 384 is 6 shl 6, which presets the third slot (the content group) to 6 so that it
                // reads as unchanged.
                Components.LoadStateContent(saved, null, ComposeRuntime.rememberComposableLambda(778711983, SavedPostsContent(nav, 1), composer), composer, 384, 2)
                composer.endNode()
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(NavRestartLambda(nav, changed, 5) as (Composer, Int) -> Unit)
            }
        }

        // User search. Query text and results live in state objects built once. UserSearchTask
        // captures both and is handed to ComposeRuntime.launchedEffect together with queryText, the only value here that
        // varies between passes. The input writes through StateSetter(13, query), and the list
        // lambda reads results and query. Only a different nav rebuilds the back action and the
        // list lambda.
        @JvmStatic
        fun SearchScreen(nav: NavHostController, composerParam: Composer?, changed: Int) {
            val composer = composerParam as Composer
            composer.startRestartGroup(1100394271)
            if (((if ((changed and 6) == 0) (if (composer.changedInstance(nav)) 4 else 2) or changed else changed) and 3) == 2 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(547078327)
                var queryHolder: Any? = composer.rememberedValue()
                val empty = Composer.Empty
                val statePolicy = structuralEqualityPolicy<Any?>()
                if (queryHolder == empty) {
                    queryHolder = mutableStateOf("", statePolicy)
                    composer.updateRememberedValue(queryHolder)
                }
                val query = queryHolder as MutableState<Any?>
                var resultsHolder: Any? = ComposeRuntime.startNextReplaceGroup(composer, false, 547079858)
                if (resultsHolder == empty) {
                    // results starts from emptyList<Nothing>().
                    resultsHolder = mutableStateOf(emptyList<Nothing>(), statePolicy)
                    composer.updateRememberedValue(resultsHolder)
                }
                val results = resultsHolder as MutableState<Any?>
                composer.endReplaceGroup()
                val queryText = query.value as String
                composer.startReplaceGroup(547082602)
                var searchHolder: Any? = composer.rememberedValue()
                if (searchHolder == empty) {
                    searchHolder = UserSearchTask(query, results, null)
                    composer.updateRememberedValue(searchHolder)
                }
                val searchBlock = searchHolder as Function2<*, *, *>
                composer.endReplaceGroup()
                ComposeRuntime.launchedEffect(composer, searchBlock, queryText)
                val modifier: Modifier.Companion = Modifier
                val fillMaxSize = Modifier.fillMaxSize()
                val columnPolicy = ComposeLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(fillMaxSize)
                val createNode: () -> ComposeUiNode = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
                ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetResolvedCompositionLocals, columnLocals)
                val setHash: Function2<ComposeUiNode, Nothing, Unit> = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    ComposeRuntime.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                }
                ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetModifier, columnMaterialized)
                composer.startReplaceGroup(1056121517)
                val navChanged = composer.changedInstance(nav)
                var backHolder: Any? = composer.rememberedValue()
                if (navChanged || backHolder == empty) {
                    backHolder = NavigateAction(nav, 4)
                    composer.updateRememberedValue(backHolder)
                }
                val onBack = backHolder as Function0<*>
                composer.endReplaceGroup()
                Components.TopBar("Buscar", onBack, null, composer, 6, 4)
                val fieldText = query.value as String
                composer.startReplaceGroup(1056122945)
                var changeHolder: Any? = composer.rememberedValue()
                if (changeHolder == empty) {
                    changeHolder = StateSetter(13, query)
                    composer.updateRememberedValue(changeHolder)
                }
                val onQueryChange = changeHolder as Function1<*, *>
                composer.endReplaceGroup()
                Components.InputField(
                    "", fieldText, onQueryChange, modifier.padding(horizontal = 16.dp), false, 0,
                    false, "Nombre o @usuario", 0, 0, null, composer, 12586374, 0, 1904
                )
                val listPadding: PaddingValues = Components.listPadding
                composer.startReplaceGroup(1056127324)
                val navChangedForList = composer.changedInstance(nav)
                var listHolder: Any? = composer.rememberedValue()
                // Only nav is checked before rebuilding the list lambda. results and query are the
                // once-built objects, so their contents can change without a rebuild.
                if (navChangedForList || listHolder == empty) {
                    listHolder = LazyListContent(results, nav, query, 4)
                    composer.updateRememberedValue(listHolder)
                }
                val listBlock = listHolder as Function1<*, *>
                composer.endReplaceGroup()
                // This list takes Components.listPadding and no modifier, whereas PostScreen's
                // list takes a modifier and no padding.
                LazyListLayouts.lazyColumn(null, null, listPadding, false, null, null, null, false, listBlock, composer, 0, 251)
                composer.endNode()
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(NavRestartLambda(nav, changed, 4) as (Composer, Int) -> Unit)
            }
        }

        // Story viewer. groupIndex starts at startIndex and storyIndex at 0, both built once, so a
        // later startIndex does not move the viewer. Each pass looks up the current group and
        // story, and calls onClose and returns early when either is missing. Otherwise it keeps a
        // progress value that is reset per position, runs StoryProgressTask keyed by both
        // positions, and draws StoryViewerContent inside ComposeUi.dialog with onClose.
        @JvmStatic
        fun StoryViewer(groups: List<*>, startIndex: Int, nav: NavHostController, onClose: Function0<*>, composerParam: Composer?, changed: Int) {
            val composer = composerParam as Composer
            composer.startRestartGroup(-1063651895)
            // groups is compared by composer.changedInstance, startIndex by composer.changed, and onClose by
            // composer.changedInstance in slot 0xc00. nav's slot 0x180 is never filled, and 0x413 against 1042
            // checks only the other three slots, so nav alone never prevents skipping.
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(groups)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(startIndex)) 32 else 16)
            }
            val dirtyAll = if ((changed and 0xc00) == 0) dirty or (if (composer.changedInstance(onClose)) 2048 else 1024) else dirty
            if ((dirtyAll and 0x413) == 1042 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceGroup(-1736502683)
                var groupHolder: Any? = composer.rememberedValue()
                val empty = Composer.Empty
                val statePolicy = structuralEqualityPolicy<Any?>()
                if (groupHolder == empty) {
                    groupHolder = mutableStateOf(startIndex, statePolicy)
                    composer.updateRememberedValue(groupHolder)
                }
                val groupIndex = groupHolder as MutableState<Any?>
                var storyHolder: Any? = ComposeRuntime.startNextReplaceGroup(composer, false, -1736501119)
                if (storyHolder == empty) {
                    storyHolder = mutableStateOf(0, statePolicy)
                    composer.updateRememberedValue(storyHolder)
                }
                val storyIndex = storyHolder as MutableState<Any?>
                composer.endReplaceGroup()
                // When getOrNull yields null for the current groupIndex, onClose is invoked during
                // this pass. The function then returns after storing a restart object whose last
                // argument is 0. The story lookup below does the same with 1.
                val group = groups.getOrNull((groupIndex.value as Number).toInt()) as JSONObject?
                if (group == null) {
                    onClose.invoke()
                    val earlyScope: ScopeUpdateScope? = composer.endRestartGroup()
                    if (earlyScope != null) {
                        earlyScope.updateScope(StoryViewerRestartLambda(groups, startIndex, nav, onClose, changed, 0) as (Composer, Int) -> Unit)
                    }
                    return
                }
                val stories = JsonUtils.objectList(JsonUtils.getArray(group, "stories"))
                val story = stories.getOrNull((storyIndex.value as Number).toInt()) as JSONObject?
                if (story == null) {
                    onClose.invoke()
                    val earlyScope: ScopeUpdateScope? = composer.endRestartGroup()
                    if (earlyScope != null) {
                        earlyScope.updateScope(StoryViewerRestartLambda(groups, startIndex, nav, onClose, changed, 1) as (Composer, Int) -> Unit)
                    }
                    return
                }
                val user = group.optJSONObject("user")
                val groupPosition = (groupIndex.value as Number).toInt()
                val storyPosition = (storyIndex.value as Number).toInt()
                composer.startReplaceGroup(-1736493462)
                // progress is rebuilt at 0.0f whenever composer.changed reports a different
                // groupPosition or storyPosition. Example: when storyIndex moves from 1 to 2, the
                // slot gets a new 0.0f state, so each story starts its progress from zero.
                val positionChanged = composer.changed(groupPosition) or composer.changed(storyPosition)
                var progressHolder: Any? = composer.rememberedValue()
                if (positionChanged || progressHolder == empty) {
                    progressHolder = mutableStateOf(0.0f, statePolicy)
                    composer.updateRememberedValue(progressHolder)
                }
                val progress = progressHolder as MutableState<Any?>
                composer.endReplaceGroup()
                val scopeHolder = composer.rememberedValue()
                val coroutineScopeHolder = (if (scopeHolder == empty) ComposeRuntime.rememberScopeCanceller(createCompositionCoroutineScope(EmptyCoroutineContext, composer), composer) else scopeHolder) as CompositionScopedCoroutineScopeCanceller
                val groupKey: Int = (groupIndex.value as Number).toInt()
                val storyKey: Int = (storyIndex.value as Number).toInt()
                composer.startReplaceGroup(-1736483416)
                // The progress task is rebuilt when story, progress, stories or groups changes, or
                // when onClose's slot (mask 0x1c00) holds 2048, the changed marker. storyIndex and
                // groupIndex are captured as the once-built objects and are not part of the check.
                val effectChanged = composer.changedInstance(story) or composer.changed(progress) or composer.changedInstance(stories) or composer.changedInstance(groups) or
                        ((dirtyAll and 0x1c00) == 2048)
                var effectHolder: Any? = composer.rememberedValue()
                if (effectChanged || effectHolder == empty) {
                    val progressTask = StoryProgressTask(story, progress, stories, groups, onClose, storyIndex, groupIndex, null)
                    composer.updateRememberedValue(progressTask)
                    effectHolder = progressTask
                }
                val effectBlock = effectHolder as Function2<*, *, *>
                composer.endReplaceGroup()
                // ComposeRuntime.launchedEffect receives the group and story positions along with the block; this is the
                // same pair that resets progress.
                ComposeRuntime.launchedEffect(groupKey, storyKey, effectBlock, composer)
                // ((dirtyAll shr 9) and 0xe) moves onClose's slot from 0x1c00 to the first slot,
                // which matches onClose as ComposeUi.dialog's first argument. 0x1b0 presets slots 1 and 2
                // to 6.
                ComposeUi.dialog(
                    onClose, DialogProperties(),
                    ComposeRuntime.rememberComposableLambda(-1583275680, StoryViewerContent(story, stories, groups, onClose, storyIndex, groupIndex, progress, user), composer),
                    composer, ((dirtyAll shr 9) and 0xe) or 0x1b0
                )
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                scope.updateScope(StoryViewerRestartLambda(groups, startIndex, nav, onClose, changed, 2) as (Composer, Int) -> Unit)
            }
        }

        // Clickable user row: an avatar at 46 built from avatar and name, a bold name, a muted
        // second line, then the trailing composable. subtitle and trailing can be omitted through
        // defaults bits 2 and 4. An omitted subtitle becomes null, which selects the built second
        // line, and an omitted trailing becomes UserRowDefaults.emptyTrailing.
        @JvmStatic
        fun UserRow(
            user: JSONObject,
            subtitle: String?,
            trailing: Function2<Composer, Int, *>?,
            onClick: Function0<*>,
            composerParam: Composer?,
            changed: Int,
            defaults: Int
        ) {
            val composer = composerParam as Composer
            composer.startRestartGroup(-810398210)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(user)) 4 else 2) or changed else changed
            // When defaults bit 2 is set, subtitle's slot is preset to 6 (0x30) instead of
            // compared. trailing follows the same rule with bit 4 and 0x180.
            val subtitleDefault = defaults and 2
            var subtitleValue: String? = subtitle
            if (subtitleDefault != 0) {
                dirty = dirty or 0x30
            } else if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changed(subtitle)) 32 else 16)
            }
            val trailingDefault = defaults and 4
            var trailingValue: Function2<Composer, Int, *>? = trailing
            if (trailingDefault != 0) {
                dirty = dirty or 0x180
            } else if ((changed and 0x180) == 0) {
                dirty = dirty or (if (composer.changedInstance(trailing)) 256 else 128)
            }
            if ((changed and 0xc00) == 0) {
                dirty = dirty or (if (composer.changedInstance(onClick)) 2048 else 1024)
            }
            // 0x493 against 1170 (0x492) requires bit 0 clear and the 2 bit set in slots 0 to 3:
            // user, subtitle, trailing and onClick.
            if ((dirty and 0x493) == 1170 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                if (subtitleDefault != 0) {
                    subtitleValue = null
                }
                trailingValue = if (trailingDefault != 0) UserRowDefaults.emptyTrailing else trailingValue
                val modifier: Modifier.Companion = Modifier
                val rowModifier = ComposeModifiers.clickable(modifier.fillMaxWidth(1.0f), false, null, onClick, 7).padding(20.dp, 10.dp)
                val centerVertically: Alignment.Vertical = Alignment.CenterVertically
                val rowPolicy: MeasurePolicy = ComposeLayout.rowMeasurePolicy(Arrangement.Start, centerVertically, composer, 48)
                val rowHash = composer.compoundKeyHash
                val rowLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val rowMaterialized = composer.materialize(rowModifier)
                val createNode: () -> ComposeUiNode = ComposeUiNode.Constructor
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                val setMeasurePolicy: Function2<ComposeUiNode, Nothing, Unit> = ComposeUiNode.SetMeasurePolicy
                ComposeRuntime.setNodeValue(composer, setMeasurePolicy, rowPolicy)
                val setLocals: Function2<ComposeUiNode, Nothing, Unit> = ComposeUiNode.SetResolvedCompositionLocals
                ComposeRuntime.setNodeValue(composer, setLocals, rowLocals)
                val setHash: Function2<ComposeUiNode, Nothing, Unit> = ComposeUiNode.SetCompositeKeyHash
                if (composer.inserting || composer.rememberedValue() != rowHash) {
                    ComposeRuntime.setCompositeKeyHash(rowHash, composer, rowHash, setHash)
                }
                val setModifier: Function2<ComposeUiNode, Nothing, Unit> = ComposeUiNode.SetModifier
                ComposeRuntime.setNodeValue(composer, setModifier, rowMaterialized)
                val rowScope = RowScopeInstance
                Components.Avatar(JsonUtils.getText(user, "avatar"), JsonUtils.getText(user, "name"), 46, false, null, false, composer, 384, 56)
                ComposeLayout.spacer(composer, modifier.width(12.dp))
                val textModifier = with(rowScope) { Modifier.weight(1.0f, true) }
                val columnPolicy = ComposeLayout.columnMeasurePolicy(Arrangement.Top, Alignment.Start, composer, 0)
                val columnHash = composer.compoundKeyHash
                val columnLocals: CompositionLocalMap = composer.currentCompositionLocalMap
                val columnMaterialized = composer.materialize(textModifier)
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(createNode)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, setMeasurePolicy, columnPolicy)
                ComposeRuntime.setNodeValue(composer, setLocals, columnLocals)
                if (composer.inserting || composer.rememberedValue() != columnHash) {
                    ComposeRuntime.setCompositeKeyHash(columnHash, composer, columnHash, setHash)
                }
                ComposeRuntime.setNodeValue(composer, setModifier, columnMaterialized)
                val name = JsonUtils.getText(user, "name")
                val bold: FontWeight = FontWeight.Bold
                Material3.text(
                    name, null, 0L, 15.sp, null, bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    199680, 0, 131030
                )
                val secondLine: String
                if (subtitleValue == null) {
                    // Default second line: "@username" plus the category when present
                    val username = JsonUtils.getText(user, "username")
                    // rawCategory is dropped when isBlank returns true for it, which gives an
                    // empty suffix. A wcat of "Yoga" gives the suffix " · Yoga", which is passed
                    // to the concatenation after "@" and the username.
                    val rawCategory = JsonUtils.getText(user, "wcat")
                    val category: String? = if (rawCategory.isBlank()) null else rawCategory
                    val suffix = if (category == null) "" else " \u00b7 " + category
                    secondLine = "@" + username + suffix
                } else {
                    secondLine = subtitleValue
                }
                Components.MutedText(secondLine, null, 12, 0, composer, 384, 10)
                composer.endNode()
                // An omitted trailing was replaced by emptyTrailing above, but a null passed with
                // defaults bit 4 clear reaches !! and throws NullPointerException. (dirty shr 6)
                // and 0xe moves trailing's slot from 0x380 down to the first slot for this call.
                trailingValue!!.invoke(composer, (dirty shr 6) and 0xe)
                composer.endNode()
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                // The restart object receives the resolved subtitleValue and trailingValue, along
                // with the original changed and defaults bits.
                scope.updateScope(UserRowRestartLambda(user, subtitleValue, trailingValue, onClick, changed, defaults, 0) as (Composer, Int) -> Unit)
            }
        }

        // UserRow called as a composable: no subtitle means the built second line.
        @androidx.compose.runtime.Composable
        @JvmName("UserRowContent")
        fun UserRow(user: JSONObject, subtitle: String? = null, trailing: @androidx.compose.runtime.Composable () -> Unit = {}, onClick: () -> Unit) {
            val trailingRow = object : Function2<Composer, Int, Unit> {
                @Suppress("UNCHECKED_CAST")
                override fun invoke(composer: Composer, changed: Int) = (trailing as (Composer, Int) -> Unit)(composer, changed)
            }
            val click = object : Function0<Unit> {
                override fun invoke() = onClick()
            }
            UserRow(user, subtitle, trailingRow, click, androidx.compose.runtime.currentComposer, 0, if (subtitle == null) 2 else 0)
        }

        // Fetches a BackStackEntryIdViewModel model from the owner read by ComposeRuntime.localViewModelStoreOwner(composer), and throws
        // IllegalStateException when there is none. It stores a WeakReference to stateHolder in
        // the model's saveableStateHolderRef field, then calls stateHolder.SaveableStateProvider with the model's id and content.
        // stateHolder and content are both compared with composer.changedInstance, and 0x13 against 18 governs
        // skipping.
        @JvmStatic
        fun ProvideHolderScope(stateHolder: SaveableStateHolder, content: ComposableLambdaAdapter, composerParam: Composer?, changed: Int) {
            val composer = composerParam as Composer
            composer.startRestartGroup(1211832233)
            var dirty = if ((changed and 6) == 0) (if (composer.changedInstance(stateHolder)) 4 else 2) or changed else changed
            if ((changed and 0x30) == 0) {
                dirty = dirty or (if (composer.changedInstance(content)) 32 else 16)
            }
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                composer.startReplaceableGroup(1729797275)
                val owner: ViewModelStoreOwner? = ComposeRuntime.localViewModelStoreOwner(composer)
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                // An owner that is an HasDefaultViewModelProviderFactory supplies its own extras through defaultViewModelCreationExtras
                // and its factory through defaultViewModelProviderFactory. Any other owner falls back to CreationExtras.Empty for extras.
                val hasDefaults = owner is HasDefaultViewModelProviderFactory
                val extras: CreationExtras = if (hasDefaults) {
                    (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                } else {
                    CreationExtras.Empty
                }
                val modelClass = BackStackEntryIdViewModel::class
                composer.startReplaceableGroup(1673618944)
                val provider: ViewModelProvider
                if (hasDefaults) {
                    val store: ViewModelStore = owner.viewModelStore
                    val factory: ViewModelProvider.Factory = (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                    provider = ViewModelProvider(store, factory, extras)
                } else {
                    // hasDefaults is false in this branch, so factory is DefaultViewModelProviderFactory and
                    // fallbackExtras is CreationExtras.Empty. The store still comes from owner.viewModelStore.
                    val factory: ViewModelProvider.Factory = if (hasDefaults) {
                        (owner as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory
                    } else {
                        DefaultViewModelProviderFactory
                    }
                    val fallbackExtras: CreationExtras = if (hasDefaults) {
                        (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
                    } else {
                        CreationExtras.Empty
                    }
                    provider = ViewModelProvider(owner.viewModelStore, factory, fallbackExtras)
                }
                // provider.get receives the class object. The result is cast to BackStackEntryIdViewModel, which throws
                // if the provider returns another type.
                val viewModel: ViewModel = provider.get(modelClass)
                // Closes the two groups opened by composer.startReplaceableGroup, inner first.
                composer.endReplaceGroup()
                composer.endReplaceGroup()
                val holderModel = viewModel as BackStackEntryIdViewModel
                // Reassigned on every pass that is not skipped, so the model refers to the latest
                // stateHolder. A WeakReference does not keep stateHolder reachable on its own.
                holderModel.saveableStateHolderRef = androidx.navigation.compose.internal.WeakReference(stateHolder)
                // ((dirty shl 6) and 0x380) moves stateHolder's slot from 0xe to 0x380, and (dirty
                // and 0x70) keeps content's slot at 0x70 for this call.
                ComposeRuntime.saveableStateProvider(stateHolder, holderModel.id, content, composer, ((dirty shl 6) and 0x380) or (dirty and 0x70))
            }
            val scope: ScopeUpdateScope? = composer.endRestartGroup()
            if (scope != null) {
                // Captures stateHolder, content and the original changed.
                scope.updateScope(HolderScopeRestart(stateHolder, changed, 10, content))
            }
        }

        // Moves to the next story, or to the first story of the next group, or calls onClose after
        // the last story of the last group; in that last case neither index changes. Example: with
        // three stories, storyIndex 2 and groupIndex 0 of two groups, groupIndex becomes 1 and
        // storyIndex 0. With storyIndex 0, it simply becomes 1.
        @JvmStatic
        fun advanceStory(stories: ArrayList<*>, groups: List<*>, onClose: Function0<*>, storyIndex: MutableState<Any?>, groupIndex: MutableState<Any?>) {
            val next: Int
            // With an empty stories list, size - 1 is -1, so even index 0 fails this test and the
            // code moves on to the next group.
            if ((storyIndex.value as Number).toInt() < stories.size - 1) {
                next = (storyIndex.value as Number).toInt() + 1
            } else {
                if ((groupIndex.value as Number).toInt() >= groups.size - 1) {
                    onClose.invoke()
                    return
                }
                // groupIndex is written before storyIndex. Both are stored as Int and read back
                // through Number.
                groupIndex.value = (groupIndex.value as Number).toInt() + 1
                next = 0
            }
            storyIndex.value = next
        }

        // Waits until an event of the matching type arrives whose changes are all pressed and unconsumed
        @JvmStatic
        suspend fun AwaitPointerEventScope.awaitPressEvent(): Any? {
            // Reads one event per iteration through awaitPointerEvent(PointerEventPass.Main) and keeps reading
            // until one qualifies; the function returns only from inside the loop.
            var event: Any? = awaitPointerEvent(PointerEventPass.Main)
            while (true) {
                val pointerEvent = event as PointerEvent
                // Only events whose buttons.packedValue shares a bit with 0x42 are examined. All others are passed
                // over without checking their changes.
                if ((pointerEvent.buttons.packedValue and 0x42) != 0) {
                    val changes = pointerEvent.changes as List<*>
                    var allPressed = true
                    for (index in 0 until changes.size) {
                        val change = changes[index] as PointerInputChange
                        // One failing change rejects the whole event: change.isConsumed true, change.previousPressed
                        // true, or change.pressed false.
                        if (change.isConsumed || change.previousPressed || !change.pressed) {
                            allPressed = false
                            break
                        }
                    }
                    if (allPressed) {
                        // Returns the event's first change, not the event itself.
                        return changes[0]
                    }
                }
                event = awaitPointerEvent(PointerEventPass.Main)
            }
        }

        // Feeds one pointer change into the velocity tracker (foundation 1.11 keeps the per-axis
        // trackers private, so the library's own addPointerInputChange does it).
        @JvmStatic
        fun addPointerChange(tracker: VelocityTracker, change: PointerInputChange) {
            tracker.addPointerInputChange(change)
        }

        // Recursively encodes byteStrings[fromIndex, toIndex) into node through node.writeInt calls.
        // Subtrees are collected in a separate Buffer and passed to node.writeAll after the current
        // node's values. Each node starts with a count (positive for a branching node, negated for
        // a run of shared bytes), then prefixIndex, then bytes, then leaves (values from indexes)
        // or links (negated positions). Strings sharing a byte at depth must be adjacent, because
        // ranges are found by scanning neighbours.
        @JvmStatic
        fun buildTrie(
            nodeOffset: Long,
            node: Buffer,
            byteStringOffset: Int,
            byteStrings: ArrayList<*>,
            fromIndex: Int,
            toIndex: Int,
            indexes: ArrayList<*>
        ) {
            var depth = byteStringOffset
            var from = fromIndex
            // Requires a non-empty range and every size in it to be at least depth. Either breach
            // throws IllegalArgumentException("Failed requirement.").
            if (from >= toIndex) {
                throw IllegalArgumentException("Failed requirement.")
            }
            for (index in from until toIndex) {
                if ((byteStrings[index] as ByteString).size < depth) {
                    throw IllegalArgumentException("Failed requirement.")
                }
            }
            var first = byteStrings[from] as ByteString
            val last = byteStrings[toIndex - 1] as ByteString
            val prefixIndex: Int
            // A string whose size equals depth ends at this node: its index becomes prefixIndex and
            // from moves past it. Example at depth 2 with "ab" and "abc": "ab" gives prefixIndex
            // and only "abc" continues. Without such a string, prefixIndex is -1.
            if (depth == first.size) {
                prefixIndex = (indexes[from] as Number).toInt()
                from++
                first = byteStrings[from] as ByteString
            } else {
                prefixIndex = -1
            }
            // Comparing only the first and last strings at depth decides the node kind, which
            // works because of the adjacency rule. Different bytes make a select node with one
            // branch per byte; equal bytes make a scan node over the shared run.
            if (first.internalGet(depth) != last.internalGet(depth)) {
                // Counts the distinct bytes at depth by counting changes between neighbours,
                // starting from 1. Example: bytes a, a, b, c give 3.
                var selectChoiceCount = 1
                for (index in from + 1 until toIndex) {
                    if ((byteStrings[index - 1] as ByteString).internalGet(depth) != (byteStrings[index] as ByteString).internalGet(depth)) {
                        selectChoiceCount++
                    }
                }
                val size = node.size
                val intSize = 4L
                // childNodesOffset is where this node's subtrees start: node.size divided by intSize,
                // plus nodeOffset, plus 2 for the count and prefixIndex, plus 2 per choice for its
                // byte and its leaf or link. Example: node.size 0, nodeOffset 0 and 3 choices give 8.
                val childNodesOffset = size / intSize + nodeOffset + 2 + selectChoiceCount * 2
                node.writeInt(selectChoiceCount)
                node.writeInt(prefixIndex)
                for (index in from until toIndex) {
                    val rangeByte = (byteStrings[index] as ByteString).internalGet(depth)
                    // Passes each distinct byte once, in range order, masked to 0..255 so that
                    // negative bytes become positive.
                    if (index == from || rangeByte != (byteStrings[index - 1] as ByteString).internalGet(depth)) {
                        node.writeInt(rangeByte.toInt() and 0xff)
                    }
                }
                val childNodes = Buffer()
                var rangeStart = from
                while (rangeStart < toIndex) {
                    val rangeByte = (byteStrings[rangeStart] as ByteString).internalGet(depth)
                    var rangeEnd = toIndex
                    for (scan in rangeStart + 1 until toIndex) {
                        if (rangeByte != (byteStrings[scan] as ByteString).internalGet(depth)) {
                            rangeEnd = scan
                            break
                        }
                    }
                    // A range of one string that ends right after this byte becomes a leaf holding
                    // its index. Any other range gets a link and is encoded recursively at depth +
                    // 1 into childNodes.
                    if (rangeStart + 1 == rangeEnd && depth + 1 == (byteStrings[rangeStart] as ByteString).size) {
                        node.writeInt((indexes[rangeStart] as Number).toInt())
                    } else {
                        // The link is the subtree's position negated: childNodes.size / intSize plus
                        // childNodesOffset. Example: the first subtree with childNodesOffset 8
                        // gets -8, and the next one starts after whatever the first appended to
                        // childNodes.
                        node.writeInt((childNodes.size / intSize + childNodesOffset).toInt() * -1)
                        buildTrie(childNodesOffset, childNodes, depth + 1, byteStrings, rangeStart, rangeEnd, indexes)
                    }
                    rangeStart = rangeEnd
                }
                // childNodes is passed to node.writeAll only after every entry of this node, so the
                // subtrees follow the node's own values, as childNodesOffset assumes.
                node.writeAll(childNodes)
            } else {
                // Counts how many bytes from depth the first and last strings share, bounded by
                // the smaller size; under the adjacency rule, every string in the range shares this
                // run. Example: "abcx" and "abcz" at depth 0 give 3.
                val min = Math.min(first.size, last.size)
                var scanByteCount = 0
                var scan = depth
                while (scan < min && first.internalGet(scan) == last.internalGet(scan)) {
                    scanByteCount++
                    scan++
                }
                val size = node.size
                val intSize = 4L
                // Scan layout: 2 header values, scanByteCount bytes and one trailing leaf or link,
                // so the offset is base + 2 + scanByteCount + 1. Example: node.size 0, nodeOffset 0
                // and scanByteCount 3 give 6. The count is passed negated, which sets it apart
                // from a select node's positive count.
                val childNodesOffset = size / intSize + nodeOffset + 2 + scanByteCount + 1L
                node.writeInt(-scanByteCount)
                node.writeInt(prefixIndex)
                val end = scanByteCount + depth
                while (depth < end) {
                    node.writeInt(first.internalGet(depth).toInt() and 0xff)
                    depth++
                }
                // A single remaining string must end exactly at end, otherwise
                // IllegalStateException("Check failed.") is thrown. Several strings continue in a
                // child encoded from end, linked by the same negated position used in select
                // nodes.
                if (from + 1 == toIndex) {
                    if (end != (byteStrings[from] as ByteString).size) {
                        throw IllegalStateException("Check failed.")
                    }
                    node.writeInt((indexes[from] as Number).toInt())
                } else {
                    val childNodes = Buffer()
                    node.writeInt((childNodes.size / intSize + childNodesOffset).toInt() * -1)
                    buildTrie(childNodesOffset, childNodes, end, byteStrings, from, toIndex, indexes)
                    node.writeAll(childNodes)
                }
            }
        }

        // Refuses a constraint whose limit along the scroll axis is Int.MAX_VALUE. maxHeight is
        // tested for Orientation.Vertical and maxWidth for any other orientation, each throwing
        // IllegalStateException with its own message. Any other value returns with no effect.
        @JvmStatic
        fun checkScrollConstraints(constraints: Long, orientation: Orientation) {
            if (orientation == Orientation.Vertical) {
                if (Constraints(constraints).maxHeight == Int.MAX_VALUE) {
                    throw IllegalStateException("Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
                }
            } else if (Constraints(constraints).maxWidth == Int.MAX_VALUE) {
                throw IllegalStateException("Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.")
            }
        }

        // Sums pairwise products over first's length. second must be at least as long, or an
        // ArrayIndexOutOfBoundsException is thrown. Example: [1, 2] and [3, 4] give 3 + 8 = 11; an
        // empty first gives 0.
        @JvmStatic
        fun dot(first: FloatArray, second: FloatArray): Float {
            var sum = 0.0f
            for (index in 0 until first.size) {
                sum += first[index] * second[index]
            }
            return sum
        }

        // Least-squares polynomial fit (degree up to 2) via QR decomposition
        @JvmStatic
        fun fitPolynomial(x: FloatArray, y: FloatArray, sampleCount: Int, coefficients: FloatArray) {
            if (sampleCount == 0) {
                throwIllegalArgumentException("At least one point must be provided")
            }
            // Degree is 2 unless there are too few samples: 1 sample gives degree 0 and 2 samples
            // give degree 1. coefficients must hold degree + 1 entries; entries beyond degree are
            // left untouched.
            var degree = 2
            if (2 >= sampleCount) {
                degree = sampleCount - 1
            }
            val termCount = degree + 1
            // basis[term][sample] is x[sample] raised to term, built by multiplying the previous
            // row by x, with row 0 all ones.
            val basis = Array(termCount) { FloatArray(sampleCount) }
            for (sample in 0 until sampleCount) {
                basis[0][sample] = 1.0f
                for (term in 1 until termCount) {
                    basis[term][sample] = basis[term - 1][sample] * x[sample]
                }
            }
            val orthonormal = Array(termCount) { FloatArray(sampleCount) }
            val upper = Array(termCount) { FloatArray(termCount) }
            // Gram–Schmidt: each basis row is copied, its projections on the earlier orthonormal
            // rows are removed, and it is scaled to unit length.
            for (term in 0 until termCount) {
                val column = orthonormal[term]
                System.arraycopy(basis[term], 0, column, 0, sampleCount)
                for (previous in 0 until term) {
                    val other = orthonormal[previous]
                    val projection = dot(column, other)
                    for (sample in 0 until sampleCount) {
                        column[sample] -= other[sample] * projection
                    }
                }
                var norm = Math.sqrt(dot(column, column).toDouble()).toFloat()
                // The norm is floored at 1e-6, so a row that vanishes, as when all x values are
                // equal, is scaled instead of divided by zero.
                if (norm < 1e-06f) {
                    norm = 1e-06f
                }
                val inverseNorm = 1.0f / norm
                for (sample in 0 until sampleCount) {
                    column[sample] *= inverseNorm
                }
                // upper[term][other] holds dot(orthonormal[term], basis[other]) for other ≥ term
                // and 0 below, forming the triangular factor with basis = Q · upper.
                val upperRow = upper[term]
                for (other in 0 until termCount) {
                    upperRow[other] = if (other < term) 0.0f else dot(column, basis[other])
                }
            }
            // Back substitution from the highest term down. Each coefficient takes
            // dot(orthonormal[term], y), subtracts the upper entries times the coefficients
            // already found above it, and divides by the diagonal. Example: x = [0, 1], y = [1, 3]
            // gives degree 1 and coefficients [1, 2], the line y = 1 + 2x.
            for (term in degree downTo 0) {
                var value = dot(orthonormal[term], y)
                val upperRow = upper[term]
                val next = term + 1
                if (next <= degree) {
                    var other = degree
                    while (true) {
                        value -= upperRow[other] * coefficients[other]
                        if (other == next) {
                            break
                        }
                        other--
                    }
                }
                coefficients[term] = value / upperRow[term]
            }
        }
    }
}
