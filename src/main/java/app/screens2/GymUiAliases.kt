/*
 * Further names of GymUiKt.kt's widgets, in the same GymUiKt class that Java calls: InfoCard is
 * EmptyState, RoleBadge is RoleBadges, ChipSelector is SelectableChipRow; CloseableDialog is the
 * dialog with dialogCard inside, and SectionDivider the bottomLine divider on its own. The named
 * overloads take the argument names some screens use for the same widgets.
 */
@file:JvmMultifileClass
@file:JvmName("GymUiKt")

package app.screens2

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

@Composable
fun InfoCard(icon: String, title: String, subtitle: String = "", modifier: Modifier = Modifier) = EmptyState(icon, title, subtitle, modifier)

@Composable
fun RoleBadge(role: String?, isCreator: Boolean) = RoleBadges(role, isCreator)

@Composable
fun ChipSelector(options: List<Pair<String, String>>, selected: String, onSelect: (String) -> Unit) =
    SelectableChipRow(options, selected, onSelect = onSelect)

/** Modal dialog: a card with the title, a close button and the content; outside taps close it too. */
@Composable
fun CloseableDialog(title: String, onClose: () -> Unit, content: @Composable () -> Unit) =
    Dialog(onDismissRequest = onClose) { dialogCard(title, onClose, content) }

/** A full-width 1 dp line in the border colour. */
@Composable
fun SectionDivider(modifier: Modifier?) = Spacer((modifier ?: Modifier).fillMaxWidth().height(1.dp).bottomLine())

@JvmName("SelectableChipRowNamed")
@Composable
fun SelectableChipRow(
    items: List<Pair<String, String>>, selected: String, modifier: Modifier = Modifier, spacing: Dp,
    onSelect: (String) -> Unit = {}, onValueChange: (String) -> Unit = onSelect,
) = SelectableChipRow(items, selected, modifier, spacing, onValueChange)

@JvmName("SelectableListNamed")
@Composable
fun SelectableList(
    options: List<Pair<String, String>> = emptyList(), selectedValue: String, modifier: Modifier = Modifier,
    items: List<Pair<String, String>> = options, onSelected: (String) -> Unit = {}, onSelect: (String) -> Unit = onSelected,
) = SelectableList(items, selectedValue, modifier, onSelect)

@JvmName("DropdownSelectorNamed")
@Composable
fun DropdownSelector(
    value: String = "", options: List<Pair<String, String>>, modifier: Modifier = Modifier, onChange: ((String) -> Unit)? = null,
    selectedValue: String = value, onSelected: (String) -> Unit = {},
) = DropdownSelector(selectedValue, ArrayList(options), modifier, onChange ?: onSelected)

object DataBinders {
    @Composable
    fun SelectableChipRow(
        options: List<Pair<String, String>>, selectedValue: String, horizontalPadding: Dp = 0.dp, onSelected: (String) -> Unit,
        modifier: Modifier = Modifier,
    ) = app.screens2.SelectableChipRow(options, selectedValue, modifier, horizontalPadding, onSelected)
}
