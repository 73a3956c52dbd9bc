/*
 * The shared widgets that the screens call under many names: text field, button, pill, choice and
 * status chips, titles and labels, avatar and remote image. Each widget has one definition here;
 * the other names are thin aliases with the argument names their callers use. Java reaches the
 * widgets through the ComponentsKt facade, so a widget with a Color, Dp or value-class parameter
 * carries the JVM name Java calls.
 */
@file:JvmMultifileClass
@file:JvmName("ComponentsKt")

package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import icons.AppIcon
import org.json.JSONObject

// Text field

/** Labelled one-line (or multi-line) field; the label is left out when empty. */
@JvmName("labeledTextField")
@Composable
fun labeledTextField(
    label: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    password: Boolean = false,
    keyboardType: KeyboardType = KeyboardType.Text,
    singleLine: Boolean = true,
    placeholder: String? = null,
    minLines: Int = 1,
    imeAction: ImeAction = ImeAction.Default,
    onImeAction: (() -> Unit)? = null,
) {
    // The 6dp spacing only appears between label and field. With no label, the column holds the
    // field alone.
    Column(modifier, verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // An empty label is not drawn at all, so no blank line is left above the field.
        if (label.isNotEmpty()) Text(label, color = TextMuted, fontSize = 13.sp, fontWeight = FontWeight.Medium)
        // BasicTextField brings no decoration of its own, so the shape, fill, border and inner
        // padding all come from this modifier chain. password replaces the caller's keyboardType
        // with KeyboardType.Password and masks the text. The KeyboardActions lambda form runs
        // onImeAction for whatever IME action is pressed.
        BasicTextField(
            value,
            onValueChange,
            Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(FieldColor)
                .border(1.dp, FieldBorderColor, RoundedCornerShape(12.dp)).padding(horizontal = 14.dp, vertical = 12.dp),
            textStyle = TextStyle(color = TextPrimary, fontSize = 15.sp),
            cursorBrush = SolidColor(AccentColor),
            singleLine = singleLine,
            minLines = minLines,
            visualTransformation = if (password) PasswordVisualTransformation() else VisualTransformation.None,
            keyboardOptions = KeyboardOptions(keyboardType = if (password) KeyboardType.Password else keyboardType, imeAction = imeAction),
            keyboardActions = KeyboardActions { onImeAction?.invoke() },
            // The placeholder over the field is ScreenContentLambda2's placeholder body.
            decorationBox = { field -> if (placeholder != null) ScreenContentLambda2(5, value, placeholder)(field) else field() },
        )
    }
}

/** labeledTextField under the argument name onChange. */
@Composable
fun labeledTextField(label: String, value: String, onChange: (String) -> Unit, keyboardType: KeyboardType = KeyboardType.Text) =
    labeledTextField(label, value, onChange, Modifier, keyboardType = keyboardType)

/**
 * lines is passed as minLines. imeAction and onImeAction keep their defaults, so the keyboard's
 * action key does nothing extra.
 */
@Composable
fun LabeledTextField(
    label: String, value: String, onValueChange: (String) -> Unit, modifier: Modifier = Modifier, placeholder: String? = null,
    singleLine: Boolean = true, lines: Int = 1, keyboardType: KeyboardType = KeyboardType.Text,
) = labeledTextField(label, value, onValueChange, modifier, keyboardType = keyboardType, singleLine = singleLine, placeholder = placeholder, minLines = lines)

/**
 * The modifier is always the plain Modifier and the keyboard is always text.
 */
@Composable
fun FormTextField(label: String, value: String, onValueChange: (String) -> Unit, singleLine: Boolean = true, minLines: Int = 1) =
    labeledTextField(label, value, onValueChange, singleLine = singleLine, minLines = minLines)

/**
 * FormInput is the same mapping as LabeledTextField but without a modifier or placeholder.
 */
@Composable
fun FormInput(
    label: String, value: String, onValueChange: (String) -> Unit, singleLine: Boolean = true, lines: Int = 1,
    keyboardType: KeyboardType = KeyboardType.Text,
) = labeledTextField(label, value, onValueChange, keyboardType = keyboardType, singleLine = singleLine, minLines = lines)

/**
 * The value comes before the label here. An empty placeholder is turned into null so that no
 * placeholder is drawn.
 */
@Composable
fun input(value: String, onChange: (String) -> Unit, label: String, placeholder: String) =
    labeledTextField(label, value, onChange, placeholder = placeholder.ifEmpty { null })

// Buttons

/**
 * The button: variant "primary" (accent fill) or "ghost" (outlined), size "sm", "md" or "lg", an
 * optional icon before and after the label. While loading it shows a spinner and takes no taps.
 */
@Composable
fun AppButton(
    label: String,
    modifier: Modifier = Modifier,
    variant: String = "primary",
    size: String = "md",
    icon: String? = null,
    iconEnd: String? = null,
    enabled: Boolean = true,
    loading: Boolean = false,
    disabled: Boolean = false,
    onClick: () -> Unit,
) {
    // Every variant other than "ghost" is drawn as primary; "secondary" or a typo also gets the
    // accent fill.
    val primary = variant != "ghost"
    // Unknown sizes fall back to md: "xl" gives 42dp.
    val height = when (size) { "sm" -> 34.dp; "lg" -> 50.dp; else -> 42.dp }
    val fontSize = when (size) { "sm" -> 13.sp; "lg" -> 15.5.sp; else -> 14.5.sp }
    // Looks and taps are split here. loading keeps full opacity but blocks taps. enabled = false
    // or disabled = true dims to 0.45 and also blocks taps.
    val active = enabled && !disabled && !loading
    // Half the height as the corner radius gives a full pill; sm at 34dp gets a 17dp radius.
    val shape = RoundedCornerShape(height / 2)
    // The content colour serves the label, the icons and the spinner alike, so all of them stay
    // readable on either variant.
    val content = if (primary) Color.White else TextPrimary
    // The alpha is applied before clip, so fill, border and content all fade together. clickable
    // comes before the horizontal padding, so the padded area takes taps too.
    Row(
        modifier.height(height).alpha(if (enabled && !disabled) 1f else 0.45f).clip(shape)
            .background(if (primary) AccentColor else Color.Transparent)
            .border(1.dp, if (primary) AccentColor else BorderColor, shape)
            .clickable(enabled = active, onClick = onClick).padding(horizontal = if (size == "sm") 12.dp else 18.dp),
        horizontalArrangement = Arrangement.spacedBy(7.dp, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // While loading, the spinner replaces the label and both icons. The button keeps its
        // height, but its width shrinks to the spinner unless the modifier fixes it.
        if (loading) {
            // The spinner is sized from the height: md gives 42 / 2.4 = 17.5dp.
            CircularProgressIndicator(Modifier.size(height / 2.4f), color = content, strokeWidth = 2.dp)
        } else {
            // Icons are height / 2.6: about 16.2dp at md and 13.1dp at sm.
            if (icon != null) AppIcon(icon, height / 2.6f, content)
            Text(label, color = content, fontSize = fontSize, fontWeight = FontWeight.SemiBold, maxLines = 1)
            if (iconEnd != null) AppIcon(iconEnd, height / 2.6f, content)
        }
    }
}

/**
 * AppButton gets style, not variant. style defaults to variant, so button(variant = "ghost") is
 * ghost, but an explicit style wins over variant. busy maps to loading.
 */
@Composable
fun button(
    text: String, modifier: Modifier = Modifier, variant: String = "primary", size: String = "md", icon: String? = null,
    enabled: Boolean = true, busy: Boolean = false, style: String = variant, onClick: () -> Unit,
) = AppButton(text, modifier, style, size, icon, enabled = enabled, loading = busy, onClick = onClick)

/**
 * Btn passes no enabled flag, so it can only be stopped from taking taps through loading.
 */
@Composable
fun Btn(
    label: String, modifier: Modifier = Modifier, variant: String = "primary", size: String = "md", icon: String? = null,
    loading: Boolean = false, onClick: () -> Unit,
) = AppButton(label, modifier, variant, size, icon, loading = loading, onClick = onClick)

/**
 * appButton takes no icon parameter, so it never shows one.
 */
@Composable
fun appButton(
    text: String, modifier: Modifier = Modifier, variant: String = "primary", size: String = "md", enabled: Boolean = true,
    loading: Boolean = false, onClick: () -> Unit,
) = AppButton(text, modifier, variant, size, enabled = enabled, loading = loading, onClick = onClick)

/**
 * PrimaryButton has no loading state, so it never shows a spinner.
 */
@Composable
fun PrimaryButton(
    text: String, modifier: Modifier = Modifier, variant: String = "primary", size: String = "md", icon: String? = null,
    enabled: Boolean = true, onClick: () -> Unit,
) = AppButton(text, modifier, variant, size, icon, enabled = enabled, onClick = onClick)

/**
 * ActionButton has no variant argument, so it is always the primary fill.
 */
@Composable
fun ActionButton(text: String, modifier: Modifier = Modifier, size: String = "md", onClick: () -> Unit) =
    AppButton(text, modifier, size = size, onClick = onClick)

/**
 * iconName becomes the leading icon. size defaults to lg here, unlike AppButton's md.
 */
@Composable
fun lgButton(label: String, modifier: Modifier = Modifier, size: String = "lg", iconName: String? = null, onClick: () -> Unit) =
    AppButton(label, modifier, size = size, icon = iconName, onClick = onClick)

/** The large primary button; fullWidth stretches it across its parent. */
@Composable
fun primaryLargeButton(
    text: String, busy: Boolean = false, modifier: Modifier = Modifier, enabled: Boolean = true, fullWidth: Boolean = true,
    onClick: () -> Unit,
) = AppButton(text, if (fullWidth) modifier.fillMaxWidth() else modifier, size = "lg", enabled = enabled, loading = busy, onClick = onClick)

/**
 * This overload can never be busy and always stretches to full width.
 */
@Composable
fun PrimaryLargeButton(text: String, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) =
    primaryLargeButton(text, modifier = modifier, enabled = enabled, onClick = onClick)

/**
 * The arguments go positionally into primaryLargeButton's text, busy, modifier and enabled, so the
 * button always spans full width.
 */
@Composable
fun submitButton(text: String, busy: Boolean = false, modifier: Modifier = Modifier, enabled: Boolean = true, onClick: () -> Unit) =
    primaryLargeButton(text, busy, modifier, enabled, onClick = onClick)

/** Accent text that acts as a button. */
@Composable
fun linkButton(text: String, modifier: Modifier = Modifier, onClick: () -> Unit) =
    Text(text, modifier.clickable(onClick = onClick).padding(vertical = 6.dp), color = LinkColor, fontSize = 14.sp, fontWeight = FontWeight.SemiBold)

/** Outlined button in a colour of the caller's. */
@JvmName("coloredButton")
@Composable
fun coloredButton(text: String, modifier: Modifier = Modifier, color: Color = AccentColor, onClick: () -> Unit) {
    // clip comes before border and clickable, so the ripple follows the rounded shape. There is no
    // fill; only the border and the text take the colour.
    Text(
        text,
        modifier.clip(RoundedCornerShape(12.dp)).border(1.dp, color, RoundedCornerShape(12.dp)).clickable(onClick = onClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        color = color, fontSize = 14.sp, fontWeight = FontWeight.SemiBold, textAlign = TextAlign.Center,
    )
}

/** Small rounded action; gold gives it the accent fill. */
@Composable
fun pillButton(label: String, modifier: Modifier = Modifier, gold: Boolean = false, enabled: Boolean = true, onClick: () -> Unit) {
    // RoundedCornerShape(50) is 50 percent of each side, which gives round ends at any width. A
    // disabled pill fades to 0.45 and ignores taps.
    Text(
        label,
        modifier.alpha(if (enabled) 1f else 0.45f).clip(RoundedCornerShape(50)).background(if (gold) AccentColor else CardColor)
            .border(1.dp, if (gold) AccentColor else BorderColor, RoundedCornerShape(50)).clickable(enabled = enabled, onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 7.dp),
        color = if (gold) Color.White else TextPrimary, fontSize = 13.sp, fontWeight = FontWeight.SemiBold, maxLines = 1,
    )
}

/** pillButton under the other argument names its callers use. */
@JvmName("pillButtonNamed")
@Composable
fun pillButton(
    text: String = "", modifier: Modifier = Modifier, primary: Boolean = false, selected: Boolean = primary, label: String = text,
    requestModal: () -> Unit = {}, onClick: () -> Unit = requestModal,
) = pillButton(label, modifier, selected, true, onClick)

// Chips

/** Selectable chip of a choice among a few; small makes it tighter. */
@Composable
fun ChoiceChip(label: String, modifier: Modifier = Modifier, small: Boolean = false, selected: Boolean, onClick: () -> Unit) {
    // A selected chip is accent with white text; an unselected one uses the card fill with muted
    // text. small cuts the padding from 16/8dp to 10/5dp.
    Text(
        label,
        modifier.clip(RoundedCornerShape(50)).background(if (selected) AccentColor else CardColor)
            .border(1.dp, if (selected) AccentColor else BorderColor, RoundedCornerShape(50)).clickable(onClick = onClick)
            .padding(horizontal = if (small) 10.dp else 16.dp, vertical = if (small) 5.dp else 8.dp),
        color = if (selected) Color.White else TextMuted, fontSize = 13.5.sp, fontWeight = FontWeight.SemiBold, maxLines = 1,
    )
}

/**
 * CategoryPill is always the full-size chip with the default modifier.
 */
@Composable
fun CategoryPill(label: String, selected: Boolean, onClick: () -> Unit) = ChoiceChip(label, selected = selected, onClick = onClick)

/** Status tag: text (and icon) in the colour over a faint fill of it; small makes it tighter. */
@JvmName("statusTag")
@Composable
fun statusTag(text: String, color: Color = AccentColor, modifier: Modifier = Modifier, icon: String? = null, small: Boolean = false) {
    // The fill is the same colour at 14 percent alpha, so the tag's text and icon stand out over a
    // tint of themselves.
    Row(
        modifier.clip(RoundedCornerShape(50)).background(color.copy(alpha = 0.14f))
            .padding(horizontal = if (small) 7.dp else 9.dp, vertical = if (small) 2.dp else 4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The icon shrinks from 12dp to 10dp along with the text in small tags.
        if (icon != null) AppIcon(icon, if (small) 10.dp else 12.dp, color)
        Text(text, color = color, fontSize = if (small) 10.5.sp else 11.5.sp, fontWeight = FontWeight.Bold, maxLines = 1)
    }
}

/**
 * Java calls this through the facade as coloredText, not chip.
 */
@JvmName("coloredText")
@Composable
fun chip(text: String, color: Color = AccentColor, modifier: Modifier = Modifier, icon: String? = null) = statusTag(text, color, modifier, icon)

/**
 * Pill keeps only the small switch; it has no icon and no modifier.
 */
@Composable
fun Pill(text: String, color: Color = AccentColor, small: Boolean = false) = statusTag(text, color, small = small)

@Composable
fun AppChip(text: String, color: Color = AccentColor) = statusTag(text, color)

@Composable
fun StatusPill(text: String, color: Color = AccentColor) = statusTag(text, color)

@Composable
fun StatusBadge(text: String, color: Color = AccentColor, small: Boolean = false) = statusTag(text, color, small = small)

/**
 * Unlike the other aliases, statusChip defaults to the muted colour.
 */
@Composable
fun statusChip(text: String, icon: String? = null, color: Color = TextMuted) = statusTag(text, color, icon = icon)

/**
 * style is passed on as the icon name, so a null style draws no icon.
 */
@Composable
fun StatusChip(label: String, style: String? = null, color: Color = AccentColor) = statusTag(label, color, icon = style)

/**
 * StatusLabel has no icon, size or modifier options.
 */
@Composable
fun StatusLabel(text: String, color: Color = AccentColor) = statusTag(text, color)

/**
 * SectionLabel is a status tag too, not a heading.
 */
@Composable
fun SectionLabel(text: String, color: Color = AccentColor) = statusTag(text, color)

/** Muted fact with its icon, as on the profile header. */
@Composable
fun InfoChip(icon: String, text: String) = statusTag(text, TextMuted, icon = icon)

/** An earned badge: its emoji and name. */
@Composable
fun BadgeChip(badge: JSONObject, onClick: () -> Unit) {
    // The clickable area is the clipped 12dp-rounded box around the emoji and the name.
    Column(
        Modifier.clip(RoundedCornerShape(12.dp)).clickable(onClick = onClick).padding(horizontal = 8.dp, vertical = 4.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // optString's fallback only covers a missing key. ifEmpty covers a key holding an empty
        // string, so both cases show the same fixed emoji.
        Text(badge.optString("icon", "\uD83C\uDFC5").ifEmpty { "\uD83C\uDFC5" }, fontSize = 26.sp)
        // A missing name comes back from optString as an empty string, which leaves a blank line
        // under the emoji.
        Text(badge.optString("name"), color = TextMuted, fontSize = 11.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
    }
}

// Titles and labels

/** Section heading with an optional trailing link. */
@Composable
fun SectionTitle(text: String, modifier: Modifier? = null, action: String? = null, onAction: (() -> Unit)? = null) {
    // A null modifier falls back to Modifier. The 18dp top and 8dp bottom padding apply in either
    // case.
    Row((modifier ?: Modifier).fillMaxWidth().padding(top = 18.dp, bottom = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(text, Modifier.weight(1f), color = TextPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
        // The trailing link appears only when both the text and the callback are given; either one
        // alone draws nothing.
        if (action != null && onAction != null) linkButton(action, onClick = onAction)
    }
}

/**
 * ScreenTitle has no styling of its own; it draws the same heading as SectionTitle.
 */
@Composable
fun ScreenTitle(text: String, modifier: Modifier? = null, action: String? = null, onAction: (() -> Unit)? = null) =
    SectionTitle(text, modifier, action, onAction)

/**
 * screenTitle differs from ScreenTitle only in case; both draw the section heading.
 */
@Composable
fun screenTitle(text: String, modifier: Modifier? = null, action: String? = null, onAction: (() -> Unit)? = null) =
    SectionTitle(text, modifier, action, onAction)

/** Muted secondary text at the given size, cut to maxLines. */
@Composable
fun sizedText(text: String, modifier: Modifier? = null, size: Int = 13, maxLines: Int = Int.MAX_VALUE) =
    Text(text, modifier ?: Modifier, color = TextMuted, fontSize = size.sp, lineHeight = (size * 1.35f).sp, maxLines = maxLines, overflow = TextOverflow.Ellipsis)

/**
 * SectionText leaves maxLines unlimited, so the text never gets an ellipsis.
 */
@Composable
fun SectionText(text: String, modifier: Modifier? = null, size: Int = 13) = sizedText(text, modifier, size)

/**
 * The Number is truncated with toInt: 12.5 gives 12sp, with a line height of 12 × 1.35 = 16.2sp.
 */
@Composable
fun smallLabel(text: String, fontSize: Number = 12) = sizedText(text, size = fontSize.toInt())

/**
 * label has the sizedText look at 13sp unless told otherwise.
 */
@Composable
fun label(text: String, size: Int = 13) = sizedText(text, size = size)

/**
 * HintText is fixed at 12sp with 8dp below it.
 */
@Composable
fun HintText(text: String) = sizedText(text, Modifier.padding(bottom = 8.dp), 12)

/**
 * fieldLabel matches the label style inside labeledTextField, for fields drawn some other way.
 */
@Composable
fun fieldLabel(text: String) =
    Text(text, Modifier.padding(top = 6.dp, bottom = 2.dp), color = TextMuted, fontSize = 13.sp, fontWeight = FontWeight.Medium)

/**
 * The 24dp vertical padding gives empty states room even inside a list.
 */
@Composable
fun centeredText(text: String, modifier: Modifier? = null) =
    Text(text, (modifier ?: Modifier).fillMaxWidth().padding(vertical = 24.dp), color = TextMuted, fontSize = 14.sp, textAlign = TextAlign.Center)

/**
 * EmptyText is the same as centeredText.
 */
@Composable
fun EmptyText(text: String, modifier: Modifier? = null) = centeredText(text, modifier)

/**
 * EmptyListMessage always shows the same fixed sentence.
 */
@Composable
fun EmptyListMessage() = centeredText("No hay nada por aquí todavía.")

/** A label and its value on one row; highlighted sets the value in the colour and bold. */
@JvmName("valueRow")
@Composable
fun valueRow(label: String, modifier: Modifier = Modifier, value: String, color: Color = TextPrimary, highlighted: Boolean = false) {
    // The label takes all the width left over through weight, which pushes the value to the end.
    Row(modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = TextMuted, fontSize = 14.sp)
        Text(value, color = color, fontSize = 14.sp, fontWeight = if (highlighted) FontWeight.Bold else FontWeight.Medium)
    }
}

/** A label with its value at the end, tappable. */
@Composable
fun InfoRow(label: String, value: String, onClick: () -> Unit) =
    valueRow(label, Modifier.clickable(onClick = onClick), value)

/** A label with a switch at the end. */
@Composable
fun SwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) {
    // The label's weight pushes the switch to the end of the row.
    Row(Modifier.fillMaxWidth().padding(vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), color = TextPrimary, fontSize = 14.sp)
        // Only the track and border colours are overridden; the thumb keeps the Material defaults.
        Switch(
            checked, onCheckedChange,
            colors = SwitchDefaults.colors(checkedTrackColor = AccentColor, uncheckedTrackColor = FieldColor, uncheckedBorderColor = BorderColor),
        )
    }
}

// Avatar and images

/**
 * Round photo from the media host, or the name's initials when there is no photo. ring draws the
 * accent ring, online a green dot.
 */
@JvmName("showAvatar")
@Composable
fun showAvatar(url: String?, name: String, size: Dp, ring: Boolean = false, modifier: Modifier = Modifier, online: Boolean = false) {
    // The outer box sets the size so the online dot can sit over the circle's corner without being
    // clipped.
    Box(modifier.size(size)) {
        // With ring on, the border is drawn first and the 3dp padding then insets the photo inside
        // it.
        Box(
            (if (ring) Modifier.fillMaxSize().border(2.dp, AccentColor, CircleShape).padding(3.dp) else Modifier.fillMaxSize())
                .clip(CircleShape).background(AppColors.Surface2),
            contentAlignment = Alignment.Center,
        ) {
            // Initials come from the first two non-blank words: "ana maría lópez" gives "AM",
            // doubled spaces are skipped, and an empty name gives "".
            val initials = name.split(' ').filter { it.isNotBlank() }.take(2).joinToString("") { it.take(1).uppercase() }
            // The initials scale with the avatar: a 40dp avatar gives 14.4sp.
            Text(initials, color = TextMuted, fontSize = (size.value * 0.36f).sp, fontWeight = FontWeight.SemiBold)
            // The image is drawn over the initials with a transparent background, so the initials
            // show until the image draws.
            if (!url.isNullOrBlank()) RemoteImage(url, Modifier.fillMaxSize(), background = Color.Transparent)
        }
        // The dot is a quarter of the size (10dp on a 40dp avatar) and sits at the bottom-end
        // corner.
        if (online) Box(Modifier.align(Alignment.BottomEnd).size(size / 4).clip(CircleShape).background(AppColors.Green))
    }
}

/**
 * Int sizes are read as dp; ring and online stay off.
 */
@Composable
fun showAvatar(url: String?, name: String, size: Int) = showAvatar(url, name, size.dp)

/**
 * Float sizes are read as dp, the same as the Int overload.
 */
@Composable
fun showAvatar(url: String?, name: String, size: Float) = showAvatar(url, name, size.dp)

/**
 * avatar always draws without ring or online dot.
 */
@Composable
fun avatar(url: String?, name: String, size: Dp) = showAvatar(url, name, size)

/**
 * Avatar with a Dp size has no ring and no online dot.
 */
@Composable
fun Avatar(url: String?, name: String, size: Dp) = showAvatar(url, name, size)

/**
 * Avatar with an Int size reads it as dp.
 */
@Composable
fun Avatar(url: String?, name: String, size: Int) = showAvatar(url, name, size.dp)

/**
 * UserAvatar is plain showAvatar with an Int size in dp.
 */
@Composable
fun UserAvatar(url: String?, name: String, size: Int) = showAvatar(url, name, size.dp)

/**
 * AvatarRow draws a single avatar, not a row.
 */
@Composable
fun AvatarRow(url: String?, name: String, size: Int) = showAvatar(url, name, size.dp)

/**
 * ProfileCard draws only the avatar, not a card.
 */
@Composable
fun ProfileCard(url: String?, name: String, size: Int) = showAvatar(url, name, size.dp)

/** Image from the media host (a relative path goes through absoluteUrl) over a background. */
@JvmName("styledLabel")
@Composable
fun RemoteImage(
    url: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Crop,
    background: Color = AppColors.Surface2,
) {
    // The background is drawn even when the url is null or blank, so the slot keeps its colour.
    Box(modifier.background(background)) {
        // A relative path is resolved by absoluteUrl. The image has no content description.
        if (!url.isNullOrBlank()) AsyncImage(absoluteUrl(url), null, Modifier.fillMaxSize(), contentScale = contentScale)
    }
}

/**
 * remoteImage always crops and keeps the default background.
 */
@Composable
fun remoteImage(url: String?, modifier: Modifier = Modifier) = RemoteImage(url, modifier)

/**
 * NetworkImage forwards every option to RemoteImage unchanged.
 */
@Composable
fun NetworkImage(url: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Crop, background: Color = AppColors.Surface2) =
    RemoteImage(url, modifier, contentScale, background)
