/*
 * The app's one palette: these sixteen colours, in this order; the theme and the screens use the
 * names by role, so each name here is a getter onto the colour of its role. The
 * names come in the three schemes found in the code; the top-level colour values, Palette and
 * AuthPalette are further names for the same colours.
 */
package app.screens2

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * Holds sixteen base colours as stored vals (Background through Red), two brushes and three extra
 * vals; every other name is a get() that reads one of those vals on each call. Changing a base
 * value therefore changes every role name that points to it.
 */
object AppColors {
    val Background = Color(0xFF0B0B0D)
    val CardAlt = Color(0xFF101013)
    val Surface = Color(0xFF151519)
    val Card = Color(0xFF1D1D22)
    val Surface2 = Color(0xFF26262C)
    val Border = Color(0xFF33333B)
    val Text = Color(0xFFF5F5F7)
    val Muted = Color(0xFF9A9AA5)
    val Dim = Color(0xFF6E6E79)
    val Accent = Color(0xFFFF5A1F)
    val AccentBright = Color(0xFFFF7A2E)
    val AccentDeep = Color(0xFFC2410C)
    val AccentSoft = Color(0x24FF5A1F)
    val Green = Color(0xFF34D27B)
    val Gold = Color(0xFFF5A524)
    val Red = Color(0xFFFF4D4F)
    /**
     * Built once when the object initialises. Object vals initialise in declaration order, so
     * AccentBright and Accent must stay declared above this brush or it would read them before
     * they are set.
     */
    val AccentGradient: Brush = Brush.linearGradient(listOf(AccentBright, Accent, Color(0xFFF03C0A)))
    val BorderStrong = Color(0xFF3A3A42)
    val achievedBackground = Color(0x2234D27B)
    val errorBackground = Color(0x24FF4D4F)
    /**
     * The same ordering rule applies here: Card and Background come first. The brush runs from
     * Card at the top to Background at the bottom.
     */
    val cardGradient: Brush = Brush.verticalGradient(listOf(Card, Background))

    /**
     * These are getters, not stored copies, so each alias follows its base val. Subtle is also
     * what the top-level PlaceholderText reads.
     */
    val Subtle get() = Dim
    val Faint get() = Border
    val Warning get() = Gold
    val Danger get() = Red

    // lower-case scheme
    @get:JvmName("backgroundColor") val background get() = Background
    val primaryVariant get() = Surface
    /**
     * Without the JvmName, Surface and surface would both compile to getSurface and the class
     * would not build. Background, border, muted, accent, warning and danger carry one for the
     * same clash. Note that lower-case surface returns Card, while primaryVariant returns the
     * Surface val.
     */
    @get:JvmName("surfaceColor") val surface get() = Card
    val cardBackground get() = Card
    val surfaceVariant get() = Surface2
    val surfaceAlt get() = Surface2
    val surfaceHighlight get() = Surface2
    val iconBackground get() = Surface2
    val chipBackground get() = Surface2
    val outlineVariant get() = Surface2
    val heroTop get() = Surface2
    val outline get() = Border
    @get:JvmName("borderColor") val border get() = Border
    val cardBorder get() = Border
    val divider get() = Border
    val dragHandle get() = Border
    val onBackground get() = Text
    val onSurface get() = Text
    val textPrimary get() = Text
    val valueColor get() = Text
    val secondary get() = Muted
    val onPrimary get() = Muted
    val onSurfaceVariant get() = Muted
    val onSurfaceMuted get() = Muted
    val mutedText get() = Muted
    @get:JvmName("mutedColor") val muted get() = Muted
    val textMuted get() = Muted
    val textSecondary get() = Muted
    val secondaryText get() = Muted
    val onSecondary get() = Dim
    val textDim get() = Dim
    val statusClosed get() = Dim
    val primary get() = Accent
    @get:JvmName("accentColor") val accent get() = Accent
    val highlight get() = Accent
    val highlightText get() = Accent
    val primaryLight get() = AccentBright
    /**
     * onError resolves to AccentSoft, not to Red or errorBackground.
     */
    val onError get() = AccentSoft
    val tertiary get() = Green
    val success get() = Green
    val statusOpen get() = Green
    val gain get() = Green
    val achievedBadge get() = Green
    @get:JvmName("warningColor") val warning get() = Gold
    val pendingColor get() = Gold
    val iconTint get() = Gold
    val error get() = Red
    @get:JvmName("dangerColor") val danger get() = Red
    val rejectedColor get() = Red
    val loss get() = Red
    val primaryGradient get() = AccentGradient

    // SCREAMING scheme
    val NEON get() = AccentBright
    val NOTICE_BG get() = AccentSoft
    val BORDER get() = Border
    val BG3 get() = Surface2
}

/** Horizontal padding of screen content. */
val ScreenPadding = 16.dp

/**
 * This is the only member, a getter over the top-level ScreenPadding, so it follows any change to
 * that value.
 */
object Dimens {
    val horizontalPadding get() = ScreenPadding
}

/**
 * Top-level getters read AppColors at call time. Several names share one colour; TextMuted,
 * MutedText, TextSecondary and IconTint all return Muted.
 */
val AppBackground get() = AppColors.Background
val BackgroundColor get() = AppColors.Background
val ImageBackground get() = AppColors.Surface2
val CardColor get() = AppColors.Card
val FieldColor get() = AppColors.Surface
val BorderColor get() = AppColors.Border
val FieldBorderColor get() = AppColors.Border
val TextPrimary get() = AppColors.Text
val TextMuted get() = AppColors.Muted
val MutedTextColor get() = AppColors.Muted
val TextSecondary get() = AppColors.Muted
val MutedText get() = AppColors.Muted
/**
 * This goes through two hops, Subtle and then Dim, so it changes if either mapping changes.
 */
val PlaceholderText get() = AppColors.Subtle
val IconTint get() = AppColors.Muted
val AccentColor get() = AppColors.Accent
val Accent get() = AppColors.Accent
val AccentText get() = AppColors.Accent
val HighlightText get() = AppColors.Accent
val BadgeColor get() = AppColors.Accent
val LinkColor get() = AppColors.AccentBright
val LinkSoftColor get() = AppColors.AccentSoft
val CoachColor get() = AppColors.Green
val Success get() = AppColors.Green
val Danger get() = AppColors.Red
val Warning get() = AppColors.Gold

/**
 * A short set of role names. As with AppColors.surface, surface here is Card, not the Surface val.
 */
object Palette {
    val accent get() = AppColors.Accent
    val textMuted get() = AppColors.Muted
    val surface get() = AppColors.Card
    val border get() = AppColors.Border
}

/** The sign-in form reads its colours as packed Color values. */
object AuthPalette {
    /**
     * Color.value is the colour's packed ULong, and toLong keeps the same 64 bits. Java code reads
     * the colour as a plain long without touching the unsigned type.
     */
    val linkColor get() = AppColors.AccentBright.value.toLong()
    val mutedText get() = AppColors.Muted.value.toLong()
    val accentColor get() = AppColors.Accent.value.toLong()
    val borderColor get() = AppColors.Border.value.toLong()
}
