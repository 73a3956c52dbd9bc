/*
 * Shared Compose widgets and text helpers for the gym screens. The lookup tables turn server keys
 * for stats, promo types, roles and reactions into Spanish labels, icon names or emojis. The row,
 * card, chip, tab, dropdown and sheet widgets share the colour constants and the bottomLine
 * divider. Selection widgets never keep the chosen key themselves: the caller passes the selected
 * key, gets the tapped key back through a callback and recomposes with it. The date helpers all go
 * through parseDate and return an empty or raw string when it yields null.
 */
@file:JvmMultifileClass
@file:JvmName("GymUiKt")

package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.currentComposer
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import icons.AppIcon
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject

/**
 * Maps stat keys to their Spanish display labels. A key missing from the map has no label here, so
 * callers must handle a null lookup.
 */
val statLabels: Map<String, String> = mapOf(
    Pair("max_reps", "Máx. repeticiones"),
    Pair("max_weight", "Mayor peso"),
    Pair("max_pullups", "Máx. dominadas"),
    Pair("max_plank", "Plancha (tiempo)"),
    Pair("weekly_volume", "Volumen semanal"),
    Pair("most_workouts", "Más entrenamientos"),
    Pair("team", "Por equipos")
)

// key -> (label, icon name)
val promoTypeLabels: Map<String, Pair<String, String>> = mapOf(
    Pair("promo", Pair("Promoción", "megaphone")),
    Pair("discount", Pair("Descuento", "tag")),
    Pair("event", Pair("Evento", "calendar")),
    Pair("notice", Pair("Aviso", "bell")),
    Pair("schedule", Pair("Horario especial", "clock")),
    Pair("closure", Pair("Cierre", "lock")),
    Pair("competition", Pair("Competencia", "trophy"))
)

/**
 * Only these three roles ever get a badge in RoleBadges, because any other role string finds no
 * label and is skipped.
 */
private val roleLabels: Map<String, String> = mapOf(
    Pair("owner", "Dueño"),
    Pair("admin", "Admin"),
    Pair("coach", "Coach")
)

/**
 * Renders one entry of a list card. Every row except the last gets a bottom divider, so a stack of
 * rows shows lines only between entries.
 */
@Composable
fun SectionRow(
    modifier: Modifier = Modifier,
    isLast: Boolean,
    onClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit
) {
    // The modifier order matters. clickable comes before padding so the padded area also takes
    // taps, and bottomLine comes before padding so the divider sits at the outer edge rather than
    // inside the padding.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier)
            .then(if (isLast) Modifier else Modifier.bottomLine())
            .padding(horizontal = 14.dp, vertical = 11.dp),
        horizontalArrangement = Arrangement.spacedBy(11.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content
    )
}

/**
 * Centred section heading. Only the optional subtitle is tappable, and with the default empty
 * onClick a tap on it does nothing.
 */
@Composable
fun TitledSection(
    title: String,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
    onClick: () -> Unit = {}
) {
    // Arrangement.Center adds no spacing, so the title and subtitle sit directly next to each
    // other in the middle of the row.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 22.dp, bottom = 10.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            title,
            fontSize = 15.sp,
            fontWeight = FontWeight.Bold
        )
        // With a null subtitle only the bold title shows and onClick is never attached.
        if (subtitle != null) {
            Text(
                subtitle,
                modifier = Modifier.clickable(onClick = onClick),
                color = LinkColor,
                fontSize = 13.5.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }
}

/**
 * Horizontally scrolling pill chips keyed by the first element of each pair. The chip whose key
 * equals selected is highlighted, and a tap reports its key through onSelect.
 */
@JvmName("SelectableChipRow")
@Composable
fun SelectableChipRow(
    items: List<Pair<String, String>>,
    selected: String,
    modifier: Modifier = Modifier,
    padding: Dp = defaultSpacing,
    onSelect: (String) -> Unit
) {
    LazyRow(
        modifier = modifier,
        contentPadding = PaddingValues(horizontal = 2.dp, vertical = padding),
        horizontalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        items(items) { (key, label) ->
            val isSelected = key == selected
            // RoundedCornerShape(50) is a percentage, so each chip is fully rounded at the ends
            // whatever its width.
            Text(
                label,
                modifier = Modifier
                    .clip(RoundedCornerShape(50))
                    .background(if (isSelected) AccentColor else CardColor)
                    .clickable { onSelect(key) }
                    .padding(horizontal = 14.dp, vertical = 7.dp),
                color = if (isSelected) Color.White else TextMuted,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold
            )
        }
    }
}

/**
 * Field-style picker that shows the label of the current key and opens a menu of all options. The
 * open/closed flag is the only state it keeps itself; the value always comes from the caller.
 */
@Composable
fun DropdownSelector(
    value: String,
    options: ArrayList<Pair<String, String>>,
    modifier: Modifier = Modifier,
    onChange: (String) -> Unit
) {
    // remember keeps the open flag across recompositions of this selector, and it starts closed.
    var expanded by remember { mutableStateOf(false) }
    Box(modifier) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(12.dp))
                .background(FieldColor)
                .border(1.dp, FieldBorderColor, RoundedCornerShape(12.dp))
                .clickable { expanded = true }
                .padding(start = 14.dp, top = 9.dp, end = 12.dp, bottom = 9.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // When value matches no option key, the field shows an empty label instead of failing.
            val selectedLabel = options.firstOrNull { it.first == value }?.second ?: ""
            Text(
                selectedLabel,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                maxLines = 1
            )
            AppIcon("chevD", 14.dp, TextMuted)
        }
        // The menu is anchored to the enclosing Box. Dismissing it by tapping outside only closes
        // it and does not call onChange.
        DropdownMenu(
            expanded = expanded,
            onDismissRequest = { expanded = false },
            containerColor = FieldColor
        ) {
            options.forEach { (key, label) ->
                DropdownMenuItem(
                    text = { Text(label, fontSize = 14.sp) },
                    onClick = {
                        onChange(key)
                        expanded = false
                    }
                )
            }
        }
    }
}

// Draws a thin divider along the bottom edge.
fun Modifier.bottomLine(color: Color = BorderColor): Modifier {
    // The colour is read once when the modifier is built, and the draw block then uses that
    // captured value.
    return drawBehind {
        // The line is drawn at y = height, the very bottom of the measured bounds. Its 1.dp stroke
        // is centred there, so about half of it falls inside the element.
        val y = size.height
        // The width is turned into pixels inside the draw scope, so the line keeps a 1.dp
        // thickness on any screen density.
        drawLine(color, Offset(0f, y), Offset(size.width, y), strokeWidth = 1.dp.toPx())
    }
}

/**
 * Round icon button with no press indication. The remembered interaction source is required by the
 * clickable overload that takes indication = null.
 */
@JvmName("IconTextButton")
@Composable
fun CircleIconButton(
    icon: String,
    size: Dp = 42.dp,
    tint: Color = TextPrimary,
    iconSize: Dp,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    Box(
        modifier = modifier
            .size(size)
            .clip(CircleShape)
            .clickable(
                interactionSource = remember { MutableInteractionSource() },
                indication = null,
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        AppIcon(icon, iconSize, tint)
    }
}

/**
 * Compact card with an accent icon and a muted label above a larger value.
 */
@Composable
fun StatTile(
    icon: String,
    label: String,
    value: String,
    modifier: Modifier = Modifier
) {
    // clip, background and border all use the same 14.dp shape, so the fill and the outline follow
    // the same rounded corners.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .background(CardColor)
            .border(1.dp, BorderColor, RoundedCornerShape(14.dp))
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppIcon(icon, 18.dp, AccentColor)
        Column {
            Text(
                label,
                color = TextMuted,
                fontSize = 12.5.sp
            )
            Text(
                value,
                fontSize = 15.sp,
                fontWeight = FontWeight.SemiBold,
                lineHeight = 19.sp
            )
        }
    }
}

/**
 * Rounded bordered container used to group SectionRow entries. It fills the width and stacks the
 * caller's content in a column.
 */
@Composable
fun ContentCard(
    modifier: Modifier = Modifier,
    content: @Composable ColumnScope.() -> Unit
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(18.dp))
            .background(CardColor)
            .border(1.dp, BorderColor, RoundedCornerShape(18.dp)),
        content = content
    )
}

/**
 * Small uppercase-styled tag. A non-null brush takes priority and background is then ignored;
 * otherwise the flat background colour fills the tag.
 */
@JvmName("BadgeLabel")
@Composable
fun BadgeLabel(
    text: String,
    color: Color,
    brush: Brush?,
    background: Color = Color.Transparent
) {
    // The start padding is applied before clip and background, so it leaves an uncoloured 6.dp gap
    // before the tag rather than enlarging its fill.
    val shaped = Modifier
        .padding(start = 6.dp)
        .clip(RoundedCornerShape(6.dp))
    Box(
        (if (brush != null) shaped.background(brush) else shaped.background(background))
            .padding(horizontal = 7.dp, vertical = 2.dp)
    ) {
        Text(
            text,
            color = color,
            fontSize = 10.sp,
            fontWeight = FontWeight.Bold,
            letterSpacing = 0.6.sp
        )
    }
}

/**
 * Two-stop gradient that fills the CREADOR badge in RoleBadges.
 */
private val gradientBrush: Brush = Brush.linearGradient(
    listOf(
        Color(0xFFFF5A1F),
        Color(0xFFFF8A3D)
    )
)

/**
 * A LinkedHashMap keeps the insertion order, so code that iterates it shows the reactions in the
 * order listed here.
 */
val reactionEmojis: LinkedHashMap<String, String> = linkedMapOf(
    Pair("fire", "🔥"),
    Pair("muscle", "💪"),
    Pair("trophy", "🏆"),
    Pair("bolt", "⚡"),
    Pair("gorilla", "🦍"),
    Pair("beast", "😤")
)

/**
 * Default vertical padding for SelectableChipRow.
 */
private val defaultSpacing = 14.dp

/**
 * Segmented control that shows every option at once in a non-scrolling row. The selected segment
 * gets the accent fill, and taps give no ripple.
 */
@Composable
fun SelectableList(
    items: List<Pair<String, String>>,
    selected: String,
    modifier: Modifier = Modifier,
    onSelect: (String) -> Unit
) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(13.dp))
            .background(CardColor)
            .border(1.dp, BorderColor, RoundedCornerShape(13.dp))
            .padding(3.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        items.forEach { (key, label) ->
            val isSelected = key == selected
            // Each segment remembers its own interaction source, which the indication = null
            // overload needs; the segments are keyed by their position in the list.
            Box(
                Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .background(if (isSelected) AccentColor else Color.Transparent)
                    .clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = { onSelect(key) }
                    )
                    .padding(horizontal = 14.dp, vertical = 8.dp)
            ) {
                Text(
                    label,
                    color = if (isSelected) Color.White else TextMuted,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.SemiBold,
                    maxLines = 1
                )
            }
        }
    }
}

/**
 * Adds the creator mark and role badges inline after a name, so it is meant to be called inside a
 * Row. A null or unknown role shows no role badge.
 */
@Composable
fun RoleBadges(role: String?, isCreator: Boolean) {
    if (isCreator) {
        // The trailing 3f is passed straight to AppIcon along with the circular background behind
        // the check icon.
        AppIcon(
            "check",
            14.dp,
            Color.White,
            Modifier
                .padding(start = 5.dp)
                .background(Color(0xFF1D9BF0), CircleShape)
                .padding(2.dp),
            3f
        )
        BadgeLabel("CREADOR", Color.White, gradientBrush)
    }
    // A role string missing from roleLabels gives a null label, which suppresses the role badge
    // entirely.
    val label = role?.let { roleLabels[it] }
    // The creator badge already covers the owner role.
    if (label != null && !(isCreator && role == "owner")) {
        // Each known role gets its own text and background colours, and the Spanish label is shown
        // in upper case, e.g. "coach" becomes "COACH".
        when (role) {
            "owner" -> BadgeLabel(label.uppercase(), Color.White, null, AccentColor)
            "admin" -> BadgeLabel(label.uppercase(), LinkColor, null, LinkSoftColor)
            "coach" -> BadgeLabel(label.uppercase(), CoachColor, null, Color(0x2234D27B))
            else -> BadgeLabel(label.uppercase(), TextMuted, null, FieldColor)
        }
    }
}

/**
 * Centred spinner with vertical padding, for list areas that are waiting for data.
 */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(vertical = 18.dp),
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.size(26.dp),
            color = AccentColor,
            strokeWidth = 2.5.dp
        )
    }
}

/**
 * Centred placeholder with an icon and a title. The message line is added only when message is
 * non-empty, so the default "" shows icon and title only.
 */
@Composable
fun EmptyState(
    icon: String,
    title: String,
    message: String = "",
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = 24.dp, vertical = 44.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppIcon(icon, 34.dp, TextMuted)
        Text(
            title,
            color = TextPrimary,
            fontSize = 16.sp,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Center
        )
        if (message.isNotEmpty()) {
            Text(
                message,
                color = TextMuted,
                fontSize = 15.sp,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * Modal sheet with a title bar and a close button. It is shown for as long as it stays in
 * composition, so onClose must remove it from composition.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun AppBottomSheet(
    title: String,
    onClose: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onClose,
        shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
        containerColor = Color(0xFF131316),
        scrimColor = Color(0xA8000000),
        dragHandle = { StandaloneSectionLambda.section18.invoke(currentComposer, 0) }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(title, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            // The close button and swipe or scrim dismissal both call the same onClose, so the
            // caller handles one exit path.
            CircleIconButton(icon = "x", size = 32.dp, iconSize = 16.dp, onClick = onClose)
        }
        // The caller's content is placed under the header in the sheet's column scope.
        content()
    }
}

/**
 * Full-width scrolling tab bar with a divider underneath. The selected tab is shown only by
 * brighter, heavier text, not by a fill.
 */
@Composable
fun TabStrip(
    items: List<Pair<String, String>>,
    selected: String,
    onSelect: (String) -> Unit
) {
    // background comes before bottomLine in the chain, so the divider is drawn on top of the bar's
    // fill and stays visible.
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color(0xF00B0B0D))
            .bottomLine(),
        contentPadding = PaddingValues(horizontal = 2.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(2.dp)
    ) {
        items(items) { (key, label) ->
            val isSelected = key == selected
            Text(
                label,
                modifier = Modifier
                    .clickable { onSelect(key) }
                    .padding(horizontal = 12.dp, vertical = 6.dp),
                color = if (isSelected) TextPrimary else TextMuted,
                fontSize = 14.sp,
                fontWeight = if (isSelected) FontWeight.SemiBold else FontWeight.Medium
            )
        }
    }
}

/**
 * Countdown text to a future moment, with whole units truncated. A parse failure gives "" and a
 * moment already reached gives "Finalizado".
 */
fun formatTimeLeft(value: String): String {
    val date = parseDate(value) ?: return ""
    val ms = date.time - System.currentTimeMillis()
    if (ms <= 0L) return "Finalizado"
    // A day is 86,400,000 ms, so the remainder operations split ms into whole days, leftover hours
    // and leftover minutes.
    val d = ms / 86_400_000L
    val h = ms % 86_400_000L / 3_600_000L
    val m = ms % 3_600_000L / 60_000L
    val sb = StringBuilder()
    // Only the two largest units are shown. For example, 90,061,000 ms gives "1d 1h", 3,720,000 ms
    // gives "1h 2m", and under an hour gives minutes only, so 59 seconds left reads "0 min".
    if (d > 0L) sb.append(d).append("d ").append(h).append("h")
    else if (h > 0L) sb.append(h).append("h ").append(m).append("m")
    else sb.append(m).append(" min")
    return sb.toString()
}

/**
 * Unlike the other date helpers, an unparseable value comes back unchanged instead of as an empty
 * string.
 */
fun formatLongDate(value: String): String {
    val date = parseDate(value) ?: return value
    // Spanish locale with weekday, day number, a literal "de" and the month name. Spanish
    // lower-cases the weekday, so the first character is upper-cased afterwards.
    val fmt = SimpleDateFormat("EEEE d 'de' MMMM", Locale("es"))
    return fmt.format(date).replaceFirstChar { it.uppercase() }
}

/**
 * 24-hour "HH:mm" time of the parsed value, or "" when parseDate returns null.
 */
fun formatTime(value: String): String {
    val date = parseDate(value) ?: return ""
    val fmt = SimpleDateFormat("HH:mm", Locale("es"))
    return fmt.format(date)
}

/**
 * Formats a measured value with its unit. Seconds get a clock-style display and every other unit
 * gets the decimal value followed by the unit.
 */
fun formatDuration(unit: String?, value: Double): String {
    if (unit == "s") {
        // The value rounded to whole seconds, as minutes and leftover seconds. For example, 125
        // gives 2 and 5, shown as "2:05", 119.5 gives "2:00", while 45 gives "45 s".
        val seconds = Math.round(value)
        val min = (seconds / 60).toInt()
        val sec = (seconds % 60).toInt()
        return if (min > 0) min.toString() + ":" + sec.toString().padStart(2, '0')
        else sec.toString() + " s"
    }
    // A null unit leaves a trailing space after the number, which trim removes, so only the number
    // remains.
    val num = formatDecimal(value)
    return (num + " " + (unit ?: "")).trim()
}

fun formatResult(unit: String, value: Double): String = formatDuration(unit, value)

/**
 * Treats an object as a gym profile when its "gym" flag is set, or when it has an id equal to 0
 * and no "username" key.
 */
fun isGymProfile(profile: JSONObject): Boolean {
    return jsonBoolean(profile, "gym") ||
        (profile.has("id") && jsonInt(profile, "id") == 0 && !profile.has("username"))
}
