/*
 * Renders one of three pieces of UI chosen by variant, all sharing one MutableState<String>. The
 * kind of arg depends on variant: a List of rows for 0, a composable lambda for 1, and a String
 * label otherwise. A mismatched pairing fails at the cast with a ClassCastException.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class WorkoutContentLambda(
    private val variant: Int,
    private val state: MutableState<String>,
) {
    @Composable
    fun Invoke(arg: Any?) {
        when (variant) {
            0 -> {
                // Rows are untyped and go unchanged, with the shared state, to RoutineItemCard.
                val rows = arg as List<*>
                LazyColumn(
                    contentPadding = PaddingValues(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 40.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    items(rows) { row ->
                        RoutineItemCard(row, state)
                    }
                }
            }
            1 -> {
                // Decoration box of the message field: placeholder while empty, then the field itself
                @Suppress("UNCHECKED_CAST")
                val inner = arg as @Composable () -> Unit
                // Box stacks its children, so the placeholder sits under the field's own content.
                Box(contentAlignment = Alignment.CenterStart) {
                    if (state.value.isEmpty()) {
                        Text(
                            text = "Escribe un mensaje…",
                            color = AppColors.onSecondary,
                            fontSize = 16.sp
                        )
                    }
                    // inner is drawn last so the real field lies on top of the placeholder. The
                    // first typed character empties the check above on recomposition, which
                    // removes the placeholder.
                    inner()
                }
            }
            else -> {
                val label = arg as String
                // A chip is selected when the state equals its label, so chips sharing one state
                // act as a single-choice group. Two chips with the same label would both show as
                // selected.
                val selected = state.value == label
                val shape = RoundedCornerShape(12.dp)
                // clip comes before background, border and clickable, so the fill and the click
                // ripple follow the rounded shape. The trailing padding only insets the label.
                Box(
                    modifier = Modifier
                        .size(height = 46.dp, width = 54.dp)
                        .clip(shape)
                        .background(if (selected) AppColors.onPrimary else AppColors.onSurface)
                        .border(1.5.dp, if (selected) AppColors.onPrimary else AppColors.outline, shape)
                        .clickable { state.value = label }
                        .padding(horizontal = 14.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(
                        text = label,
                        fontSize = 15.sp,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
    }
}
