/*
 * Other names under which the profile, progress and season code reaches existing pieces: the
 * badge icon's dimming layer, the award tile, the message overlay, the password form's click
 * action and scope, and the chart series built from a colour.
 */
package app.screens2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

/** Full opacity for an earned badge, dimmed while it is still locked. */
typealias BadgeIconLayer = GraphicsAlphaBlock

/** The submit click of FormDialogContent's badge form (FormDialogSubmit kind 0). */
fun FormSubmitAction(scope: CoroutineScope, name: MutableState<*>, description: MutableState<*>, emoji: MutableState<*>, submit: () -> Unit): () -> Unit =
    { FormDialogSubmit(scope, name, description, emoji, submit).invoke() }

/** The submit click of FormDialogContent's password form (FormDialogSubmit kind 1). */
fun FormSubmitAction(scope: CoroutineScope, busy: MutableState<*>, submit: () -> Unit, current: MutableState<*>, next: MutableState<*>): () -> Unit =
    { FormDialogSubmit(scope, busy, submit, current, next).invoke() }

/** A season award: the award's name over the winner's. */
@Composable
fun AwardBadge(title: String, subtitle: String, modifier: Modifier) = AwardItem(title, subtitle, modifier)

/** The status message over a full-screen page. */
@Composable
fun AnimatedMessage() = ToastHost()

/** A chart series: its name, its colour (kept packed) and one value per column. */
fun ExpiringValue(name: String, color: Color, values: List<Int>) = ExpiringValue(name, color.value.toLong(), ArrayList(values))

@Suppress("UNCHECKED_CAST")
val ExpiringValue.values: List<Int> get() = items as List<Int>

/** A row of a list card, with a divider under every row but the last. */
@Composable
fun ActRow(isLast: Boolean, content: @Composable RowScope.() -> Unit) = SectionRow(isLast = isLast, content = content)
