/*
 * Draws one poll card: an open or closed chip with the voter count, then the question, then one
 * tappable row for each option in the poll's own options array. The constructor's options array
 * holds the ids already chosen, and these drive the highlighted border. When showPercent is set,
 * each row also gets a share bar and a percentage label. Tapping a row passes the poll and that
 * option to SubmitAction.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import org.json.JSONArray
import org.json.JSONObject

class PollContent(
    private val poll: JSONObject,
    private val open: Boolean,
    private val options: JSONArray,
    private val voteStore: AdminStore,
    private val polls: LoadController<*>,
    private val showPercent: Boolean,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) = invokeComposable(composer, changed) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row {
                chip(if (open) "ABIERTA" else "CERRADA", if (open) AppColors.statusOpen else AppColors.statusClosed)
                Spacer(Modifier.width(8.dp))
                label("${poll.optIntOrZero("voters")} votos", size = 12)
            }
            Text(poll.optStringOrEmpty("question"), fontSize = 17.sp, fontWeight = FontWeight.Bold)
            for (option in poll.optJsonArrayOrEmpty("options").toJsonObjectList()) {
                // An option counts as selected when its id appears among the chosen ids. With
                // chosen ids [3, 5], the option with id 5 gets a solid border and the others get a
                // transparent one. A missing id reads as 0.
                val selected = (0 until options.length()).any { options.optInt(it) == option.optIntOrZero("id") }
                Box(
                    Modifier.fillMaxWidth()
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppColors.surface)
                        .border(1.5.dp, if (selected) AppColors.onBackground else Color.Transparent, RoundedCornerShape(16.dp))
                        .clickable(enabled = open, onClick = SubmitAction(voteStore, poll, option, polls, 1)::invoke),
                ) {
                    // Result bar sized to the option's share of the votes
                    if (showPercent) {
                        // The bar is drawn first, so the text row below is laid on top of it. A
                        // pct of 40 fills 0.4 of the row's width, and a missing pct gives a
                        // zero-width bar.
                        Box(
                            Modifier.fillMaxWidth(option.optIntOrZero("pct") / 100f)
                                .height(48.dp)
                                .background(AppColors.surfaceHighlight),
                        )
                    }
                    Row(
                        Modifier.padding(horizontal = 14.dp).height(48.dp),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Text(option.optStringOrEmpty("text"), Modifier.weight(1f), fontWeight = FontWeight.SemiBold)
                        if (showPercent) {
                            Text("${option.optIntOrZero("pct")}%", color = AppColors.onBackground, fontWeight = FontWeight.Bold)
                        }
                    }
                }
            }
        }
    }
}
