/*
 * The kit's widgets in the explicit-composer form that many screens call: plain functions
 * taking (arguments..., composer, changed[, changed1], defaults) that render the widget through
 * invokeComposable. A set bit i of defaults keeps the default of argument i.
 */
package app.screens2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp

/** True when bit [index] of this defaults mask is set, that is argument [index] keeps its default. */
fun Int.keepsDefault(index: Int): Boolean = this and (1 shl index) != 0

/** A colour passed as a Color or as its packed value. */
fun colorOf(value: Any?): Color = value as? Color ?: Color((value as Long).toULong())

/**
 * The int keyboardType argument is a position in this list, so 3 gives Number and 6 gives Email.
 * An int outside 0 to 9 makes the list lookup throw unless bit 5 of defaults is set.
 */
private val keyboardTypes = listOf(
    KeyboardType.Unspecified, KeyboardType.Text, KeyboardType.Ascii, KeyboardType.Number, KeyboardType.Phone,
    KeyboardType.Uri, KeyboardType.Email, KeyboardType.Password, KeyboardType.NumberPassword, KeyboardType.Decimal,
)
/**
 * imeAction is likewise a position here, so 6 gives Next and 7 gives Done. Only 0 to 7 are valid.
 */
private val imeActions = listOf(
    ImeAction.None, ImeAction.Default, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous, ImeAction.Next,
    ImeAction.Done,
)

/** labeledTextField with the keyboard type and IME action given as their int values. */
@Suppress("UNCHECKED_CAST")
fun textFieldExplicit(
    label: String, value: String, onValueChange: Function1<*, *>, modifier: Modifier?, password: Boolean, keyboardType: Int,
    singleLine: Boolean, placeholder: String?, minLines: Int, imeAction: Int, onImeAction: (() -> Any?)?, composer: Composer?,
    changed: Int, defaults: Int,
) = invokeComposable(composer, changed) {
    // Only bits 4 to 10 are read, one per optional argument. For example, defaults with bits 5 and
    // 9 set gives KeyboardType.Text and ImeAction.Default whatever ints were passed. A set bit 4
    // turns password off and a set bit 6 forces singleLine on. A null modifier becomes Modifier in
    // every case.
    labeledTextField(
        label, value, { (onValueChange as (String) -> Any?)(it) }, modifier ?: Modifier,
        password = !defaults.keepsDefault(4) && password,
        keyboardType = if (defaults.keepsDefault(5)) KeyboardType.Text else keyboardTypes[keyboardType],
        singleLine = defaults.keepsDefault(6) || singleLine,
        placeholder = if (defaults.keepsDefault(7)) null else placeholder,
        minLines = if (defaults.keepsDefault(8)) 1 else minLines,
        imeAction = if (defaults.keepsDefault(9)) ImeAction.Default else imeActions[imeAction],
        onImeAction = if (defaults.keepsDefault(10) || onImeAction == null) null else { { onImeAction() } },
    )
}

/** AppButton: label, modifier, variant, size, icon, iconEnd, enabled, loading, onClick. */
fun buttonExplicit(
    label: String, modifier: Modifier?, variant: String?, size: String?, icon: String?, iconEnd: String?, enabled: Boolean,
    loading: Boolean, onClick: () -> Any?, composer: Composer?, changed: Int, defaults: Int,
) = invokeComposable(composer, changed) {
    // variant and size are dereferenced only when bits 2 and 3 are clear, so null is allowed only
    // together with its bit. With bits 2, 3, 6 and 7 set, the button is "primary", "md", enabled
    // and not loading. icon and iconEnd are passed as they come.
    AppButton(
        label, modifier ?: Modifier, if (defaults.keepsDefault(2)) "primary" else variant!!, if (defaults.keepsDefault(3)) "md" else size!!,
        icon, iconEnd, defaults.keepsDefault(6) || enabled, !defaults.keepsDefault(7) && loading, onClick = { onClick() },
    )
}

/** ChoiceChip: label, modifier, small, selected, onClick. */
fun choiceChipExplicit(
    label: String, modifier: Modifier?, small: Boolean, selected: Boolean, onClick: () -> Any?, composer: Composer?, changed: Int,
    defaults: Int,
) = invokeComposable(composer, changed) { ChoiceChip(label, modifier ?: Modifier, !defaults.keepsDefault(2) && small, selected) { onClick() } }

/** sizedText: text, modifier, size, maxLines. */
fun mutedTextExplicit(text: String, modifier: Modifier?, size: Int, maxLines: Int, composer: Composer?, changed: Int, defaults: Int) =
    invokeComposable(composer, changed) {
        // A set bit 2 gives size 13 and a set bit 3 gives Int.MAX_VALUE, which means no line
        // limit. The modifier is passed on even when null.
        sizedText(text, modifier, if (defaults.keepsDefault(2)) 13 else size, if (defaults.keepsDefault(3)) Int.MAX_VALUE else maxLines)
    }

/** chip: text, colour, modifier, icon. */
fun chipExplicit(text: String, color: Any?, modifier: Modifier?, icon: String?, composer: Composer?, changed: Int, defaults: Int) =
    invokeComposable(composer, changed) {
        // A set bit 1 gives AccentColor. Otherwise colorOf takes either a Color or a Long, and
        // reads the Long's bits as the ULong that Color is built from.
        chip(text, if (defaults.keepsDefault(1)) AccentColor else colorOf(color), modifier ?: Modifier, icon)
    }

/** RemoteImage: url, modifier, content scale, background. */
fun remoteImageExplicit(
    url: String?, modifier: Modifier?, contentScale: androidx.compose.ui.layout.ContentScale?, background: Any?,
    composer: Composer?, changed: Int, defaults: Int,
) = invokeComposable(composer, changed) {
    // A set bit 2 gives ContentScale.Crop and a set bit 3 gives AppColors.Surface2. With bit 2
    // clear, a null contentScale fails at the !!.
    RemoteImage(
        url, modifier ?: Modifier, if (defaults.keepsDefault(2)) androidx.compose.ui.layout.ContentScale.Crop else contentScale!!,
        if (defaults.keepsDefault(3)) AppColors.Surface2 else colorOf(background),
    )
}

/** Used as `ListItemContent`'s option row. */
fun selectableOption(label: String, modifier: Modifier?, small: Boolean, selected: Boolean, onClick: () -> Any?, composer: Composer?, changed: Int, defaults: Int) =
    choiceChipExplicit(label, modifier, small, selected, onClick, composer, changed, defaults)

/**
 * Groups the explicit-composer forms under the names their callers use. Most members forward to
 * the file-level functions above with the same argument order and defaults bits.
 */
object Components {
    /** rememberLoad with an explicit composer: the loader is a suspend block built by the caller. */
    @Suppress("UNCHECKED_CAST")
    fun rememberLoad(keys: Array<Any?>, block: Any, composer: Composer?): LoadController<Any?> {
        // The controller is carried out of the composable block through this local. The block must
        // therefore have run before invokeComposable returns, or the !! below throws.
        var controller: LoadController<Any?>? = null
        // changed is fixed at 1 here. block must be a parameterless suspend function, since the
        // cast treats it as one, and keys are spread into rememberFetchState's vararg.
        invokeComposable(composer, 1) { controller = rememberFetchState(*keys, block = block as suspend () -> Any?) }
        return controller!!
    }

    /** LoadStateContent: controller, modifier, content (a composable taking the loaded value). */
    fun LoadStateContent(controller: LoadController<*>, modifier: Modifier?, content: Any, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer, changed) {
            // body is built inside the composable block and is then called with each loaded value
            // that LoadStateContent hands over.
            val body = scopedContent<Any?>(content)
            // A set bit 1 and a null modifier both end up as a plain Modifier.
            LoadStateContent(controller, if (defaults.keepsDefault(1)) Modifier else modifier ?: Modifier) { value -> body(value) }
        }

    /** Padding of the search results list. */
    val listPadding = PaddingValues(horizontal = ScreenPadding, vertical = 8.dp)

    // Same arguments and defaults bits as buttonExplicit, and the same as FormControls.AuthButton.
    fun AppButton(
        label: String, modifier: Modifier?, variant: String?, size: String?, icon: String?, iconEnd: String?, enabled: Boolean,
        loading: Boolean, onClick: () -> Any?, composer: Composer?, changed: Int, defaults: Int,
    ) = buttonExplicit(label, modifier, variant, size, icon, iconEnd, enabled, loading, onClick, composer, changed, defaults)

    // Forwards to textFieldExplicit, so bits 4 to 10 of defaults select the defaults as described
    // there. It matches FormControls.AuthTextField.
    fun InputField(
        label: String, value: String, onValueChange: Function1<*, *>, modifier: Modifier?, password: Boolean, keyboardType: Int,
        singleLine: Boolean, placeholder: String?, minLines: Int, imeAction: Int, onImeAction: (() -> Any?)?, composer: Composer?,
        changed: Int, changed1: Int, defaults: Int,
    ) = textFieldExplicit(
        label, value, onValueChange, modifier, password, keyboardType, singleLine, placeholder, minLines, imeAction, onImeAction,
        composer, changed, defaults,
    )

    /** TopBar: title, onBack, actions. */
    @Suppress("UNCHECKED_CAST")
    fun TopBar(title: String, onBack: () -> Any?, actions: Any?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer, changed) {
            // The call is qualified because an unqualified TopBar inside this object would resolve
            // to this member itself. A set bit 2 or null actions gives an empty actions row.
            app.screens2.TopBar(title, { onBack() }, if (defaults.keepsDefault(2) || actions == null) ({}) else scopedContent<RowScope>(actions))
        }

    // Defaults follow mutedTextExplicit: size 13 and no line limit.
    fun MutedText(text: String, modifier: Modifier?, size: Int, maxLines: Int, composer: Composer?, changed: Int, defaults: Int) =
        mutedTextExplicit(text, modifier, size, maxLines, composer, changed, defaults)

    /** showAvatar: url, name, size, ring, modifier, online. */
    fun Avatar(
        url: String?, name: String, size: Int, ring: Boolean, modifier: Modifier?, online: Boolean, composer: Composer?, changed: Int,
        defaults: Int,
    ) = invokeComposable(composer, changed) {
        // size is an int of dp, so 40 becomes 40.dp. ring (bit 3) and online (bit 5) are on only
        // when passed true with their bit clear.
        showAvatar(url, name, size.dp, !defaults.keepsDefault(3) && ring, modifier ?: Modifier, !defaults.keepsDefault(5) && online)
    }
}

/** The sign-in form's controls. */
object FormControls {
    /**
     * Same forwarding and defaults bits as Components.InputField.
     */
    fun AuthTextField(
        label: String, value: String, onValueChange: Function1<*, *>, modifier: Modifier?, password: Boolean, keyboardType: Int,
        singleLine: Boolean, placeholder: String?, minLines: Int, imeAction: Int, onImeAction: (() -> Any?)?, composer: Composer?,
        changed: Int, changed1: Int, defaults: Int,
    ) = textFieldExplicit(
        label, value, onValueChange, modifier, password, keyboardType, singleLine, placeholder, minLines, imeAction, onImeAction,
        composer, changed, defaults,
    )

    /**
     * Same as Components.AppButton, so a set bit 2 gives "primary" and a set bit 3 gives "md".
     */
    fun AuthButton(
        label: String, modifier: Modifier?, variant: String?, size: String?, icon: String?, iconEnd: String?, enabled: Boolean,
        loading: Boolean, onClick: () -> Any?, composer: Composer?, changed: Int, defaults: Int,
    ) = buttonExplicit(label, modifier, variant, size, icon, iconEnd, enabled, loading, onClick, composer, changed, defaults)

    /**
     * Only bit 2 is read: when it is set, small becomes false. selected and onClick always pass
     * through.
     */
    fun ChoiceChip(
        label: String, modifier: Modifier?, small: Boolean, selected: Boolean, onClick: () -> Any?, composer: Composer?, changed: Int,
        defaults: Int,
    ) = choiceChipExplicit(label, modifier, small, selected, onClick, composer, changed, defaults)
}

/** Widgets under the names ExerciseDetails and PostItemRenderer use. */
object AppComponents {
    /**
     * Only keyboardType and placeholder are forwarded by name. The other parameters of the
     * file-level labeledTextField keep its own defaults.
     */
    @Composable
    fun labeledTextField(
        label: String, value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, placeholder: String? = null,
        keyboardType: KeyboardType = KeyboardType.Text,
    ) = app.screens2.labeledTextField(label, value, onValueChange, modifier, keyboardType = keyboardType, placeholder = placeholder)

    /**
     * ring and online are not passed, so the file-level showAvatar uses its own defaults for them.
     */
    @Composable
    fun showAvatar(url: String?, name: String, size: androidx.compose.ui.unit.Dp, modifier: Modifier = Modifier) =
        app.screens2.showAvatar(url, name, size, modifier = modifier)

    /**
     * These Kotlin defaults match the values mutedTextExplicit picks when its bits 2 and 3 are
     * set.
     */
    @Composable
    fun sizedText(text: String, modifier: Modifier? = null, size: Int = 13, maxLines: Int = Int.MAX_VALUE) =
        app.screens2.sizedText(text, modifier, size, maxLines)
}
