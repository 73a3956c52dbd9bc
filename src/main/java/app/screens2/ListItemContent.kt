/*
 * Renders one row of a lazy list, with the layout chosen by kind. Kind 0 shows a selectable option
 * for an id/label pair. Kind 1 shows a clickable text box for a code/name pair with a remembered
 * selection drawing. Any other kind wraps a JSONObject item in an icon button that holds an order
 * view. For kinds 0 and 1, payload is the selection callback, and each click action is cached in
 * the composer so it is rebuilt only when the callback or key changes.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
// ComposeUiNode is the runtime's published-internal node interface that inline Layout itself uses.
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import factory.InteractionSourceFactory
import org.json.JSONObject
import outline.Outlines
import app.compose.ComposeRuntime
import app.compose.Material3
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.compose.ComposeModifiers
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.Alignment

/**
 * Kind decides what element type items must hold and how selectedId and payload are cast, so a
 * mismatched type throws ClassCastException at those casts.
 */
class ListItemContent(
    private val items: List<*>,
    private val selectedId: Any?,
    private val payload: Any?,
    private val kind: Int
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override fun invoke(itemScope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Skips the item when its index is unchanged and the composer may skip
        val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
        // Bits 0x30 describe the index argument: if the caller gave none, 32 marks the index
        // changed and 16 unchanged. Skipping needs 0x10 and 0x80 set and 0x01 clear. For example,
        // changed 0x80 with the same index gives 0x90, which matches 144, while changed 0 gives 16
        // and the row recomposes.
        if ((dirty and 0x91) == 144 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        when (kind) {
            0 -> {
                val pair = items[index] as Pair<*, *>
                val id = pair.first as String
                val label = pair.second as String
                // A null selectedId never equals the non-null id, so no row is selected.
                val selected = id == selectedId as String?
                composer.startReplaceGroup(-1908268970)
                val onSelect = payload as (String) -> Unit
                // The remembered action is reused unless the callback or the id changed, which
                // keeps the option's click lambda stable across recompositions.
                val invalid = composer.changed(onSelect) or composer.changed(id)
                var action = composer.rememberedValue()
                if (invalid || action === Composer.Empty) {
                    action = StringCallbackAction(3, id, onSelect)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                selectableOption(label, null, false, selected, action as () -> Unit, composer, 0, 6)
            }
            1 -> {
                val pair = items[index] as Pair<*, *>
                val code = pair.first as String
                val name = pair.second as String
                val selected = code == selectedId as String?
                val baseModifier = Modifier
                composer.startReplaceGroup(-217528334)
                val rememberedSource = composer.rememberedValue()
                // The stored source is used when present, and a new one is created through the
                // factory only when the slot is empty.
                val interactionSource = (if (rememberedSource === Composer.Empty) InteractionSourceFactory.create(composer) else rememberedSource) as MutableInteractionSource
                composer.endReplaceGroup()
                composer.startReplaceGroup(-217526438)
                val onSelect = payload as (String) -> Unit
                val invalid = composer.changed(onSelect) or composer.changed(code)
                var action = composer.rememberedValue()
                if (invalid || action === Composer.Empty) {
                    action = StringCallbackAction(4, code, onSelect)
                    composer.updateRememberedValue(action)
                }
                composer.endReplaceGroup()
                val clickableModifier = baseModifier.clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = action as () -> Unit
                )
                composer.startReplaceGroup(-217524788)
                // Keyed on selected alone, so the drawing lambda is replaced only when the row
                // switches between selected and not.
                val selectedChanged = composer.changed(selected)
                var drawSelection = composer.rememberedValue()
                if (selectedChanged || drawSelection === Composer.Empty) {
                    drawSelection = SelectionDraw(selected, 0)
                    composer.updateRememberedValue(drawSelection)
                }
                composer.endReplaceGroup()
                val boxModifier = ComposeModifiers.drawBehind(clickableModifier, drawSelection as Function1<*, *>).padding(14.dp, 13.dp)
                val measurePolicy = maybeCachedBoxMeasurePolicy(Alignment.TopStart, false)
                val keyHash = composer.compoundKeyHash
                val localMap = composer.currentCompositionLocalMap
                val materialized = composer.materialize(boxModifier)
                val nodeFactory = ComposeUiNode.Constructor
                // Creates a new layout node while inserting and reuses the existing one otherwise.
                // Its measure policy, locals, key hash and modifier are set before the text child,
                // and endNode must close it.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(nodeFactory)
                } else {
                    composer.useNode()
                }
                ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetMeasurePolicy, measurePolicy)
                ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetResolvedCompositionLocals, localMap)
                val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                // The key hash is written only on insert or when the slot holds a different value.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    Outlines.updateCompositeKeyHash(keyHash, composer, keyHash, setKeyHash)
                }
                ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetModifier, materialized)
                // A selected row uses the primary colour and every other row the error colour.
                val color = if (selected) AppColors.primary else AppColors.error
                val fontWeight = FontWeight.SemiBold
                Material3.text(
                    name, null, color, 14.sp, null, fontWeight, null, 0L, null, null, 0L, 0, false, 1, 0, null,
                    null, composer, 199680, 3072, 122834
                )
                composer.endNode()
            }
            else -> {
                // Other kinds expect JSONObject items and pass them, together with the cast
                // selection and controller, to the order view.
                val item = items[index] as JSONObject
                iconButton(
                    Modifier.padding(16.dp, 6.dp).fillMaxWidth(1.0f),
                    0.0f,
                    null,
                    ComposeRuntime.rememberComposableLambda(-141916276, OrderScreens(selectedId as CoroutineScope, item, payload as LoadController<*>, 10), composer),
                    composer,
                    3078,
                    6
                )
            }
        }
    }
}
