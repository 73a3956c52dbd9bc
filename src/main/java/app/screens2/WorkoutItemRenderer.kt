/*
 * Draws one row per call. invoke takes a scope, an index into items, a composer and a changed-bits
 * integer, casts them, and picks the row kind from variant. Every branch first folds the changed
 * bits into a mask. When the skip test passes, it calls skipToGroupEnd() and draws nothing. Otherwise it reads
 * items[idx] and state in the shapes that branch expects. Variants 0 and 4+ draw an OptionItem,
 * variant 1 a card with an optional status badge, variant 2 a clickable plan card, and variant 3
 * an exercise tile. Click handlers are stored through updateRememberedValue() and read back through rememberedValue(), and are
 * rebuilt only when their inputs are reported changed.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.screens2

import actions.ClickAction
import org.json.JSONObject
import app.compose.ComposeRuntime
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import app.compose.ComposeLayout
import app.compose.Material3
import app.compose.ComposeFoundation
import androidx.compose.ui.layout.ContentScale
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.sp
import app.compose.ComposeModifiers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.maybeCachedBoxMeasurePolicy
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.compose.ui.Alignment
import androidx.compose.runtime.MutableState

/** Item content for the lazy lists; [variant] selects which kind of row is drawn. */
class WorkoutItemRenderer(
    @JvmField val items: List<Any?>,
    @JvmField val state: Any?,
    @JvmField val variant: Int,
) : (Any?, Any?, Any?, Any?) -> Any {
    /**
     * Every argument is cast without checks, so items, state and the argument types must match
     * what the chosen variant expects, or a ClassCastException is thrown. An idx outside items
     * throws IndexOutOfBoundsException.
     */
    override fun invoke(scopeArg: Any?, indexArg: Any?, composerArg: Any?, changedArg: Any?): Any {
        // Any variant other than 0 to 3, negatives included, falls to the else branch.
        when (variant) {
            0 -> {
                val scope = scopeArg as LazyItemScope
                val idx = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                // 0x93 keeps bits 1, 2, 16 and 128, and the skip test needs 2, 16 and 128 set with
                // 1 clear. Example: bits = 128 with changed(scope) and changed(idx) both false gives mask 146, and the row
                // is skipped if skipping is true. If changed returns true instead, mask is 148, which masks
                // to 144, so the row is drawn.
                var mask = bits
                // The scope bit is derived here only when bits has neither 2 nor 4 set: 4 if
                // changed(scope) is true, else 2. Otherwise the caller's bits are kept as they are.
                if ((bits and 6) == 0) {
                    mask = bits or if (composer.changed(scope)) 4 else 2
                }
                // Same rule for the index bits: 32 or 16, taken from changed(idx), only when bits
                // carries neither.
                if ((bits and 0x30) == 0) {
                    mask = mask or if (composer.changed(idx)) 32 else 16
                }
                // Skip when nothing relevant changed and the composer allows skipping
                if ((mask and 0x93) == 146 && composer.skipping) composer.skipToGroupEnd()
                else {
                    // Each item must be a Pair whose first is the option key and second the label,
                    // both String or null.
                    val pair = items[idx] as Pair<*, *>
                    composer.startReplaceGroup(-422539096)
                    val key = pair.first as String?
                    val title = pair.second as String?
                    val currentState = state as MutableState<Any?>
                    // A row is selected when the state's value equals this key. A null key matches
                    // a null value, so with both null the row shows as selected.
                    val isSelected = (currentState.value as String?) == key
                    composer.startReplaceGroup(540559934)
                    // invalid comes only from changed(key). The handler is rebuilt when that is true or
                    // when rememberedValue() returns the Composer.Empty sentinel. Otherwise the ClickAction stored on an
                    // earlier pass is reused, still holding its original key.
                    var invalid = composer.changed(key)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        // The action captures the key and the state object, with tag 4.
                        remembered = ClickAction(4, key, currentState)
                        composer.updateRememberedValue(remembered)
                    }
                    // On a reuse pass this cast relies on rememberedValue() returning the object earlier stored
                    // by updateRememberedValue.
                    val handler = remembered as () -> Unit
                    // Each startReplaceGroup call in this branch is followed by one endReplaceGroup(). This one follows
                    // startReplaceGroup(540559934), and the final one follows startReplaceGroup(-422539096). New calls must keep
                    // that order.
                    composer.endReplaceGroup()
                    CardComponents.OptionItem(title, null, false, isSelected, handler, composer, 0, 6)
                    composer.endReplaceGroup()
                }
            }
            1 -> {
                val scope = scopeArg as LazyItemScope
                val idx = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                var mask = bits
                if ((bits and 6) == 0) {
                    mask = bits or if (composer.changed(scope)) 4 else 2
                }
                if ((bits and 0x30) == 0) {
                    mask = mask or if (composer.changed(idx)) 32 else 16
                }
                if ((mask and 0x93) == 146 && composer.skipping) composer.skipToGroupEnd()
                else {
                    // Entries are JSONObjects, and every field below is read through
                    // optStringOrEmpty.
                    val entry = items[idx] as JSONObject
                    composer.startReplaceGroup(-1168070215)
                    val code = optStringOrEmpty(entry, "code")
                    // state must be a Set here. Whether it contains this entry's code decides
                    // every colour choice below and whether the badge is drawn.
                    val isLocked = (state as Set<*>).contains(code)
                    // Built from the constants 1.0f, 16f, 5f and 20f. Variant 2 builds the same
                    // chain with 4f in place of 5f.
                    var cardMods = Modifier.fillMaxWidth(1.0f).padding(16.dp, 5.dp).clip(RoundedCornerShape(20.dp))
                    // cardBg is applied only to the 52f box further down. The outer card always
                    // uses cardBackground.
                    val cardBg = if (isLocked) AppColors.achievedBackground else AppColors.iconBackground
                    var modMain = ComposeModifiers.background(cardMods, AppColors.cardBackground, RectangleShape)
                    var mods3 = modMain.padding(14.dp)
                    val rowPolicy = ComposeLayout.rowMeasurePolicy(
                        Arrangement.Start,
                        Alignment.CenterVertically,
                        composer,
                        0x30
                    )
                    // Each nested level here follows one sequence: read compoundKeyHash and currentCompositionLocalMap, pass the
                    // modifier through materialize, call startReusableNode(), then call createNode(nodeFactory) when inserting is true or
                    // useNode() otherwise, then make the setNodeValue calls. Reordering these steps breaks the
                    // pattern the other levels rely on.
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val layoutMod = composer.materialize(mods3)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory)
                    else composer.useNode()
                    ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetMeasurePolicy, rowPolicy)
                    ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetResolvedCompositionLocals, locals)
                    val setKeyHashFn = ComposeUiNode.SetCompositeKeyHash
                    // The comparison uses the compoundKeyHash value read before startReusableNode(). When inserting is false and rememberedValue()
                    // equals it, setCompositeKeyHash is not called.
                    if (composer.inserting || !(composer.rememberedValue() == keyHash)) {
                        ComposeRuntime.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHashFn)
                    }
                    val setModFn = ComposeUiNode.SetModifier
                    ComposeRuntime.setNodeValue(composer, setModFn, layoutMod)
                    // Second level: a box built from 52f whose background is cardBg.
                    var innerMod = Modifier.size(52.dp)
                    val cardBrush = innerMod.clip(CircleShape)
                    cardMods = ComposeModifiers.background(cardBrush, cardBg, RectangleShape)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(
                        Alignment.Center,
                        false
                    )
                    val keyHash2 = composer.compoundKeyHash
                    val locals2 = composer.currentCompositionLocalMap
                    innerMod = composer.materialize(cardMods)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory)
                    else composer.useNode()
                    ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetMeasurePolicy, boxPolicy)
                    ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetResolvedCompositionLocals, locals2)
                    if (composer.inserting || !(composer.rememberedValue() == keyHash2)) {
                        ComposeRuntime.setCompositeKeyHash(keyHash2, composer, keyHash2, setKeyHashFn)
                    }
                    ComposeRuntime.setNodeValue(composer, setModFn, innerMod)
                    // The icon string is drawn at 26.sp, coloured Color.Unspecified.value.toLong() when the code is in the
                    // set and accent otherwise.
                    val iconStr = optStringOrEmpty(entry, "icon")
                    val iconStyle = 26.sp
                    val iconColor = if (isLocked) Color.Unspecified.value.toLong() else AppColors.accent
                    Material3.text(iconStr, null, iconColor, iconStyle, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131058)
                    // This endNode() is the counterpart of the 52f box's startReusableNode(). The text column that
                    // follows sits beside that box rather than inside it.
                    composer.endNode()
                    ComposeLayout.spacer(composer, Modifier.width(14.dp))
                    val rowScope = RowScopeInstance
                    // The text column's modifier comes from with(rowScope) { Modifier.weight(1.0f, true) }.
                    mods3 = with(rowScope) { Modifier.weight(1.0f, true) }
                    val columnArrangement = Arrangement.Top
                    val columnAlignment = Alignment.Start
                    val columnPolicy = ComposeLayout.columnMeasurePolicy(
                        columnArrangement,
                        columnAlignment,
                        composer,
                        0
                    )
                    val keyHash3 = composer.compoundKeyHash
                    val locals3 = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(mods3)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory)
                    else composer.useNode()
                    ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetMeasurePolicy, columnPolicy)
                    ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetResolvedCompositionLocals, locals3)
                    if (composer.inserting || !(composer.rememberedValue() == keyHash3)) {
                        ComposeRuntime.setCompositeKeyHash(keyHash3, composer, keyHash3, setKeyHashFn)
                    }
                    ComposeRuntime.setNodeValue(composer, setModFn, columnModifier)
                    val nameStr = optStringOrEmpty(entry, "name")
                    // Name colour follows the same set test: highlightText when the code is
                    // present, mutedText otherwise.
                    val nameColor = if (isLocked) AppColors.highlightText else AppColors.mutedText
                    Material3.text(nameStr, null, nameColor, 0L, null, FontWeight.Bold, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196608, 0, 131034)
                    // The description goes through SecondaryText with 12 and the flags 0x180 and
                    // 10, the same values variant 2 uses.
                    CardComponents.SecondaryText(optStringOrEmpty(entry, "description"), null, 12, 0, composer, 0x180, 10)
                    composer.endNode()
                    // The badge runs after startReplaceGroup(523118873) and only for codes in the set. Its label
                    // is the fixed string Logrado.
                    composer.startReplaceGroup(523118873)
                    if (isLocked) CardComponents.StatusBadge("Logrado", AppColors.achievedBadge, null, null, composer, 54, 12)
                    // This branch ends with a single ComposeRuntime.endGroups(composer, false, true, false) call
                    // instead of the explicit endNode() and endReplaceGroup() calls the other branches use, so new content
                    // belongs before it.
                    ComposeRuntime.endGroups(composer, false, true, false)
                }
            }
            2 -> {
                val scope = scopeArg as LazyItemScope
                val idx = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                var mask = bits
                if ((bits and 6) == 0) {
                    mask = bits or if (composer.changed(scope)) 4 else 2
                }
                if ((bits and 0x30) == 0) {
                    mask = mask or if (composer.changed(idx)) 32 else 16
                }
                if ((mask and 0x93) == 146 && composer.skipping) composer.skipToGroupEnd()
                else {
                    // items must hold PlanItem objects. icon, title and description are read from
                    // it directly.
                    val plan = items[idx] as PlanItem
                    composer.startReplaceGroup(-145119120)
                    var cardMods = Modifier.fillMaxWidth(1.0f).padding(16.dp, 4.dp).clip(RoundedCornerShape(20.dp))
                    cardMods = ComposeModifiers.background(cardMods, AppColors.cardBackground, RectangleShape)
                    composer.startReplaceGroup(1103701047)
                    val userState = state as NavHostController
                    // The state goes through changedInstance and the plan through changed. A reported change to either
                    // replaces the ClickAction with tag 5.
                    var invalid = composer.changedInstance(userState) or composer.changed(plan)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = ClickAction(5, userState, plan)
                        composer.updateRememberedValue(remembered)
                    }
                    val handler = remembered as () -> Unit
                    composer.endReplaceGroup()
                    // Here the handler goes into the card's own modifier through ComposeModifiers.clickable with false,
                    // null and 7, so the whole card takes the click. Variants 0 and 4+ hand it to
                    // OptionItem instead.
                    val clickMods = ComposeModifiers.clickable(cardMods, false, null, handler, 7)
                    var rowMods = clickMods.padding(14.dp)
                    val rowArrangement = Arrangement.Start
                    val rowAlignment = Alignment.CenterVertically
                    // rowPolicy comes from the same ComposeLayout.rowMeasurePolicy call with Arrangement.Start, Alignment.CenterVertically and 0x30
                    // that variant 1 uses for its outer level.
                    val rowPolicy = ComposeLayout.rowMeasurePolicy(
                        rowArrangement,
                        rowAlignment,
                        composer,
                        0x30
                    )
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val layoutMod = composer.materialize(rowMods)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory)
                    else composer.useNode()
                    val setPolicyFn = ComposeUiNode.SetMeasurePolicy
                    ComposeRuntime.setNodeValue(composer, setPolicyFn, rowPolicy)
                    val setLocalsFn = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeRuntime.setNodeValue(composer, setLocalsFn, locals)
                    val setKeyHashFn = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || !(composer.rememberedValue() == keyHash)) {
                        ComposeRuntime.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHashFn)
                    }
                    val modFn = ComposeUiNode.SetModifier
                    ComposeRuntime.setNodeValue(composer, modFn, layoutMod)
                    val rowScope = RowScopeInstance
                    // The icon box is built from 46f on iconBackground, where variant 1 uses 52f.
                    rowMods = Modifier.size(46.dp)
                    val circleShape = rowMods.clip(CircleShape)
                    val circleBg = AppColors.iconBackground
                    val circleMod = ComposeModifiers.background(circleShape, circleBg, RectangleShape)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(
                        Alignment.Center,
                        false
                    )
                    val keyHash2 = composer.compoundKeyHash
                    val locals2 = composer.currentCompositionLocalMap
                    val circleMod2 = composer.materialize(circleMod)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory)
                    else composer.useNode()
                    ComposeRuntime.setNodeValue(composer, setPolicyFn, boxPolicy)
                    ComposeRuntime.setNodeValue(composer, setLocalsFn, locals2)
                    if (composer.inserting || !(composer.rememberedValue() == keyHash2)) {
                        ComposeRuntime.setCompositeKeyHash(keyHash2, composer, keyHash2, setKeyHashFn)
                    }
                    ComposeRuntime.setNodeValue(composer, modFn, circleMod2)
                    // plan.icon is passed as text at 22.sp with colour 0L, so unlike variant 1 no
                    // colour is chosen here.
                    Material3.text(plan.icon, null, 0L, 22.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 3072, 0, 131062)
                    composer.endNode()
                    val spacerMods = Modifier.width(14.dp)
                    ComposeLayout.spacer(composer, spacerMods)
                    // with(rowScope) { Modifier.weight(1.0f, true) } again supplies the text column's modifier.
                    val mods3 = with(rowScope) { Modifier.weight(1.0f, true) }
                    val columnArrangement = Arrangement.Top
                    val columnAlignment = Alignment.Start
                    val columnPolicy = ComposeLayout.columnMeasurePolicy(
                        columnArrangement,
                        columnAlignment,
                        composer,
                        0
                    )
                    val keyHash3 = composer.compoundKeyHash
                    val locals3 = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(mods3)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory)
                    else composer.useNode()
                    ComposeRuntime.setNodeValue(composer, setPolicyFn, columnPolicy)
                    ComposeRuntime.setNodeValue(composer, setLocalsFn, locals3)
                    if (composer.inserting || !(composer.rememberedValue() == keyHash3)) {
                        ComposeRuntime.setCompositeKeyHash(keyHash3, composer, keyHash3, setKeyHashFn)
                    }
                    ComposeRuntime.setNodeValue(composer, modFn, columnModifier)
                    val labelStyle = FontWeight.Bold
                    val subStyle = 16.sp
                    Material3.text(plan.title, null, 0L, subStyle, null, labelStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131030)
                    CardComponents.SecondaryText(plan.description, null, 12, 0, composer, 0x180, 10)
                    composer.endNode()
                    // The trailing icon from Icons.AutoMirrored.Filled.KeyboardArrowRight is drawn in accent. Because the column's
                    // endNode() has already run, it sits outside the text column.
                    Material3.icon(
                        Icons.AutoMirrored.Filled.KeyboardArrowRight,
                        null,
                        AppColors.accent,
                        composer,
                        3120,
                        4
                    )
                    // endNode() ends the outer level and endReplaceGroup() answers startReplaceGroup(-145119120).
                    // startReplaceGroup(1103701047) was already answered before the modifier chain.
                    composer.endNode()
                    composer.endReplaceGroup()
                }
            }
            3 -> {
                // Only this branch casts scope to LazyGridItemScope, while the others use LazyItemScope. Variant 3
                // therefore only works where the scope passed in has that type.
                val scope = scopeArg as LazyGridItemScope
                val idx = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                var mask = bits
                if ((bits and 6) == 0) {
                    mask = bits or if (composer.changed(scope)) 4 else 2
                }
                if ((bits and 0x30) == 0) {
                    mask = mask or if (composer.changed(idx)) 32 else 16
                }
                if ((mask and 0x93) == 146 && composer.skipping) composer.skipToGroupEnd()
                else {
                    val exercise = items[idx] as JSONObject
                    composer.startReplaceGroup(582083933)
                    // The shape is built from 18f, with a 1f cardBorder border applied over the
                    // cardBackground layer.
                    var cardMods = Modifier.clip(RoundedCornerShape(18.dp))
                    cardMods = ComposeFoundation.border(
                        ComposeModifiers.background(cardMods, AppColors.cardBackground, RectangleShape),
                        1f,
                        AppColors.cardBorder,
                        RoundedCornerShape(18.dp)
                    )
                    composer.startReplaceGroup(1127160073)
                    val userState = state as NavHostController
                    // Both state and exercise go through changedInstance. A change to either replaces the
                    // ItemClickAction.
                    var invalid = composer.changedInstance(userState) or composer.changedInstance(exercise)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = ItemClickAction(userState, exercise, 1)
                        composer.updateRememberedValue(remembered)
                    }
                    val handler = remembered as () -> Unit
                    composer.endReplaceGroup()
                    val clickMods = ComposeModifiers.clickable(cardMods, false, null, handler, 7)
                    var paddedMods = clickMods.padding(8.dp)
                    // columnPolicy comes from ComposeLayout.columnMeasurePolicy, the same call the other branches use for
                    // their text column. Here it takes Arrangement.spacedBy(3.dp), Alignment.Start and the flag 6.
                    val columnArrangement = Arrangement.spacedBy(3.dp)
                    val columnAlignment = Alignment.Start
                    val columnPolicy = ComposeLayout.columnMeasurePolicy(
                        columnArrangement,
                        columnAlignment,
                        composer,
                        6
                    )
                    val keyHash = composer.compoundKeyHash
                    val locals = composer.currentCompositionLocalMap
                    val columnModifier = composer.materialize(paddedMods)
                    val nodeFactory = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory)
                    else composer.useNode()
                    val setPolicyFn = ComposeUiNode.SetMeasurePolicy
                    ComposeRuntime.setNodeValue(composer, setPolicyFn, columnPolicy)
                    val setLocalsFn = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeRuntime.setNodeValue(composer, setLocalsFn, locals)
                    val setKeyHashFn = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || !(composer.rememberedValue() == keyHash)) {
                        ComposeRuntime.setCompositeKeyHash(keyHash, composer, keyHash, setKeyHashFn)
                    }
                    val modFn = ComposeUiNode.SetModifier
                    ComposeRuntime.setNodeValue(composer, modFn, columnModifier)
                    // imageModifier is built from fillMaxWidth and aspectRatio, both with 1.0f, plus a 12f shape.
                    val imageModifier = Modifier.fillMaxWidth(1.0f).aspectRatio(1.0f).clip(RoundedCornerShape(12.dp))
                    // appBg is both this box's background and the colour argument given to
                    // RemoteImage.
                    val appBg = Color.White.value.toLong()
                    val bgMod = ComposeModifiers.background(imageModifier, appBg, RectangleShape)
                    val boxPolicy = maybeCachedBoxMeasurePolicy(
                        Alignment.TopStart,
                        false
                    )
                    val keyHash2 = composer.compoundKeyHash
                    val locals2 = composer.currentCompositionLocalMap
                    val bgMod2 = composer.materialize(bgMod)
                    composer.startReusableNode()
                    if (composer.inserting) composer.createNode(nodeFactory)
                    else composer.useNode()
                    ComposeRuntime.setNodeValue(composer, setPolicyFn, boxPolicy)
                    ComposeRuntime.setNodeValue(composer, setLocalsFn, locals2)
                    if (composer.inserting || !(composer.rememberedValue() == keyHash2)) {
                        ComposeRuntime.setCompositeKeyHash(keyHash2, composer, keyHash2, setKeyHashFn)
                    }
                    ComposeRuntime.setNodeValue(composer, modFn, bgMod2)
                    // images is a count. Any positive count selects the remote image, and zero
                    // selects the placeholder.
                    val hasImage = jsonInt(exercise, "images") > 0
                    if (hasImage) {
                        composer.startReplaceGroup(1589298852)
                        // The URL comes from exerciseImageUrl applied to the same entry.
                        val url = exerciseImageUrl(exercise)
                        CardComponents.RemoteImage(url, Modifier.fillMaxSize(), ContentScale.Fit, appBg, composer, 3504, 0)
                        composer.endReplaceGroup()
                    } else {
                        // Placeholder showing the muscle label when there is no image
                        composer.startReplaceGroup(1589302327)
                        val mods3 = ComposeModifiers.background(
                            Modifier.fillMaxSize(),
                            AppColors.iconBackground,
                            RectangleShape
                        )
                        val boxPolicy2 = maybeCachedBoxMeasurePolicy(
                            Alignment.Center,
                            false
                        )
                        val keyHash3 = composer.compoundKeyHash
                        val locals3 = composer.currentCompositionLocalMap
                        val placeholderModifier = composer.materialize(mods3)
                        composer.startReusableNode()
                        if (composer.inserting) composer.createNode(nodeFactory)
                        else composer.useNode()
                        ComposeRuntime.setNodeValue(composer, setPolicyFn, boxPolicy2)
                        ComposeRuntime.setNodeValue(composer, setLocalsFn, locals3)
                        if (composer.inserting || !(composer.rememberedValue() == keyHash3)) {
                            ComposeRuntime.setCompositeKeyHash(keyHash3, composer, keyHash3, setKeyHashFn)
                        }
                        ComposeRuntime.setNodeValue(composer, modFn, placeholderModifier)
                        // A muscle value that is not a key of muscleGroupAliases shows an empty label.
                        val muscleStr = muscleGroupAliases[optStringOrEmpty(exercise, "muscle")] ?: ""
                        val muscleStyle = FontWeight.SemiBold
                        val mutedColor = AppColors.mutedText
                        Material3.text(muscleStr, null, mutedColor, 0L, null, muscleStyle, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 196992, 0, 131034)
                        // endNode() answers the placeholder box's startReusableNode(), and endReplaceGroup() answers
                        // startReplaceGroup(1589302327). The image arm ends with only endReplaceGroup(), since it opens no
                        // extra level.
                        composer.endNode()
                        composer.endReplaceGroup()
                    }
                    // This ends the image box level and runs in both arms.
                    composer.endNode()
                    val spacerMods = Modifier
                    val name = optStringOrEmpty(exercise, "name")
                    val nameStyle = FontWeight.SemiBold
                    // The name is drawn at 14.sp with 17.5.sp line height, padded with 4f, 4f, 0 and 0 and
                    // flag 12.
                    Material3.text(name, spacerMods.padding(start = 4.dp, top = 4.dp), 0L, 14.sp, null, nameStyle, null, 0L, null, null, 17.5.sp, 0, false, 2, 0, null, null, composer, 199728, 3078, 121812)
                    // This lookup can return null, which the filtering below removes.
                    val tags = muscleGroupAliases[optStringOrEmpty(exercise, "muscle")]
                    val candidates = listOf(tags, optStringOrEmpty(exercise, "equipment"))
                    val present = ArrayList<Any>()
                    // Nulls are dropped first, then blank strings. Example: a muscle mapped to A
                    // with equipment B gives "A · B". An unmapped muscle with equipment B gives
                    // "B". An unmapped muscle with empty equipment gives an empty string.
                    for (element in candidates) {
                        if (element == null) continue
                        present.add(element)
                    }
                    val nonBlank = ArrayList<Any>()
                    for (value in present) {
                        val text = value as String
                        if (text.isBlank()) continue
                        nonBlank.add(value)
                    }
                    val joined = nonBlank.joinToString(" · ")
                    val detailColor = AppColors.mutedText
                    val detailSize = 13.sp
                    Material3.text(joined, spacerMods.padding(start = 4.dp, bottom = 4.dp), detailColor, detailSize, null, null, null, 0L, null, null, 0L, 0, false, 2, 0, null, null, composer, 3504, 3072, 122864)
                    // endNode() ends the row level, and endReplaceGroup() answers startReplaceGroup(582083933).
                    composer.endNode()
                    composer.endReplaceGroup()
                }
            }
            else -> {
                val scope = scopeArg as LazyItemScope
                val idx = (indexArg as Number).toInt()
                val composer = composerArg as Composer
                val bits = (changedArg as Number).toInt()
                var mask = bits
                if ((bits and 6) == 0) {
                    mask = bits or if (composer.changed(scope)) 4 else 2
                }
                if ((bits and 0x30) == 0) {
                    mask = mask or if (composer.changed(idx)) 32 else 16
                }
                if ((mask and 0x93) == 146 && composer.skipping) composer.skipToGroupEnd()
                else {
                    // Items are JSONObjects, and only their name field is shown.
                    val route = items[idx] as JSONObject
                    composer.startReplaceGroup(656407092)
                    val title = optStringOrEmpty(route, "name")
                    composer.startReplaceGroup(852459531)
                    val formState = state as FormState
                    // formState goes through changed and route through changedInstance. Either reported change
                    // replaces the ClickAction with tag 6.
                    var invalid = composer.changed(formState) or composer.changedInstance(route)
                    var remembered = composer.rememberedValue()
                    if (invalid || remembered === Composer.Empty) {
                        remembered = ClickAction(6, formState, route)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as () -> Unit
                    composer.endReplaceGroup()
                    // The selection flag is always false here, and 3072 is passed where variant 0
                    // passes 0.
                    CardComponents.OptionItem(title, null, false, false, onClick, composer, 3072, 6)
                    composer.endReplaceGroup()
                }
            }
        }
        // Every branch, skipped or drawn, returns Unit.
        return Unit
    }
}
