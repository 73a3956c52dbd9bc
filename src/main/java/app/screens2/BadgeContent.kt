/*
 * Renders badge content in one of two layouts chosen by the type code: a compact activity row for
 * type 0, and a centered detail column for any other value. Both layouts read their text from the
 * item and award JSON objects. In the detail layout, a non-null award marks the badge as earned
 * and supplies the date shown in its status chip.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

// ---------- Badges ----------
internal class BadgeContent( private val item: JSONObject?,  private val award: JSONObject?,  private val type: Int,) {
    @Composable
    operator fun invoke(scope: Any) {
        when (type) {
            // Activity row: avatar, "<name> <text>" and the relative time
            0 -> with(scope as RowScope) {
                showAvatar(item?.optStringOrEmpty("avatar"), item?.optStringOrEmpty("name").orEmpty(), 32)
                val text = buildAnnotatedString {
                    // The bold style is pushed before the name and popped in finally, so only the
                    // name is bold: a name followed by the text "earned a badge" renders as the
                    // bold name, a space, then plain text.
                    val index = pushStyle(SpanStyle(fontWeight = FontWeight.SemiBold))
                    try { append(item?.optStringOrEmpty("name").orEmpty()) } finally { pop(index) }
                    append(" " + award.optStringOrEmpty("text"))
                }
                // A weight of 1 gives the message all the width left after the avatar and time,
                // which pushes the time to the end of the row.
                Text(
                    text,
                    modifier = Modifier.weight(1f),
                    fontSize = 14.sp,
                )
                Text(timeAgo(award.optStringOrEmpty("created_at")), color = AppColors.onPrimary, fontSize = 12.5.sp)
            }
            // Badge detail sheet: icon, name, description and earned state
            else -> Column(
                Modifier.fillMaxWidth().padding(bottom = 14.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val icon = item.optStringOrEmpty("icon")
                // The layer block is rebuilt only when award changes, and it is applied to the
                // icon text drawn at 72 sp.
                val layer = remember(award) { BadgeIconLayer(award, 1) }
                Text(icon, Modifier.graphicsLayer(layer), fontSize = 72.sp)
                Text(item.optStringOrEmpty("name"), fontSize = 20.sp, fontWeight = FontWeight.Bold)
                Text(item.optStringOrEmpty("description"), color = AppColors.onPrimary, textAlign = TextAlign.Center)
                if (award != null) {
                    statusChip("Conseguida el " + formatDate(award.optStringOrEmpty("created_at")), icon = "check", color = AppColors.success)
                } else {
                    statusChip("Aún por desbloquear")
                }
            }
        }
    }
}
