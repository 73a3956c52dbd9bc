/*
 * The cards around the challenges in the retos tab: the body-data alert, today's training banner,
 * the pending polls, the member's week with the attendance check-in, the club's latest PRs and
 * the calendar of coming challenges.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import org.json.JSONObject

/**
 * Shown until dismissed while the member's profile has no body weight, which the weight classes of
 * the rankings need; it leads to the progress page.
 */
@Composable
fun HealthAlertCard(user: LoadController<*>, router: Router, shown: MutableState<Boolean>) {
    // The cast lets a null value through, so nothing is drawn until the controller holds a
    // profile.
    val profile = user.value as JSONObject? ?: return
    // The card stays hidden once the caller's state says it was dismissed, and also when any
    // weight above zero is present. A weight of zero or less counts as not registered.
    if (!shown.value || profile.dbl("weight") > 0.0) return
    Box(Modifier.padding(horizontal = ScreenPadding, vertical = 6.dp)) {
        AppCard(Modifier.fillMaxWidth()) {
            Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                AppIcon("trend", 20.dp, AppColors.Warning)
                Column(Modifier.weight(1f)) {
                    Text("Registra tu peso", fontWeight = FontWeight.SemiBold)
                    Text("Lo necesitas para competir en tu categoría", color = AppColors.Muted, fontSize = 13.sp)
                }
                // Closing writes false into the caller's state and leaves the profile alone. The
                // card therefore comes back whenever that state is recreated as true.
                AppIconButton("close", 18.dp) { shown.value = false }
            }
            // The route is built from the profile's id, so the progress page opens for this
            // member.
            AppButton("Registrar progreso", Modifier.padding(top = 10.dp).fillMaxWidth(), variant = "ghost", size = "sm",
                onClick = { router.navigate(Routes.logProgress(profile.int("id"))) })
        }
    }
}

/** A shortcut to the routine of the day. */
@Composable
fun SmartDayBanner(router: Router) {
    // Modifier order matters here. clip comes before background so the fill has rounded corners,
    // and clickable comes before the inner padding so the whole tinted area takes the tap.
    Row(
        Modifier.padding(horizontal = ScreenPadding, vertical = 6.dp).fillMaxWidth().clip(RoundedCornerShape(16.dp))
            .background(AppColors.AccentSoft).clickable { router.navigate("rutinas") }.padding(14.dp),
        verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        AppIcon("dumbbell", 22.dp, AppColors.Accent)
        Column(Modifier.weight(1f)) {
            Text("HOY TE TOCA", color = AppColors.Accent, fontSize = 11.5.sp, fontWeight = FontWeight.Bold)
            Text("Mira el entreno de tu rutina", fontWeight = FontWeight.SemiBold)
        }
        AppIcon("chevron-right", 18.dp, AppColors.Muted)
    }
}

/**
 * The banner forwards to PollCardItem with the arguments in the other order (router first, then
 * pending).
 */
@Composable
fun PollPendingBanner(pending: Int, router: Router) = PollCardItem(router, pending)

/** The member's week (from home/extras) with the attendance check-in, which reloads it. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun OnboardingSummaryCard(data: JSONObject, router: Router, controller: LoadController<*>) {
    // Without a streak object the card draws nothing at all, not even its padding.
    if (data.obj("streak") == null) return
    Box(Modifier.padding(horizontal = ScreenPadding, vertical = 6.dp)) {
        // StreakCard gets the reload as its trailing callback. Each call starts a new load of the
        // whole controller, so the card redraws from fresh data.
        AppCard(Modifier.fillMaxWidth()) { StreakCard(data) { controller.load() } }
    }
}

/** The club's latest validated PRs; a card opens its member's profile. */
@Composable
fun RecentPRsCarousel(data: JSONObject, router: Router) {
    // With no PRs the section title is skipped along with the row.
    val prs = data.arr("prs").toJsonObjectList()
    if (prs.isEmpty()) return
    SectionTitle("Últimos PRs del club", Modifier.padding(horizontal = ScreenPadding))
    // The carousel uses contentPadding rather than modifier padding. The first and last cards
    // start inset, yet cards can still scroll out to the screen edge.
    LazyRow(contentPadding = PaddingValues(horizontal = ScreenPadding), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
        items(prs) { pr ->
            val user = pr.obj("user")
            AppCard(Modifier.width(150.dp), onClick = { router.navigate("user/" + user.int("id")) }) {
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    UserAvatar(user.str("avatar"), user.str("name"), 28)
                    // Only the text before the first space is shown: "Ana María López" becomes
                    // "Ana", and a name without a space stays whole.
                    Text(user.str("name").substringBefore(' '), fontSize = 13.sp, maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
                Text(pr.str("exercise"), Modifier.padding(top = 8.dp), color = AppColors.Muted, fontSize = 12.sp, maxLines = 1)
                Text(formatResult(pr.str("unit"), pr.dbl("value")), fontSize = 20.sp, fontWeight = FontWeight.ExtraBold)
            }
        }
    }
}

/**
 * The coming challenges by start date: the first three, or all of them when expanded, where a
 * query narrows them by title.
 */
@Composable
fun UpcomingCalendarPreview(challenges: List<JSONObject>, expanded: MutableState<Boolean>, query: MutableState<String>) {
    // start_at is compared as plain text. That matches date order only for fixed-width, year-first
    // timestamps.
    val upcoming = challenges.filter { it.str("status") == "upcoming" }.sortedBy { it.str("start_at") }
    // When nothing is upcoming, the whole section is left out, title included.
    if (upcoming.isEmpty()) return
    Column(Modifier.padding(horizontal = ScreenPadding, vertical = 6.dp)) {
        SectionTitle("Calendario", action = if (expanded.value) "Ver menos" else "Ver todo", onAction = { expanded.value = !expanded.value })
        // The query lives in the caller's state, so it survives collapsing. While collapsed it is
        // simply ignored.
        if (expanded.value) labeledTextField("", query.value, { query.value = it }, placeholder = "Buscar reto…")
        // Collapsed shows the first three by start date whatever the query; five upcoming
        // challenges give three rows. Expanded tests each title against the trimmed query,
        // ignoring case: " run " matches "Morning Run". A blank query matches every title, because
        // contains("") is true.
        val shown = if (expanded.value) upcoming.filter { it.str("title").contains(query.value.trim(), ignoreCase = true) } else upcoming.take(3)
        GroupCard {
            // Only the row at lastIndex gets isLast. A query that matches nothing leaves the group
            // card empty.
            shown.forEachIndexed { i, c ->
                ActRow(isLast = i == shown.lastIndex) {
                    // The fixed 90dp date column keeps every title starting at the same x
                    // position.
                    Text(formatDate(c.str("start_at")), Modifier.width(90.dp), color = AppColors.Accent, fontSize = 13.sp, fontWeight = FontWeight.SemiBold)
                    Text(c.str("title"), Modifier.weight(1f), maxLines = 1, overflow = TextOverflow.Ellipsis)
                }
            }
        }
    }
}
