/*
 * Containers, the screen header and the modifiers of the kit, built on GymUiKt.kt's ContentCard,
 * CircleIconButton, LoadingIndicator, EmptyState and bottomLine, with the other names they are
 * called by.
 */
package app.screens2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

// Cards

/** ContentCard with inner padding, tappable when onClick is given. */
@Composable
fun AppCard(modifier: Modifier = Modifier, padding: Dp = 14.dp, onClick: (() -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) =
    ContentCard(if (onClick != null) modifier.clickable(onClick = onClick) else modifier) {
        Column(Modifier.padding(padding), content = content)
    }

@Composable
fun SectionCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) = AppCard(modifier, content = content)

@Composable
fun BaseCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) = AppCard(modifier, content = content)

@Composable
fun panel(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) = AppCard(modifier, content = content)

@Composable
fun GroupCard(content: @Composable ColumnScope.() -> Unit) = ContentCard(content = content)

@Composable
fun RewardCard(modifier: Modifier = Modifier, content: @Composable ColumnScope.() -> Unit) = AppCard(modifier, content = content)

@Composable
fun iconButton(modifier: Modifier = Modifier, padding: Dp = 14.dp, onClick: (() -> Unit)? = null, content: @Composable ColumnScope.() -> Unit) =
    AppCard(modifier, padding, onClick, content)

/** The padded card around content that draws itself with the composer it is given (OrderScreens, PollContent). */
@Composable
@JvmName("iconButtonDrawn")
fun iconButton(modifier: Modifier = Modifier, padding: Dp = 14.dp, onClick: (() -> Unit)? = null, content: (Composer, Int) -> Unit) =
    AppCard(modifier, padding, onClick) { content(currentComposer, 0) }

/** The padded card around a body that draws itself in the card's column (OrderScreens). */
@Composable
@JvmName("iconButtonScoped")
fun iconButton(modifier: Modifier = Modifier, padding: Dp = 14.dp, onClick: (() -> Unit)? = null, content: (ColumnScope, Composer, Int) -> Unit) =
    AppCard(modifier, padding, onClick) { content(this, currentComposer, 0) }

/** The padded card in the explicit-composer form: modifier, padding, onClick, content. */
@Suppress("UNCHECKED_CAST")
fun iconButton(modifier: Modifier?, padding: Float, onClick: (() -> Any?)?, content: Any, composer: Composer?, changed: Int, defaults: Int) =
    invokeComposable(composer, changed) {
        AppCard(
            modifier ?: Modifier, if (defaults.keepsDefault(1)) 14.dp else padding.dp,
            if (defaults.keepsDefault(2) || onClick == null) null else { { onClick() } }, scopedContent<ColumnScope>(content),
        )
    }

/** ContentCard under the class name Java calls, and its padding. */
object ContentCards {
    @JvmField
    val cardPadding: Float = ScreenPadding.value

    @JvmStatic
    @Composable
    fun ContentCard(modifier: Modifier, content: @Composable ColumnScope.() -> Unit) = app.screens2.ContentCard(modifier, content)
}

// Dialogs and sheets

/** The card inside a dialog: title, close button, content. */
@Composable
fun dialogCard(title: String, onDismiss: () -> Unit, content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().clip(RoundedCornerShape(20.dp)).background(AppColors.Surface).padding(18.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), color = TextPrimary, fontSize = 17.sp, fontWeight = FontWeight.Bold)
            CircleIconButton("x", 32.dp, TextMuted, 16.dp, onClick = onDismiss)
        }
        content()
    }
}

/** Scrolling body of a sheet or form, with the screen padding. */
@Composable
fun SheetBody(content: @Composable ColumnScope.() -> Unit) =
    Column(
        Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(horizontal = ScreenPadding, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        content = content,
    )

/** SheetBody in the explicit-composer form. */
@Suppress("UNCHECKED_CAST")
fun ContentContainer(content: Any, composer: Composer?, changed: Int) =
    invokeComposable(composer, changed) { SheetBody(scopedContent<ColumnScope>(content)) }

/** The divider in the explicit-composer form. */
@JvmName("SectionDividerExplicit")
fun SectionDivider(modifier: Modifier?, composer: Composer?, changed: Int) = invokeComposable(composer, changed) { SectionDivider(modifier) }

// Screen header

/** Screen header: back button, title and the actions at the end. */
@Composable
fun TopBar(title: String, onBack: () -> Unit, actions: @Composable RowScope.() -> Unit = {}) {
    Row(
        Modifier.fillMaxWidth().padding(start = 6.dp, top = 6.dp, end = ScreenPadding, bottom = 6.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        CircleIconButton("back", iconSize = 22.dp, onClick = onBack)
        Text(title, Modifier.weight(1f), color = TextPrimary, fontSize = 19.sp, fontWeight = FontWeight.Bold, maxLines = 1)
        actions()
    }
}

@Composable
fun topBar(title: String, onBack: () -> Unit) = TopBar(title, onBack)

@Composable
fun topbar(title: String, onBack: () -> Unit) = TopBar(title, onBack)

@Composable
fun iconButton(name: String, size: Dp, onClick: () -> Unit) = CircleIconButton(name, iconSize = size, onClick = onClick)

@Composable
fun AppIconButton(name: String, size: Dp, onClick: () -> Unit) = CircleIconButton(name, iconSize = size, onClick = onClick)

// Loading and empty states

@Composable
fun LoadingBox() = LoadingIndicator()

@Composable
fun Loading(modifier: Modifier?) = LoadingIndicator(modifier ?: Modifier)

// Modifiers

fun Modifier.withBottomLine(): Modifier = bottomLine()

fun Modifier.bottomDivider(): Modifier = bottomLine()

/** Row of a list in a card: side padding and the divider under it. */
fun Modifier.sectionRowStyle(): Modifier = bottomLine().padding(horizontal = 2.dp)

/** The translucent dark fill of bars laid over content. */
fun Modifier.frosted(): Modifier = background(AppColors.Background.copy(alpha = 0.85f))

@Composable
fun rememberScrollPosition(): ScrollState = rememberScrollState()

fun Modifier.scrollWith(state: ScrollState): Modifier = verticalScroll(state)

/** The workout screens' widget holder, also reached from this package. */
typealias CardComponents = app.social.CardComponents
