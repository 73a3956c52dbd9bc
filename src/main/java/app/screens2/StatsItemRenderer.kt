/*
 * Draws one admin statistics list item from a JSON object, with the layout chosen by kind. Kinds 0
 * and 1 are rows of three equally weighted counters, and kinds 2 to 5 wrap SectionContent, with
 * section indexes 0 to 3, in a full-width SectionCard. ActRow lays out one activity entry from the
 * same object as an icon, a description, an optional status badge and a value with its unit.
 * Missing fields render as empty text or 0 through the safe readers.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.Text
import icons.AppIcon
import org.json.JSONObject
import androidx.compose.ui.text.font.FontWeight

class StatsItemRenderer(val data: JSONObject, val kind: Int) {
@Composable
    fun LazyItemScope.Render() {
        // Any kind outside 0 to 5 matches no branch and renders nothing.
        when (kind) {
            0 -> Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                StatItem("Activos", data.safeInt("active").toString(), Modifier.weight(1f))
                StatItem("Pendientes", data.safeInt("pending").toString(), Modifier.weight(1f))
                StatItem("Bloqueados", data.safeInt("blocked").toString(), Modifier.weight(1f))
            }
            1 -> Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
                StatItem("Posts", data.safeInt("posts").toString(), Modifier.weight(1f))
                StatItem("Posts/sem", data.safeInt("postsWeek").toString(), Modifier.weight(1f))
                StatItem("Reportes", data.safeInt("openReports").toString(), Modifier.weight(1f))
            }
            2 -> SectionCard(Modifier.fillMaxWidth()) { SectionContent(data, 0)() }
            3 -> SectionCard(Modifier.fillMaxWidth()) { SectionContent(data.safeObject("challenge") ?: JSONObject(), 1)() }
            4 -> SectionCard(Modifier.fillMaxWidth()) { SectionContent(data, 2)() }
            5 -> SectionCard(Modifier.fillMaxWidth()) { SectionContent(data, 3)() }
        }
}
@Composable
fun RowScope.ActRow() {
        Box(modifier = Modifier.height(32.dp).clip(RoundedCornerShape(10.dp)).background(AppColors.iconBackground), contentAlignment = Alignment.CenterStart) { AppIcon("trophy", 16, AppColors.iconTint) }
        Column(modifier = Modifier.weight(1f), verticalArrangement = Arrangement.Center) {
            Text(text = data.safeString("exercise"), fontWeight = FontWeight.SemiBold)
            val note = data.safeString("note")
            val reps = data.safeInt("reps")
            // Joins the date, then the reps only when there is more than one, then the note only
            // when it is not blank, separated by " · ". Reps 3 with note "rápido" gives "10 jun
            // 2026 · 3 reps · rápido", while reps 1 and a blank note give just the date.
            val info = formatDate(data.safeString("created_at")) + (if (reps > 1) " · " + reps + " reps" else "") + (if (note.isNotBlank()) " · " + note else "")
            Text(text = info, color = AppColors.secondaryText, fontSize = 12.5.sp)
        }
        val status = data.safeString("status")
        // Only pending and rejected get a badge; any other status, including an empty one, shows
        // none.
        if (status == "pending") { StatusBadge("Por validar", color = AppColors.pendingColor, small = true) } else if (status == "rejected") { StatusBadge("Rechazado", color = AppColors.rejectedColor, small = true) }
        // formatNumber drops a zero fraction, so 12.0 with unit kg reads "12 kg" and 12.5 reads
        // "12.5 kg".
        Text(text = formatNumber(data.safeDouble("value")) + " " + data.safeString("unit"), color = AppColors.valueColor, fontWeight = FontWeight.SemiBold)
}
}
