/*
 * Draws one of three forms, picked by the ordinal of authMode's value: a login form, a
 * registration form, and an email-only form with an error notice. Any other ordinal throws. Every
 * field and button reads the shared state holders passed to the constructor. Each handler or
 * action object is built only when the value read back for it is the `empty` sentinel. Actions
 * that capture authClient are also rebuilt when changedInstance(client) is true. The states are written only
 * through these action objects: setters and updaters take one state each, while the login,
 * register and recovery actions also take the client, loadingState and errorMessageState. Every startReplaceGroup
 * or startReusableNode opening is closed by a matching endReplaceGroup() or endNode() call, so adding or removing a widget means keeping those
 * pairs in step.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.screens2

import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import widgets.AuthTexts
import app.compose.ComposeRuntime
import androidx.compose.runtime.Composer
import androidx.compose.ui.node.ComposeUiNode
import app.compose.ComposeLayout
import app.compose.Material3
import app.lambdas.FunctionDispatcher
import androidx.compose.ui.graphics.Color
import androidx.compose.material3.LocalColorScheme
import androidx.compose.material3.ColorScheme
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.compose.ComposeModifiers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.materialize
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.runtime.MutableState

/**
 * The constructor carries everything the three forms use. authClient and the two flags are read
 * directly, sessionState supplies a config object, and the other holders are read through `.value`
 * and handed unchanged to the action objects. All modes share the same holder instances, so a
 * value typed into the email or password field is still there after authMode changes to another
 * form.
 */
class AuthShellContent(
    val authClient: CoroutineScope,
    val isDemoMode: Boolean,
    val sessionState: LoadController<*>,
    val isFirstAccount: Boolean,
    val authMode: MutableState<AuthMode>,
    val emailState: MutableState<String>,
    val passwordState: MutableState<String>,
    val loadingState: MutableState<Boolean>,
    val errorMessageState: MutableState<String?>,
    val fullNameState: MutableState<String>,
    val usernameState: MutableState<String>,
    val genderState: MutableState<String>,
    val inviteCodeState: MutableState<String>,
    val termsAcceptedState: MutableState<Boolean>
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The three arguments are cast to the types this body needs. A changedArg that is not a
     * Number, or a composer that is not an Composer, throws a ClassCastException here before anything
     * is drawn.
     */
    override fun invoke(scopeArg: Any?, composerArg: Any?, changedArg: Any?): Any? {
        val scope = scopeArg as ColumnScope
        val composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // changed(scope) is consulted only when both bits of 6 are clear in changed, adding 4 if it
        // returns true and 2 otherwise. For example, changed = 0 gives dirty 4 or 2, while changed
        // = 6 or 7 passes through unchanged.
        val dirty = if ((changed and 6) == 0) changed or (if (composer.changed(scope)) 4 else 2) else changed
        // Skipping needs dirty masked with 0x13 to equal 18 and skipping to be true. A dirty of 18 or
        // 22 qualifies. The values 2 and 4 produced from changed = 0 never do, because bit 0x10 is
        // clear in both.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // horizontalAlignment is reused by both nested columns, the demo notice block and the
            // gender column, so changing it here affects both.
            val horizontalAlignment = Alignment.Start
            // Every read-back value is compared with this sentinel by identity (===). A handler
            // object is created only when the read-back is this exact object, so the same instance
            // is used on later passes.
            val empty = Composer.Empty
            // Read once per pass. Every LoginAction, RegisterAction and RecoverPasswordAction
            // built below receives this same reference.
            val client = authClient
            // Base modifier from which every width, padding and size modifier in the three forms
            // is derived.
            val modifier = Modifier
            // ordinal 0 = login, 1 = register, 2 = password recovery
            when ((authMode.value as AuthMode).ordinal) {
                // Login form: identifier field, password field, a button gated by canLogin, a text
                // link, a prompt link and, only in demo mode, a nested notice block.
                0 -> {
                    composer.startReplaceGroup(374224904)
                    val email = emailState.value as String
                    composer.startReplaceGroup(-1096306745)
                    var rememberedEmailChange: Any? = composer.rememberedValue()
                    if (rememberedEmailChange === empty) {
                        // FieldSetter receives only an integer and the state it is given. The
                        // integer (25 here, 26 to 29 elsewhere) is the only thing that
                        // distinguishes the instances, so the code must stay paired with the right
                        // state.
                        rememberedEmailChange = FieldSetter(25, emailState)
                        composer.updateRememberedValue(rememberedEmailChange)
                    }
                    val onEmailChange = rememberedEmailChange as Function1<*, *>
                    composer.endReplaceGroup()
                    // The trailing integer arguments go to AuthTextField positionally and must
                    // stay aligned with its parameter list. This field passes null where the
                    // password field passes a LoginAction.
                    FormControls.AuthTextField("Correo o usuario", email, onEmailChange, null, false, 6, false, null, 0, 0, null,
                            composer, 196998, 0, 2008)
                    val password = passwordState.value as String
                    composer.startReplaceGroup(-1096303898)
                    var rememberedPasswordChange: Any? = composer.rememberedValue()
                    if (rememberedPasswordChange === empty) {
                        rememberedPasswordChange = FieldSetter(26, passwordState)
                        composer.updateRememberedValue(rememberedPasswordChange)
                    }
                    val onPasswordChange = rememberedPasswordChange as Function1<*, *>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1096301948)
                    // LoginAction holds the client, so unlike the field setters it is also rebuilt
                    // when changedInstance(client) is true. Without that check, an existing instance would keep
                    // the client it was built with.
                    val clientChanged = composer.changedInstance(client)
                    var rememberedSubmit: Any? = composer.rememberedValue()
                    if (clientChanged || rememberedSubmit === empty) {
                        // Code 0 marks the instance given to the password field. The button gets a
                        // separate instance with code 1, built from the same states and client.
                        rememberedSubmit = LoginAction(emailState, passwordState, client, loadingState, errorMessageState, 0)
                        composer.updateRememberedValue(rememberedSubmit)
                    }
                    val onSubmit = rememberedSubmit as Function0<*>
                    composer.endReplaceGroup()
                    // The password field is the only login field that receives a LoginAction
                    // (onSubmit), in the slot where the identifier field has null. The argument
                    // before it is 2 here and 0 there.
                    FormControls.AuthTextField("Contrase\u00f1a", password, onPasswordChange, null, true, 0, false, null, 0, 2,
                            onSubmit, composer, 805331334, 0, 488)
                    val loginModifier = modifier.fillMaxWidth(1.0f)
                    val loading = loadingState.value as Boolean
                    // canLogin is true only when isBlank returns false for both the email and the
                    // password values. It reads the states directly rather than the email and
                    // password locals, which hold the same values on this pass.
                    val canLogin = !(emailState.value as String).isBlank() && !(passwordState.value as String).isBlank()
                    composer.startReplaceGroup(-1096297212)
                    val clientChangedForLogin = composer.changedInstance(client)
                    var rememberedLogin: Any? = composer.rememberedValue()
                    if (clientChangedForLogin || rememberedLogin === empty) {
                        rememberedLogin = LoginAction(emailState, passwordState, client, loadingState, errorMessageState, 1)
                        composer.updateRememberedValue(rememberedLogin)
                    }
                    val onLogin = rememberedLogin as Function0<*>
                    composer.endReplaceGroup()
                    // AuthButton receives canLogin and loadingState's value separately. Neither is
                    // stored here, so both are re-evaluated on every pass.
                    FormControls.AuthButton("Entrar", loginModifier, null, "lg", null, null, canLogin, loading, onLogin, composer,
                            3126, 52)
                    val linkColor = AuthPalette.linkColor
                    val linkSize = 13.5.sp
                    val linkWeight = FontWeight.Medium
                    val endAlignment = Alignment.CenterHorizontally
                    val element = with(scope) { androidx.compose.ui.Modifier.align(endAlignment) }
                    composer.startReplaceGroup(-1096290116)
                    var rememberedForgot: Any? = composer.rememberedValue()
                    if (rememberedForgot === empty) {
                        // SwitchModeAction gets authMode and errorMessageState with code 1 here, 2
                        // for the prompt below, 3 in the register form and 0 in the recovery form.
                        // The code is the only difference between these instances.
                        rememberedForgot = SwitchModeAction(authMode, errorMessageState, 1)
                        composer.updateRememberedValue(rememberedForgot)
                    }
                    val onForgotPassword = rememberedForgot as Function0<*>
                    composer.endReplaceGroup()
                    // The link text is given a modifier built from the end-alignment element and
                    // onForgotPassword by ComposeModifiers.clickable, so the handler is
                    // tied to this text and not to a button.
                    Material3.text("\u00bfOlvidaste tu contrase\u00f1a?",
                            ComposeModifiers.clickable(element, false, null, onForgotPassword, 7), linkColor, linkSize, null,
                            linkWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 200070, 0, 131024)
                    composer.startReplaceGroup(-1096286594)
                    var rememberedShowRegister: Any? = composer.rememberedValue()
                    if (rememberedShowRegister === empty) {
                        rememberedShowRegister = SwitchModeAction(authMode, errorMessageState, 2)
                        composer.updateRememberedValue(rememberedShowRegister)
                    }
                    val onShowRegister = rememberedShowRegister as Function0<*>
                    composer.endReplaceGroup()
                    AuthTexts.PromptLink("\u00bfA\u00fan no tienes cuenta? ", "Solicita tu acceso", onShowRegister, composer, 438)
                    // The demo block is emitted only when isDemoMode is true. It opens its own
                    // nested node, which is closed by endNode() before the login group's final
                    // endReplaceGroup().
                    if (isDemoMode) {
                        val demoModifier = ComposeModifiers.drawBehind(modifier.fillMaxWidth(1.0f), FunctionDispatcher(5)).padding(12.dp)
                        val demoPolicy = ComposeLayout.columnMeasurePolicy(Arrangement.Top, horizontalAlignment, composer, 0)
                        // demoKeyHash is read from compoundKeyHash before the node is started. Every nested
                        // block below reads its own hash the same way, at the same point.
                        val demoKeyHash = composer.compoundKeyHash
                        val demoLocals = composer.currentCompositionLocalMap
                        val demoMaterialized = composer.materialize(demoModifier)
                        val constructor = ComposeUiNode.Constructor
                        // Node setup order: startReusableNode(), then createNode(constructor) when inserting is true or useNode()
                        // otherwise, then the policy, locals, key hash and materialized modifier.
                        // The row, gender column, chip row and terms row below repeat exactly this
                        // sequence.
                        composer.startReusableNode()
                        if (composer.inserting) {
                            composer.createNode(constructor)
                        } else {
                            composer.useNode()
                        }
                        ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetMeasurePolicy, demoPolicy)
                        ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetResolvedCompositionLocals, demoLocals)
                        val updateKeyHash = ComposeUiNode.SetCompositeKeyHash
                        // The key-hash update runs only when inserting is true or the value read back
                        // differs from demoKeyHash, so an unchanged hash is not applied again.
                        if (composer.inserting || composer.rememberedValue() != demoKeyHash) {
                            ComposeRuntime.setCompositeKeyHash(demoKeyHash, composer, demoKeyHash, updateKeyHash)
                        }
                        ComposeRuntime.setNodeValue(composer, ComposeUiNode.SetModifier, demoMaterialized)
                        Material3.text("MODO DEMO \u00b7 contrase\u00f1a radical123", null, AuthPalette.mutedText, 12.5.sp, null,
                                null, null, 1.sp, null, null, 0L, 0, false, 0, 0, null, null, composer, 12586374, 0,
                                130930)
                        // gap (8f) feeds the modifier placed before the group and both of the
                        // group's spacings, so changing it moves all three at once.
                        val gap = 8f
                        ComposeLayout.spacer(composer, modifier.height(gap.dp))
                        val horizontalSpacing = Arrangement.spacedBy(gap.dp)
                        val verticalSpacing = Arrangement.spacedBy(gap.dp)
                        // The group's content is AuthPanelContent with code 2. It shares client,
                        // emailState, passwordState, loadingState and errorMessageState with the
                        // login fields above.
                        ComposeLayout.flowRow(null, horizontalSpacing, verticalSpacing, 0, 0, null,
                                ComposeRuntime.rememberComposableLambda(-195728416,
                                        AuthPanelContent(client, emailState, passwordState, loadingState, errorMessageState, 2),
                                        composer),
                                composer, 1573296, 57)
                        // Closes the demo node. The endReplaceGroup() that follows closes the login group
                        // opened with startReplaceGroup(374224904).
                        composer.endNode()
                    }
                    composer.endReplaceGroup()
                }

                // Registration form: full name, a row block with username and the gender chips,
                // email, password, an optional invite field, an account notice, a terms row, a
                // submit button and a link back.
                1 -> {
                    composer.startReplaceGroup(375771556)
                    val fullName = fullNameState.value as String
                    composer.startReplaceGroup(-1096257690)
                    var rememberedFullNameChange: Any? = composer.rememberedValue()
                    if (rememberedFullNameChange === empty) {
                        rememberedFullNameChange = FieldSetter(27, fullNameState)
                        composer.updateRememberedValue(rememberedFullNameChange)
                    }
                    val onFullNameChange = rememberedFullNameChange as Function1<*, *>
                    composer.endReplaceGroup()
                    FormControls.AuthTextField("Nombre completo", fullName, onFullNameChange, null, false, 0, false, null, 0, 0,
                            null, composer, 390, 0, 2040)
                    // Row block spaced 12f. rowAlignment is reused by the chip row and the terms
                    // row, so changing it aligns all three alike.
                    val rowSpacing = Arrangement.spacedBy(12.dp)
                    val rowAlignment = Alignment.Top
                    val rowPolicy = ComposeLayout.rowMeasurePolicy(rowSpacing, rowAlignment, composer, 6)
                    val rowKeyHash = composer.compoundKeyHash
                    val rowLocals = composer.currentCompositionLocalMap
                    val rowMaterialized = composer.materialize(modifier)
                    val constructor = ComposeUiNode.Constructor
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    val updateMeasurePolicy = ComposeUiNode.SetMeasurePolicy
                    ComposeRuntime.setNodeValue(composer, updateMeasurePolicy, rowPolicy)
                    val updateLocals = ComposeUiNode.SetResolvedCompositionLocals
                    ComposeRuntime.setNodeValue(composer, updateLocals, rowLocals)
                    val updateKeyHash = ComposeUiNode.SetCompositeKeyHash
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        ComposeRuntime.setCompositeKeyHash(rowKeyHash, composer, rowKeyHash, updateKeyHash)
                    }
                    val updateModifier = ComposeUiNode.SetModifier
                    ComposeRuntime.setNodeValue(composer, updateModifier, rowMaterialized)
                    val rowScope = RowScopeInstance
                    val username = usernameState.value as String
                    composer.startReplaceGroup(-152185711)
                    var rememberedUsernameChange: Any? = composer.rememberedValue()
                    if (rememberedUsernameChange === empty) {
                        rememberedUsernameChange = FieldSetter(28, usernameState)
                        composer.updateRememberedValue(rememberedUsernameChange)
                    }
                    val onUsernameChange = rememberedUsernameChange as Function1<*, *>
                    composer.endReplaceGroup()
                    // The username field and the gender column get the same with(rowScope) { Modifier.weight(1.0f, true) }
                    // modifier, so they are treated identically within the row block.
                    FormControls.AuthTextField("Usuario", username, onUsernameChange, with(rowScope) { Modifier.weight(1.0f, true) }, false, 0, false,
                            "tu_usuario", 0, 0, null, composer, 12583302, 0, 1904)
                    val genderColumnModifier = with(rowScope) { Modifier.weight(1.0f, true) }
                    val spacing = 6f
                    val genderColumnPolicy = ComposeLayout.columnMeasurePolicy(Arrangement.spacedBy(spacing.dp), horizontalAlignment, composer, 6)
                    val genderColumnKeyHash = composer.compoundKeyHash
                    val genderColumnLocals = composer.currentCompositionLocalMap
                    val genderColumnMaterialized = composer.materialize(genderColumnModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(composer, updateMeasurePolicy, genderColumnPolicy)
                    ComposeRuntime.setNodeValue(composer, updateLocals, genderColumnLocals)
                    if (composer.inserting || composer.rememberedValue() != genderColumnKeyHash) {
                        ComposeRuntime.setCompositeKeyHash(genderColumnKeyHash, composer, genderColumnKeyHash, updateKeyHash)
                    }
                    ComposeRuntime.setNodeValue(composer, updateModifier, genderColumnMaterialized)
                    val mutedText = AuthPalette.mutedText
                    val labelWeight = FontWeight.Medium
                    Material3.text("G\u00e9nero", null, mutedText, 13.sp, null, labelWeight, null, 0L, null, null, 0L, 0, false,
                            0, 0, null, null, composer, 200070, 0, 131026)
                    val chipRowSpacing = Arrangement.spacedBy(spacing.dp)
                    val chipRowModifier = modifier.padding(top = 3.dp)
                    val chipRowPolicy = ComposeLayout.rowMeasurePolicy(chipRowSpacing, rowAlignment, composer, 6)
                    val chipRowKeyHash = composer.compoundKeyHash
                    val chipRowLocals = composer.currentCompositionLocalMap
                    val chipRowMaterialized = composer.materialize(chipRowModifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(composer, updateMeasurePolicy, chipRowPolicy)
                    ComposeRuntime.setNodeValue(composer, updateLocals, chipRowLocals)
                    if (composer.inserting || composer.rememberedValue() != chipRowKeyHash) {
                        ComposeRuntime.setCompositeKeyHash(chipRowKeyHash, composer, chipRowKeyHash, updateKeyHash)
                    }
                    ComposeRuntime.setNodeValue(composer, updateModifier, chipRowMaterialized)
                    // Chip selection tests the stored value, not the label: "M" selects the chip
                    // labelled "H", and "F" selects the chip labelled "M". Any other value,
                    // including an empty string, leaves both chips unselected.
                    val isMale = (genderState.value as String) == "M"
                    composer.startReplaceGroup(-1487592255)
                    var rememberedSelectMale: Any? = composer.rememberedValue()
                    if (rememberedSelectMale === empty) {
                        // StateAction codes 5 and 8 are the only difference between the two chip
                        // handlers. Both receive genderState.
                        rememberedSelectMale = StateAction(5, genderState)
                        composer.updateRememberedValue(rememberedSelectMale)
                    }
                    val onSelectMale = rememberedSelectMale as Function0<*>
                    composer.endReplaceGroup()
                    FormControls.ChoiceChip("H", null, false, isMale, onSelectMale, composer, 24582, 6)
                    val isFemale = (genderState.value as String) == "F"
                    composer.startReplaceGroup(-1487588799)
                    var rememberedSelectFemale: Any? = composer.rememberedValue()
                    if (rememberedSelectFemale === empty) {
                        rememberedSelectFemale = StateAction(8, genderState)
                        composer.updateRememberedValue(rememberedSelectFemale)
                    }
                    val onSelectFemale = rememberedSelectFemale as Function0<*>
                    composer.endReplaceGroup()
                    FormControls.ChoiceChip("M", null, false, isFemale, onSelectFemale, composer, 24582, 6)
                    // These three endNode() calls pair with the startReusableNode() blocks of the chip row, the
                    // gender column and the outer row, innermost first. Dropping one would leave
                    // the email field nested inside them.
                    composer.endNode()
                    composer.endNode()
                    composer.endNode()
                    // The email and password fields are emitted after the row block closes, so
                    // they follow it rather than sitting inside the gender column.
                    val email = emailState.value as String
                    composer.startReplaceGroup(-1096230201)
                    var rememberedEmailChange: Any? = composer.rememberedValue()
                    if (rememberedEmailChange === empty) {
                        rememberedEmailChange = FieldSetter(29, emailState)
                        composer.updateRememberedValue(rememberedEmailChange)
                    }
                    val onEmailChange = rememberedEmailChange as Function1<*, *>
                    composer.endReplaceGroup()
                    FormControls.AuthTextField("Correo", email, onEmailChange, null, false, 6, false, null, 0, 0, null,
                            composer, 196998, 0, 2008)
                    val password = passwordState.value as String
                    composer.startReplaceGroup(-1096227066)
                    var rememberedPasswordChange: Any? = composer.rememberedValue()
                    if (rememberedPasswordChange === empty) {
                        // This password field uses FieldUpdater code 0 instead of the FieldSetter
                        // used in login mode. Both receive passwordState, so the typed value
                        // carries across modes.
                        rememberedPasswordChange = FieldUpdater(0, passwordState)
                        composer.updateRememberedValue(rememberedPasswordChange)
                    }
                    val onPasswordChange = rememberedPasswordChange as Function1<*, *>
                    composer.endReplaceGroup()
                    // The label states a minimum of 8, the same threshold canSubmit checks below.
                    // Unlike the login password field, no action is attached here.
                    FormControls.AuthTextField("Contrase\u00f1a (m\u00edn. 8)", password, onPasswordChange, null, true, 0, false,
                            null, 0, 0, null, composer, 24966, 0, 2024)
                    // This group wraps the invite field and is closed by the endReplaceGroup() after the
                    // if, so it is balanced whether or not the field appears.
                    composer.startReplaceGroup(-1096225438)
                    // A null config hides the invite field, and ConfigFlags.isEnabled is called
                    // only when config is present. Either way, inviteCodeState keeps its value and
                    // is still passed to RegisterAction.
                    val config = sessionState.config.value as JSONObject?
                    if (config != null && ConfigFlags.isEnabled(config, "invite")) {
                        val inviteCode = inviteCodeState.value as String
                        composer.startReplaceGroup(-1096222680)
                        var rememberedInviteChange: Any? = composer.rememberedValue()
                        if (rememberedInviteChange === empty) {
                            rememberedInviteChange = FieldUpdater(1, inviteCodeState)
                            composer.updateRememberedValue(rememberedInviteChange)
                        }
                        val onInviteCodeChange = rememberedInviteChange as Function1<*, *>
                        composer.endReplaceGroup()
                        FormControls.AuthTextField("C\u00f3digo de invitaci\u00f3n del gimnasio", inviteCode, onInviteCodeChange,
                                null, false, 0, false, null, 0, 0, null, composer, 390, 0, 2040)
                    }
                    composer.endReplaceGroup()
                    val firstAccount = isFirstAccount
                    // isFirstAccount chooses both this notice and the submit label below. True
                    // shows the owner notice through NoticeText; false shows muted text instead.
                    if (firstAccount) {
                        composer.startReplaceGroup(-1096221062)
                        AuthTexts.NoticeText("\ud83d\udd25 Eres la primera persona en registrarse: tu cuenta ser\u00e1 la del due\u00f1o y tendr\u00e1s acceso total al panel de administraci\u00f3n.",
                                composer, 6)
                        composer.endReplaceGroup()
                    } else {
                        composer.startReplaceGroup(-1096216226)
                        Material3.text("Tu cuenta ser\u00e1 revisada por la administraci\u00f3n del gimnasio antes de darte acceso completo.",
                                null, mutedText, 12.5.sp, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                                null, composer, 3462, 0, 131058)
                        composer.endReplaceGroup()
                    }
                    // The terms row is spaced 10f and uses the same rowAlignment. It holds only
                    // the checkbox and its label, and is closed by the endNode() after the label.
                    val termsRowPolicy = ComposeLayout.rowMeasurePolicy(Arrangement.spacedBy(10.dp), rowAlignment, composer, 54)
                    val termsRowKeyHash = composer.compoundKeyHash
                    val termsRowLocals = composer.currentCompositionLocalMap
                    val termsRowMaterialized = composer.materialize(modifier)
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(constructor)
                    } else {
                        composer.useNode()
                    }
                    ComposeRuntime.setNodeValue(composer, updateMeasurePolicy, termsRowPolicy)
                    ComposeRuntime.setNodeValue(composer, updateLocals, termsRowLocals)
                    if (composer.inserting || composer.rememberedValue() != termsRowKeyHash) {
                        ComposeRuntime.setCompositeKeyHash(termsRowKeyHash, composer, termsRowKeyHash, updateKeyHash)
                    }
                    ComposeRuntime.setNodeValue(composer, updateModifier, termsRowMaterialized)
                    val termsAccepted = termsAcceptedState.value as Boolean
                    val accentColor = AuthPalette.accentColor
                    val borderColor = AuthPalette.borderColor
                    val checkColor = Color.Unspecified.value.toLong()
                    val defaults = Material3.defaultCheckboxColors(composer.consume(LocalColorScheme) as ColorScheme)
                    val clearColor = Color.Transparent.value.toLong()
                    // 16L marks an unspecified color; such entries fall back to the theme defaults
                    val checkedCheckColor = if (checkColor != 16L) checkColor else defaults.checkedCheckmarkColor.value.toLong()
                    val uncheckedCheckColor = if (clearColor != 16L) clearColor else defaults.uncheckedCheckmarkColor.value.toLong()
                    val checkedBoxColor = if (accentColor != 16L) accentColor else defaults.checkedBoxColor.value.toLong()
                    val uncheckedBoxColor = if (clearColor != 16L) clearColor else defaults.uncheckedBoxColor.value.toLong()
                    val disabledCheckedBoxColor = if (checkColor != 16L) checkColor else defaults.disabledCheckedBoxColor.value.toLong()
                    val disabledUncheckedBoxColor = if (clearColor != 16L) clearColor else defaults.disabledUncheckedBoxColor.value.toLong()
                    val disabledIndeterminateBoxColor = if (checkColor != 16L) checkColor else defaults.disabledIndeterminateBoxColor.value.toLong()
                    val checkedBorderColor = if (accentColor != 16L) accentColor else defaults.checkedBorderColor.value.toLong()
                    val uncheckedBorderColor = if (borderColor != 16L) borderColor else defaults.uncheckedBorderColor.value.toLong()
                    val disabledBorderColor = if (checkColor != 16L) checkColor else defaults.disabledBorderColor.value.toLong()
                    val disabledUncheckedBorderColor = if (checkColor != 16L) checkColor else defaults.disabledUncheckedBorderColor.value.toLong()
                    val disabledIndeterminateBorderColor = if (checkColor != 16L) checkColor else defaults.disabledIndeterminateBorderColor.value.toLong()
                    // CheckboxColors takes the twelve values positionally, so their order here must follow
                    // its parameter order.
                    val checkboxColors = Material3.checkboxColors(checkedCheckColor, uncheckedCheckColor, checkedBoxColor, uncheckedBoxColor, disabledCheckedBoxColor,
                            disabledUncheckedBoxColor, disabledIndeterminateBoxColor, checkedBorderColor, uncheckedBorderColor, disabledBorderColor, disabledUncheckedBorderColor, disabledIndeterminateBorderColor)
                    val checkboxModifier = modifier.size(22.dp)
                    composer.startReplaceGroup(-152139674)
                    var rememberedTermsChange: Any? = composer.rememberedValue()
                    if (rememberedTermsChange === empty) {
                        // FieldUpdater code 2 is the handler given to the checkbox together with
                        // termsAccepted. Codes 0, 1 and 3 are used for the password, invite and
                        // recovery email fields.
                        rememberedTermsChange = FieldUpdater(2, termsAcceptedState)
                        composer.updateRememberedValue(rememberedTermsChange)
                    }
                    val onTermsChange = rememberedTermsChange as Function1<*, *>
                    composer.endReplaceGroup()
                    // The checkbox receives termsAccepted and onTermsChange. Its size comes from
                    // modifier.size(22.dp).
                    Material3.checkbox(termsAccepted, onTermsChange, checkboxModifier, false, checkboxColors, null, composer, 432)
                    Material3.text("Acepto los t\u00e9rminos y la pol\u00edtica de privacidad", null, mutedText, 13.sp, null,
                            null, null, 0L, null, null, 18.sp, 0, false, 0, 0, null, null, composer, 3462, 6, 130034)
                    composer.endNode()
                    val submitLabel = if (firstAccount) "Crear cuenta de due\u00f1o" else "Solicitar acceso"
                    val submitModifier = modifier.fillMaxWidth(1.0f)
                    val loading = loadingState.value as Boolean
                    // The password needs at least 8 characters, while the other three fields only
                    // need isBlank to return false. A 7-character password keeps canSubmit false even
                    // with every other field filled. Terms, gender and invite code don't enter
                    // this check; RegisterAction receives their states instead.
                    val canSubmit = !(fullNameState.value as String).isBlank() && !(emailState.value as String).isBlank()
                            && !(usernameState.value as String).isBlank() && (passwordState.value as String).length >= 8
                    composer.startReplaceGroup(-1096190457)
                    val clientChanged = composer.changedInstance(client)
                    var rememberedRegister: Any? = composer.rememberedValue()
                    if (clientChanged || rememberedRegister === empty) {
                        // RegisterAction captures the client and every registration state, so,
                        // like LoginAction, it is rebuilt when changedInstance(client) is true as well as on the
                        // sentinel.
                        rememberedRegister = RegisterAction(termsAcceptedState, fullNameState, emailState, usernameState,
                                passwordState, genderState, inviteCodeState, client, loadingState, errorMessageState)
                        composer.updateRememberedValue(rememberedRegister)
                    }
                    val onRegister = rememberedRegister as Function0<*>
                    composer.endReplaceGroup()
                    FormControls.AuthButton(submitLabel, submitModifier, null, "lg", null, null, canSubmit, loading, onRegister,
                            composer, 3120, 52)
                    composer.startReplaceGroup(-1096187909)
                    var rememberedShowLogin: Any? = composer.rememberedValue()
                    if (rememberedShowLogin === empty) {
                        rememberedShowLogin = SwitchModeAction(authMode, errorMessageState, 3)
                        composer.updateRememberedValue(rememberedShowLogin)
                    }
                    val onShowLogin = rememberedShowLogin as Function0<*>
                    composer.endReplaceGroup()
                    AuthTexts.PromptLink("\u00bfYa tienes cuenta? ", "Inicia sesi\u00f3n", onShowLogin, composer, 438)
                    composer.endReplaceGroup()
                }

                // Recovery form: one email field that also carries an action, a button gated by
                // canRecover, the error notice and a link back.
                2 -> {
                    composer.startReplaceGroup(378000766)
                    val email = emailState.value as String
                    composer.startReplaceGroup(-1096183769)
                    var rememberedEmailChange: Any? = composer.rememberedValue()
                    if (rememberedEmailChange === empty) {
                        rememberedEmailChange = FieldUpdater(3, emailState)
                        composer.updateRememberedValue(rememberedEmailChange)
                    }
                    val onEmailChange = rememberedEmailChange as Function1<*, *>
                    composer.endReplaceGroup()
                    composer.startReplaceGroup(-1096181339)
                    val clientChanged = composer.changedInstance(client)
                    var rememberedSubmit: Any? = composer.rememberedValue()
                    if (clientChanged || rememberedSubmit === empty) {
                        // Code 0 goes to the email field and code 1 to the button. Both instances
                        // receive the same states and client.
                        rememberedSubmit = RecoverPasswordAction(emailState, errorMessageState, client, loadingState, 0)
                        composer.updateRememberedValue(rememberedSubmit)
                    }
                    val onSubmit = rememberedSubmit as Function0<*>
                    composer.endReplaceGroup()
                    FormControls.AuthTextField("Correo de tu cuenta", email, onEmailChange, null, false, 6, false, null, 0, 2,
                            onSubmit, composer, 805503366, 0, 472)
                    val recoverModifier = modifier.fillMaxWidth(1.0f)
                    val loading = loadingState.value as Boolean
                    // canRecover depends only on isBlank returning false for the email. Password and
                    // the other states play no part in this mode.
                    val canRecover = !(emailState.value as String).isBlank()
                    composer.startReplaceGroup(-1096176795)
                    val clientChangedForRecover = composer.changedInstance(client)
                    var rememberedRecover: Any? = composer.rememberedValue()
                    if (clientChangedForRecover || rememberedRecover === empty) {
                        rememberedRecover = RecoverPasswordAction(emailState, errorMessageState, client, loadingState, 1)
                        composer.updateRememberedValue(rememberedRecover)
                    }
                    val onRecover = rememberedRecover as Function0<*>
                    composer.endReplaceGroup()
                    FormControls.AuthButton("Recuperar contrase\u00f1a", recoverModifier, null, "lg", null, null, canRecover,
                            loading, onRecover, composer, 3126, 52)
                    // Only this form displays errorMessageState. A null value shows nothing, while
                    // login and register only pass the state to their actions.
                    val errorMessage = errorMessageState.value as String?
                    composer.startReplaceGroup(-1096175671)
                    if (errorMessage != null) {
                        AuthTexts.NoticeText(errorMessage, composer, 0)
                    }
                    // Here the read-back goes through ComposeRuntime.startNextReplaceGroup with composer, false and the
                    // group key, rather than rememberedValue(). The result is still compared with the sentinel,
                    // and endReplaceGroup() follows as in the other handlers.
                    var rememberedBackToLogin: Any? = ComposeRuntime.startNextReplaceGroup(composer, false, -1096173349)
                    if (rememberedBackToLogin === empty) {
                        rememberedBackToLogin = SwitchModeAction(authMode, errorMessageState, 0)
                        composer.updateRememberedValue(rememberedBackToLogin)
                    }
                    val onBackToLogin = rememberedBackToLogin as Function0<*>
                    composer.endReplaceGroup()
                    // The empty first argument leaves only the link part of the prompt, unlike the
                    // two prompts with leading text in the other forms.
                    AuthTexts.PromptLink("", "Volver a iniciar sesi\u00f3n", onBackToLogin, composer, 438)
                    composer.endReplaceGroup()
                }

                else -> {
                    // Reached for any ordinal other than 0, 1 or 2. The group is opened and closed
                    // before the throw.
                    composer.startReplaceGroup(-1096305354)
                    composer.endReplaceGroup()
                    throw NoWhenBranchMatchedException()
                }
            }
        }
        // The same value is returned whether the body was drawn or skipped.
        return Unit
    }
}
