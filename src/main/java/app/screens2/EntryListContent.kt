/*
 * Builds one row from a modifier chain using the shape CircleShape with AppColors.secondary and
 * AppColors.surface. The row holds one clickable box per entry of reactionEmojis. Each box's click
 * handler is a CoroutineTask that bundles the entry key with picker, scope, reaction, postId
 * and counts. That handler is kept across calls until one of those inputs changes. The row and
 * every box are set up by the same fixed sequence of composer calls. Each begin call must stay
 * matched with its closing end call, both around the loop and inside each pass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.screens2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import app.compose.ComposeRuntime
import androidx.compose.ui.node.ComposeUiNode
import app.compose.ComposeLayout
import app.compose.Material3
import app.compose.ComposeUi
import app.compose.ComposeFoundation
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.unit.sp
import app.compose.ComposeModifiers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.Alignment

internal class EntryListContent(
    private val reaction: MutableState<Any?>,
    private val scope: CoroutineScope,
    private val postId: Int,
    private val counts: MutableState<Any?>,
    private val picker: MutableState<Any?>
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        flags: Int
    ) {
        // When the low two bits of flags equal 2 and composer.skipping returns true, nothing is
        // built and only composer.skipToGroupEnd() runs. Any other flags value, such as 0, takes the full
        // path.
        if ((flags and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            // The row's shape-taking calls all use this one shape, and each item uses CircleShape as
            // well, so the row and its items match.
            val shape = CircleShape
            val rowModifier = ComposeFoundation.border(
                    ComposeModifiers.background(
                        ComposeUi.shadow(modifier, 12, shape, 0L, 0L, 28).clip(shape),
                        AppColors.secondary,
                        RectangleShape
                    ), 1, AppColors.surface, shape
                ).padding(8.dp, 6.dp)
            val rowPolicy = ComposeLayout.rowMeasurePolicy(
                Arrangement.spacedBy(2.dp),
                Alignment.Top,
                composer,
                6
            )
            // The key hash is read before the setup calls so it can be compared with
            // composer.rememberedValue() further down.
            val rowKeyHash = composer.compoundKeyHash
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = composer.materialize(rowModifier)
            val rowFactory = ComposeUiNode.Constructor
            composer.startReusableNode()
            // composer.inserting decides between createNode(rowFactory) and useNode(). The same flag also forces the
            // ComposeRuntime.setCompositeKeyHash call below.
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy)
            ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetResolvedCompositionLocals, rowLocals)
            val rowSetKeyHash = ComposeUiNode.SetCompositeKeyHash
            // ComposeRuntime.setCompositeKeyHash runs when composer.inserting is true or when composer.rememberedValue() no longer equals
            // the hash read before setup.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                ComposeRuntime.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, rowSetKeyHash)
            }
            ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetModifier, rowMaterialized)
            // The whole loop runs between this startReplaceGroup call and the endReplaceGroup() that follows it. Edits must
            // keep that pairing, and each pass's own start and end calls, balanced.
            composer.startReplaceGroup(-496600793)
            with(
                reactionEmojis.entries.iterator(),
                fun Iterator<Map.Entry<String, String>>.() {
                    while (hasNext()) {
                        val next = next()
                        val key = next.key
                        val value = next.value
                        val itemModifier = modifier.size(42.dp).clip(CircleShape)
                        composer.startReplaceGroup(-421722806)
                        // Kotlin's infix or does not short-circuit, so all five change checks run
                        // on every pass even after one returns true.
                        val reactionChanged = composer.changed(reaction)
                        val scopeChanged = composer.changedInstance(scope)
                        val stateChanged = reactionChanged or scopeChanged
                        val postIdChanged = stateChanged or composer.changed(postId)
                        val anyChanged =
                            (postIdChanged or (composer.changed(counts) or composer.changed(key)))
                        var remembered = composer.rememberedValue()
                        // A new CoroutineTask is built only when some check reported a change or
                        // the stored value is Composer.Empty. Otherwise the instance from an
                        // earlier call is reused.
                        if (anyChanged || remembered == Composer.Empty) {
                            remembered = CoroutineTask(
                                key,
                                picker,
                                scope,
                                reaction,
                                postId,
                                counts
                            )
                            composer.updateRememberedValue(remembered)
                        }
                        // The stored value is invoked as a no-argument function, which relies on
                        // CoroutineTask being a () -> Unit.
                        @Suppress("UNCHECKED_CAST")
                        val onClick = remembered as () -> Unit
                        composer.endReplaceGroup()
                        val clickableModifier = ComposeModifiers.clickable(
                            itemModifier,
                            false,
                            null,
                            onClick,
                            7
                        )
                        // The box repeats the row's setup sequence with boxPolicy and
                        // clickableModifier in place of the row values.
                        val boxPolicy = maybeCachedBoxMeasurePolicy(
                            Alignment.Center,
                            false
                        )
                        val boxKeyHash =
                            composer.compoundKeyHash
                        val boxLocals = composer.currentCompositionLocalMap
                        val boxMaterialized = composer.materialize(clickableModifier)
                        val boxFactory = ComposeUiNode.Constructor
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(boxFactory)
                        } else {
                            composer.useNode()
                        }
                        ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
                        ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetResolvedCompositionLocals, boxLocals)
                        val boxSetKeyHash = ComposeUiNode.SetCompositeKeyHash
                        if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                            ComposeRuntime.setCompositeKeyHash(boxKeyHash, composer, boxKeyHash, boxSetKeyHash)
                        }
                        ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetModifier, boxMaterialized)
                        Material3.text(
                            value,
                            null,
                            0,
                            26.sp,
                            null,
                            null,
                            null,
                            0,
                            null,
                            null,
                            0,
                            0,
                            false,
                            0,
                            0,
                            null,
                            null,
                            composer,
                            3072,
                            0,
                            131062
                        )
                        // This closes each pass's box; the endNode() after the loop closes the row.
                        composer.endNode()
                    }
                })
            composer.endReplaceGroup()
            composer.endNode()
        }
    }
}
