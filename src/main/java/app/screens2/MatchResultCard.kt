/*
 * Renders match results. A list-level call expands the item's "teams" array into one ActRow per
 * team, and each row calls back into this class with variant 0 to draw the position, the team name
 * and the result followed by suffix. Missing keys fall back to zero or empty values through the
 * shared helpers.
 */
package app.screens2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import org.json.JSONObject

// Variant 0 renders one team row inside an ActRow; any other variant renders the team list of a ListCard.
internal class MatchResultCard(
    private val item: JSONObject,
    private val suffix: String,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(scope: Any, composer: Composer?, changed: Int) {
        when (variant) {
            0 -> {
                // Variant 0 needs a RowScope receiver, and any other scope makes this cast throw
                // ClassCastException.
                val rowScope = scope as RowScope
                Text(
                    optIntOrZero(item, "position").toString(),
                    modifier = Modifier.width(20.dp),
                    color = AppColors.onPrimary,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Center,
                )
                // The weight lets the team name fill the space between the fixed 20dp position
                // column and the result.
                Text(
                    "Equipo " + optStringOrEmpty(item, "team"),
                    modifier = with(rowScope) { Modifier.weight(1f, fill = true) },
                    fontWeight = FontWeight.Medium,
                )
                Text(
                    formatNumber(optDoubleOrZero(item, "result")) + " " + suffix,
                    color = AppColors.onBackground,
                    fontWeight = FontWeight.Medium,
                )
            }
            else -> {
                val teams: List<JSONObject> =
                    toJsonObjectList(
                        optJsonArrayOrEmpty(item, "teams"),
                    )
                // Only the last team's row gets isLast = true, and an empty "teams" array draws no
                // rows at all.
                teams.forEachIndexed { index, team ->
                    ActRow(isLast = index == teams.lastIndex) {
                        // The team is drawn through variant 0 with the ActRow's scope as receiver,
                        // which satisfies the cast in that branch.
                        MatchResultCard(team, suffix, 0)(this, currentComposer, 0)
                    }
                }
            }
        }
    }
}
