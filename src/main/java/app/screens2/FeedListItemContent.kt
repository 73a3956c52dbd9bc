/*
 * Draws one row of a feed list, chosen by kind. Kind 0 shows a reward card, kind 1 shows a campus
 * pill, and any other kind shows a day-offset pill. Every branch reads and writes the same
 * selectedIdState.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import org.json.JSONObject
import androidx.compose.foundation.layout.fillMaxWidth

@Composable
fun FeedListItemContent(
    kind: Int,
    items: List<*>,
    index: Int,
    selectedIdState: MutableState<Int>,
) {
    when (kind) {
        0 -> {
            // Items of kind 0 must be JSONObject, or the cast throws.
            val reward = items[index] as JSONObject
            RewardCard(Modifier.fillMaxWidth(1.0f)) {
                RewardCardContent(reward, selectedIdState)()
            }
        }
        1 -> {
            val campus = items[index] as JSONObject
            // The pill is selected when its campus id equals the shared selected id.
            CategoryPill(
                campus.optStringOrEmpty("name"),
                selected = selectedIdState.value == campus.optIntOrZero("id"),
                onClick = { selectedIdState.value = campus.optIntOrZero("id") },
            )
        }
        else -> {
            // Items here must be Numbers. The day count is also the selection value, so 2 gives
            // the label "Hace 2 d" and a tap stores 2.
            val days = (items[index] as Number).toInt()
            val label = when (days) {
                0 -> "Hoy"
                1 -> "Ayer"
                else -> "Hace $days d"
            }
            CategoryPill(
                label,
                selected = selectedIdState.value == days,
                onClick = { selectedIdState.value = days },
            )
        }
    }
}
