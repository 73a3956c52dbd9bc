/*
 * Renders one card of a Spanish-language dashboard from a JSON payload, with the layout chosen by
 * an integer section index. invoke dispatches on section: 0 to 6 build their layouts inline, 7 and
 * 8 delegate to the private GoalCard and SessionSets, and every other value shows a
 * finished-challenge summary with awards. Every field is read through the opt…OrZero, opt…OrEmpty
 * and opt…OrFalse helpers rather than raw JSONObject getters. payload and section are fixed at
 * construction, and each recomposition re-reads the payload.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.social.AppIcon
import app.social.BarChart
import app.social.LinearProgress
import java.time.LocalDate
import org.json.JSONObject

class SectionContent(@JvmField val payload: JSONObject, @JvmField val section: Int) : @Composable () -> Unit {
    @Composable override fun invoke() {
    // The else branch catches every index other than 0 through 8, negatives included, so any
    // unknown section renders the finished-challenge layout.
    when(section) {
    // Four pending counters, each read from its own payload key and shown as a plain line of text.
    0 -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Text("Por atender", fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
        SectionText("Resultados de retos: ${payload.optIntOrZero("pendingEntries")}", size = 14)
        SectionText("PRs: ${payload.optIntOrZero("pendingPrs")}", size = 14)
        SectionText("Pedidos nuevos: ${payload.optIntOrZero("pendingOrders")}", size = 14)
        SectionText("Cuentas por aprobar: ${payload.optIntOrZero("pending")}", size = 14)
    }

    1 -> Column {
        SectionLabel("RETO ACTIVO")
        Text(payload.optStringOrEmpty("title"), Modifier.padding(top = 6.dp), fontWeight = FontWeight.SemiBold)
        // Joins the participant count with timeUntil applied to the raw end_at string in a single
        // line.
        SectionText("${payload.optIntOrZero("participants")} participantes · ${timeUntil(payload.optStringOrEmpty("end_at"))}", size = 13)
    }

    2 -> Column {
        Text("Actividad de los últimos 7 días", Modifier.padding(bottom = 12.dp), fontWeight = FontWeight.SemiBold)
        // The labels and all three series below are mapped from this same list, so index i in each
        // refers to the same day; for example, a date falling on a Wednesday gives dayOfWeek.value
        // 3, index 2, and the initial X.
        val days = payload.optJsonArrayOrEmpty("week").toJsonObjectList()
        // Monday-first weekday initials; unparsable dates show a dot
        val labels = days.map { day ->
            runCatching { "LMXJVSD"[LocalDate.parse(day.optStringOrEmpty("date")).dayOfWeek.value - 1].toString() }.getOrDefault("·")
        }
        // Each series holds one value per day, so its length always equals the length of labels.
        BarChart(labels, listOf(
            ExpiringValue("Asistencias", AppColors.primary, days.map { it.optIntOrZero("checkins") }),
            ExpiringValue("Entrenos", Color(0xFF3B82F6), days.map { it.optIntOrZero("workouts") }),
            ExpiringValue("Posts", Color(0xFF22C55E), days.map { it.optIntOrZero("posts") }),
        ))
    }

    3 -> Column {
        Text("Más activos del mes", Modifier.padding(bottom = 10.dp), fontWeight = FontWeight.SemiBold)
        val top = payload.optJsonArrayOrEmpty("top").toJsonObjectList()
        // Takes the largest score, floored at 1, or 1 for an empty list, so the division below
        // never divides by zero; for example, scores 40 and 10 give bar fractions 1.0 and 0.25.
        val maxScore = top.maxOfOrNull { it.optIntOrZero("score") }?.coerceAtLeast(1) ?: 1
        top.forEach { member ->
            Row(Modifier.padding(vertical = 5.dp), verticalAlignment = Alignment.CenterVertically) {
                AvatarRow(member.optStringOrEmpty("avatar"), member.optStringOrEmpty("name"), size = 34)
                Spacer(Modifier.width(10.dp))
                Column(Modifier.weight(1f)) {
                    Text(member.optStringOrEmpty("name"), fontSize = 14.sp, fontWeight = FontWeight.Medium, maxLines = 1)
                    // The progress fraction is the member's score relative to the top score in
                    // this list, not to any fixed maximum.
                    LinearProgress(member.optIntOrZero("score").toFloat() / maxScore, Modifier.padding(top = 4.dp))
                }
                Text(member.optIntOrZero("score").toString(), Modifier.padding(start = 10.dp), fontWeight = FontWeight.Bold)
            }
        }
    }

    4 -> Column {
        Text("Recomendación", color = AppColors.secondary, fontSize = 12.sp, fontWeight = FontWeight.Medium)
        Text(payload.optStringOrEmpty("hint"), Modifier.padding(top = 4.dp), fontSize = 17.sp, fontWeight = FontWeight.SemiBold)
    }

    5 -> Column {
        Text("💡 Consejo", fontWeight = FontWeight.SemiBold)
        SectionText(payload.optStringOrEmpty("tip"), Modifier.padding(top = 4.dp), size = 14)
    }

    // Avatar on the left, name and validity text in the weighted middle column, and status plus a
    // review badge on the right.
    6 -> Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        AvatarRow(payload.optStringOrEmpty("avatar"), payload.optStringOrEmpty("name"), size = 42)
        Column(Modifier.weight(1f)) {
            Text(payload.optStringOrEmpty("name"), fontWeight = FontWeight.Medium)
            val state = payload.optStringOrEmpty("state")
            // The order of checks matters: state "exento" wins even when until is set; otherwise a
            // non-blank until shows the remaining-days text, capitalised, with the formatted date;
            // only when both fail does it show that no payments are registered.
            Text(when {
                state == "exento" -> "Exento"
                payload.optStringOrEmpty("until").isNotBlank() -> "${MembershipScreens.daysRemainingText(payload.optIntOrZero("left")).replaceFirstChar { it.uppercase() }} · hasta ${MembershipScreens.formatDate(payload.optStringOrEmpty("until"))}"
                else -> "Sin pagos registrados"
            }, color = AppColors.secondary, fontSize = 12.5.sp)
        }
        Column(verticalArrangement = Arrangement.spacedBy(4.dp), horizontalAlignment = Alignment.End) {
            MembershipScreens.StatusLabel(payload.optStringOrEmpty("state"))
            // The review badge appears only for a positive pending count, so zero or a missing key
            // shows nothing.
            if (payload.optIntOrZero("pending") > 0) SectionLabel("${payload.optIntOrZero("pending")} en revisión", AppColors.warning)
        }
    }

    // Sections 7 and 8 read their own keys from the same payload through the private helpers
    // below.
    7 -> GoalCard()
    8 -> SessionSets()
    else -> Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        StatusBadge("Finalizada")
        Text(payload.optStringOrEmpty("name"), Modifier.padding(top = 6.dp), fontSize = 21.sp, fontWeight = FontWeight.SemiBold)
        Text("${formatDateEs(payload.optStringOrEmpty("start_at"))} → ${formatDateEs(payload.optStringOrEmpty("end_at"))}", color = AppColors.secondary)
        val awards = payload.optJsonArrayOrEmpty("awards").toJsonObjectList()
        // chunked(2) lays awards out two per row; for example, three awards give a row holding [a,
        // b] and a second row holding only [c].
        awards.chunked(2).forEach { pair ->
            Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                pair.forEach { award ->
                    val key = award.optStringOrEmpty("award")
                    // An unknown award key is shown as it is, and the subtitle prefers the team
                    // when it is non-blank, falling back to the member name.
                    AwardBadge(AWARD_LABELS[key] ?: key, if (award.optStringOrEmpty("team").isNotBlank()) "Equipo ${award.optStringOrEmpty("team")}" else award.optStringOrEmpty("name"), Modifier.weight(1f))
                }
                // Keeps a lone award at half width
                if (pair.size == 1) Spacer(Modifier.weight(1f))
            }
        }
    }
    }
}

    /**
     * Renders the title with a following badge, the goal and level chips, a description of at most
     * two lines, and a row of three icon stats.
     */
    @Composable private fun GoalCard() {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(payload.optStringOrEmpty("title"), Modifier.weight(1f), fontSize = 17.sp, fontWeight = FontWeight.Medium, letterSpacing = (-0.17).sp)
                if (payload.optBooleanOrFalse("following")) SectionLabel("Siguiendo", AppColors.primary)
            }
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                // Each chip shows the display text of the first option whose key matches the
                // payload value, or the raw value when nothing matches; the level chip works the
                // same way.
                SectionLabel(goalOptions.firstOrNull { it.first == payload.optStringOrEmpty("goal") }?.second ?: payload.optStringOrEmpty("goal"), AppColors.primary)
                SectionLabel(levelOptions.firstOrNull { it.first == payload.optStringOrEmpty("level") }?.second ?: payload.optStringOrEmpty("level"), AppColors.secondary)
            }
            Text(payload.optStringOrEmpty("description"), color = AppColors.secondary, fontSize = 14.sp, lineHeight = 19.6.sp, overflow = TextOverflow.Ellipsis, maxLines = 2)
            Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                // Each pair couples an icon name for AppIcon with its label, so adding a stat
                // means adding one pair here.
                listOf(
                    "calendar" to "${payload.optIntOrZero("days_per_week")} días/semana",
                    "clock" to "~${payload.optIntOrZero("duration_min")} min",
                    "dumbbell" to "${payload.optIntOrZero("exercises")} ejercicios",
                ).forEach { (icon, label) ->
                    Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
                        AppIcon(icon, 14.dp, AppColors.secondary)
                        Text(label, color = AppColors.secondary, fontSize = 13.sp, fontWeight = FontWeight.Normal)
                    }
                }
            }
        }
    }

    /**
     * Renders a header with the title and the formatted date, then one row per logged set.
     */
    @Composable private fun SessionSets() {
        Column {
            Text(buildAnnotatedString {
                withStyle(SpanStyle(fontWeight = FontWeight.Medium)) { append(payload.optStringOrEmpty("title")) }
                withStyle(SpanStyle(color = AppColors.secondary, fontSize = 12.5.sp)) { append(" · " + formatDateEs(payload.optStringOrEmpty("date"))) }
            })
            payload.optJsonArrayOrEmpty("sets").toJsonObjectList().forEach { set ->
                Row(Modifier.fillMaxWidth().sectionRowStyle().padding(vertical = 5.dp), horizontalArrangement = Arrangement.SpaceBetween) {
                    Text(set.optStringOrEmpty("exercise"), Modifier.weight(1f), fontSize = 14.5.sp)
                    val weight = set.optDoubleOrZero("weight")
                    // The weight suffix is added only when weight is above zero; for example, 3
                    // sets, reps "8-10" and weight 0 show "3×8-10", while a positive weight
                    // appends " · ", the formatDecimal text, and " kg".
                    Text("${set.optIntOrZero("sets")}×${set.optStringOrEmpty("reps")}${if (weight > 0) " · ${formatDecimal(weight)} kg" else ""}", color = AppColors.accent, fontSize = 14.5.sp, fontWeight = FontWeight.Medium)
                }
            }
        }
    }
}
