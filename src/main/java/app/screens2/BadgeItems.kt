/*
 * The badge list rows: each badge's emoji, name and description, faded until it is earned.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

/**
 * Rows are built lazily by index. A badge counts as owned when its code string is in earned, so
 * ownership is a single set lookup per row.
 */
fun LazyListScope.badgeItems(badges: List<JSONObject>, earned: Set<String>) {
    items(badges.size) { index ->
        val badge = badges[index]
        val owned = badge.optStringOrEmpty("code") in earned
        // The alpha applies to the whole row, icon included. Unowned badges draw at 45% opacity,
        // and only owned rows get the check chip at the end.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = ScreenPadding, vertical = 8.dp).alpha(if (owned) 1f else 0.45f),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The icon field is rendered as text at 30sp, not looked up as an image name.
            Text(badge.optStringOrEmpty("icon"), fontSize = 30.sp)
            Column(Modifier.weight(1f)) {
                Text(badge.optStringOrEmpty("name"), color = TextPrimary, fontWeight = FontWeight.SemiBold)
                Text(badge.optStringOrEmpty("description"), color = TextMuted, fontSize = 13.sp)
            }
            if (owned) statusChip("Conseguida", icon = "check", color = AppColors.success)
        }
    }
}
