/*
 * The challenges tab, a challenge's page with joining and result entry, the rankings tab, and the
 * small challenge widgets, under the class name ChallengesKt that Java calls.
 */
@file:JvmName("ChallengesKt")

package app.screens2

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import org.json.JSONObject

/** The first three places of a ranking. */
@JvmField
val medals: List<String> = listOf("🥇", "🥈", "🥉")

/** The retos tab: the club's challenges, with the member's week and the pending polls around them. */
@Composable
fun challengesScreen(nav: NavHostController) {
    // This is the ordered list the content receives. The effect below fills it from list;
    // rememberLoad does not write it.
    val challenges = remember { mutableStateListOf<JSONObject>() }
    val list = rememberLoad { fetchChallenges() }
    val polls = rememberLoad { fetchPolls() }
    val extras = rememberLoad { ExtrasLoader() }
    // Keyed on Session.userId, so the profile loads again if the signed-in id changes.
    val user = rememberLoad(Session.userId) { Api.profile(Session.userId) }
    // The pending-poll alert starts shown, the expandable part starts collapsed and the search
    // query starts empty. All three are handed down as state so the content can change them.
    val alert = remember { mutableStateOf(true) }
    val expanded = remember { mutableStateOf(false) }
    val query = remember { mutableStateOf("") }
    // Active first, then upcoming, then finished.
    LaunchedEffect(list.value) {
        // The effect runs again each time the loaded value changes, and a null value leaves the
        // list untouched. Clearing first stops a reload from appending duplicates.
        val data = list.value ?: return@LaunchedEffect
        challenges.clear()
        // Keys are read in this order. For example, active [a], upcoming [b, c] and past [d] give
        // a, b, c, d.
        for (key in listOf("active", "upcoming", "past")) challenges.addAll(data.arr(key).toJsonObjectList())
    }
    Column(Modifier.fillMaxSize()) {
        Text("Retos", Modifier.padding(horizontal = ScreenPadding, vertical = 8.dp), fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
        // Only list is awaited. Polls, extras and user can still be null the first time the
        // content composes.
        if (list.value == null) LoadingBox()
        else ChallengesScreenContent(polls, extras, challenges, user, nav, alert, expanded, query, Modifier.fillMaxSize())
    }
}

@Composable
fun ChallengesScreen(nav: NavHostController) = challengesScreen(nav)

/** One challenge: what it asks, joining, sending a result, the member's attempts with their state and the leaders. */
@Composable
fun challengeDetail(id: Int, nav: NavHostController) {
    val scope = rememberCoroutineScope()
    // Keyed on id, so opening another challenge loads it fresh.
    val challenge = rememberLoad(id) { ChallengeFetcher(id) }
    val score = remember { mutableStateOf("") }
    val note = remember { mutableStateOf("") }
    val video = remember { mutableStateOf<Uri?>(null) }
    val formOpen = remember { mutableStateOf(false) }
    val sending = remember { mutableStateOf(false) }
    // A cancelled pick returns null, which leaves any earlier video choice in place.
    val picker = rememberLauncherForActivityResult(ActivityResultContracts.GetContent()) { if (it != null) video.value = it }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 130.dp)) {
        TopBar("Reto", { nav.popBackStack() })
        val c = challenge.value
        // Returning from the Column lambda ends the page there, so nothing below composes until
        // the challenge has loaded.
        if (c == null) { LoadingBox(); return@Column }
        val status = c.str("status")
        val unit = c.str("unit")
        Column(Modifier.padding(horizontal = ScreenPadding), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Any status other than active or upcoming, including an empty one, shows as finished.
            when (status) {
                "active" -> liveIndicator(timeUntil(c.str("end_at")))
                "upcoming" -> StatusBadge("Empieza el " + formatDate(c.str("start_at")), AppColors.Gold)
                else -> StatusBadge("Terminado", AppColors.Muted)
            }
            Text(c.str("title"), fontSize = 22.sp, fontWeight = FontWeight.Bold)
            if (c.str("description").isNotBlank()) Text(c.str("description"), color = AppColors.Muted, fontSize = 14.5.sp)
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                statItem("Participantes", c.int("participants").toString(), Modifier.weight(1f))
                statItem("Puntos", c.int("points").toString(), Modifier.weight(1f))
                // Coerced to at least 1, so a count of 0 or a missing count shows as 1.
                statItem("Intentos", c.int("attempts").coerceAtLeast(1).toString(), Modifier.weight(1f))
            }
            // The unit is added only when it is present: exercise X with unit kg reads "X · kg",
            // and with no unit just "X".
            if (c.str("exercise").isNotBlank()) iconLabel("dumbbell", c.str("exercise") + (if (unit.isNotBlank()) " · $unit" else ""))
            if (c.str("prize").isNotBlank()) iconLabel("trophy", "Premio: " + c.str("prize"), AppColors.Gold)
            // Not joined and not ended (upcoming included) offers joining. Joined and active
            // offers sending a result, and joined in any other state shows the note. Not joined
            // and ended shows no action.
            if (!c.bool("joined") && status != "ended") {
                // The join runs in the screen's coroutine scope and is given the load state for
                // this challenge.
                AppButton("Unirme al reto", Modifier.fillMaxWidth(), icon = "plus", onClick = { scope.launch { joinChallenge(id, challenge) } })
            } else if (c.bool("joined") && status == "active") {
                AppButton("Enviar resultado", Modifier.fillMaxWidth(), icon = "trend", onClick = { formOpen.value = true })
            } else if (c.bool("joined")) {
                infoMessage("Estás inscrito en este reto")
            }
            val entries = c.arr("entries").toJsonObjectList()
            if (entries.isNotEmpty()) {
                SectionTitle("Mis intentos")
                // Attempts appear only when entries is non-empty; ScreenContentLambda2 kind 1 lays
                // them out with the unit.
                GroupCard { ScreenContentLambda2(1, entries, unit)(null) }
            }
            SectionTitle("Clasificación")
            resultList(c.arr("leaderboard").toJsonObjectList(), unit, nav)
            // The teams card appears only when the teams array has at least one element.
            if (c.arr("teams").length() > 0) GroupCard { MatchResultCard(c, unit, 1)(this, null, 0) }
        }
    }
    // formOpen is set only by the result button, which appears only for a joined, active
    // challenge.
    if (formOpen.value) {
        CloseableDialog("Enviar resultado", { formOpen.value = false }) {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                val unit = challenge.value.str("unit")
                labeledTextField("Resultado" + (if (unit.isNotBlank()) " ($unit)" else ""), score.value, { score.value = it }, keyboardType = KeyboardType.Decimal)
                labeledTextField("Nota (opcional)", note.value, { note.value = it })
                linkButton(if (video.value == null) "Adjuntar video (opcional)" else "✓ Video adjunto", onClick = { PickMediaAction(picker, 0).invoke() })
                // Enviar is enabled only when the score parses as a number after a comma is
                // replaced by a dot. "12,5" passes as 12.5, while "12a" or an empty field keeps it
                // disabled. LaunchOnToggle receives every field, the sending flag and formOpen.
                AppButton(
                    "Enviar", Modifier.fillMaxWidth(), loading = sending.value,
                    enabled = score.value.replace(',', '.').toDoubleOrNull() != null,
                    onClick = { LaunchOnToggle(scope, sending, id, challenge, score, note, video, formOpen).invoke() },
                )
            }
        }
    }
}

/** The rankings tab: the season's points, the big-three total, each lift and the workouts, by gender. */
@Composable
fun rankingScreen(nav: NavHostController) {
    val board = remember { mutableStateOf("points") }
    val gender = remember { mutableStateOf("") }
    val category = remember { mutableStateOf("") }
    val lift = remember { mutableStateOf("") }
    val lifts = rememberLoad { ExercisesLoader() }
    // The load is keyed on all four filter values, so changing any chip triggers a new fetch.
    // RankingsFetch is handed the State objects themselves, not their values.
    val ranking = rememberLoad(board.value, gender.value, category.value, lift.value) {
        RankingsFetch(board, gender, category, lift)()
    }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 130.dp)) {
        Text("Ranking", Modifier.padding(horizontal = ScreenPadding, vertical = 8.dp), fontSize = 24.sp, fontWeight = FontWeight.ExtraBold)
        Column(Modifier.padding(horizontal = ScreenPadding), verticalArrangement = Arrangement.spacedBy(10.dp)) {
            showFilterChips(rankingBoards, board.value) { board.value = it }
            // The lift chips appear only on the lifts board. Switching board leaves lift.value as
            // it was.
            if (board.value == "lifts") {
                val options = (lifts.value ?: emptyList()).map { it.str("code") to it.str("name") }
                // With no lift chosen, the first loaded lift is shown as selected, but lift.value
                // stays blank until a chip is tapped. The ranking key then still carries an empty
                // lift.
                showFilterChips(options, lift.value.ifBlank { options.firstOrNull()?.first.orEmpty() }) { lift.value = it }
            }
            showFilterChips(rankingGenders, gender.value) { gender.value = it }
            val data = ranking.value
            val rows = data.arr("items").toJsonObjectList()
            // The null check comes first, so a missing response shows the loader rather than the
            // empty-results card.
            when {
                data == null -> LoadingBox()
                rows.isEmpty() -> InfoCard("trophy", "Aún no hay resultados", "Registra tus marcas y aparecerás aquí")
                else -> GroupCard { SocialScreenContent(rows, nav, null, data.str("unit"), 3)(null) }
            }
        }
    }
}

@Composable
fun RankingScreen(nav: NavHostController) = rankingScreen(nav)

/** (board, label) of the rankings and (gender, label) of its filter. */
val rankingBoards = listOf("points" to "Temporada", "total" to "Total", "lifts" to "Levantamientos", "workouts" to "Entrenos")
/**
 * The empty key is the unfiltered choice and is also the starting value of gender.
 */
val rankingGenders = listOf("" to "Todos", "M" to "Hombres", "F" to "Mujeres")

/** The leaders of a season, in ranking rows with the unit after each result. */
@Composable
fun resultList(rows: List<JSONObject>, unit: String, nav: NavHostController) {
    // An empty leader list shows a note instead of an empty card.
    if (rows.isEmpty()) infoMessage("Aún no hay resultados")
    else GroupCard { SocialScreenContent(rows, nav, null, unit, 3)(null) }
}

/** A card of the challenges list: its state, title and numbers; a tap opens it. */
@Composable
fun summaryCard(badge: String, title: String, detail: String, footer: String, onClick: () -> Unit) {
    // A blank detail or footer is left out entirely rather than drawn as an empty line.
    AppCard(Modifier.fillMaxWidth(), onClick = onClick) {
        Text(badge, color = AppColors.Accent, fontSize = 11.5.sp, fontWeight = FontWeight.Bold, letterSpacing = 1.sp)
        Text(title, Modifier.padding(top = 4.dp), fontSize = 17.sp, fontWeight = FontWeight.Bold)
        if (detail.isNotBlank()) Text(detail, Modifier.padding(top = 2.dp), color = AppColors.Muted, fontSize = 13.sp)
        if (footer.isNotBlank()) Text(footer, Modifier.padding(top = 6.dp), color = AppColors.Text, fontSize = 12.5.sp, fontWeight = FontWeight.SemiBold)
    }
}

/** A number over its label, in a small tile. */
@Composable
fun statItem(label: String, value: String, modifier: Modifier) {
    // One shape clips, fills and borders the tile, so the border follows the rounded corners.
    val shape = RoundedCornerShape(14.dp)
    Column(
        modifier.clip(shape).background(AppColors.Card).border(1.dp, AppColors.Border, shape).padding(vertical = 10.dp, horizontal = 8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(value, fontSize = 19.sp, fontWeight = FontWeight.ExtraBold)
        Text(label, color = AppColors.Muted, fontSize = 11.5.sp)
    }
}

@Composable
fun StatItem(label: String, value: String, modifier: Modifier) = statItem(label, value, modifier)

/** How staff judged a result: waiting, validated, or rejected with their note. */
@Composable
fun resultStatusBadge(status: String, note: String) {
    Column(horizontalAlignment = Alignment.End) {
        // Any status other than approved or rejected, including an empty one, shows "Por validar".
        when (status) {
            "approved" -> StatusBadge("Validado", AppColors.Green, small = true)
            "rejected" -> StatusBadge("Rechazado", AppColors.Danger, small = true)
            else -> StatusBadge("Por validar", AppColors.Warning, small = true)
        }
        // The staff note appears only for rejected results, and only when it is not blank.
        if (status == "rejected" && note.isNotBlank()) Text(note, Modifier.padding(top = 3.dp), color = AppColors.Muted, fontSize = 11.sp)
    }
}

@Composable
fun ReviewStatus(status: String, note: String) = resultStatusBadge(status, note)

/** A running challenge's marker: a red dot and the time it has left. */
@Composable
fun liveIndicator(text: String) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        Box(Modifier.size(8.dp).clip(CircleShape).background(AppColors.Red))
        // A blank text gives just "EN CURSO"; otherwise the remaining time follows after a dot.
        Text("EN CURSO" + (if (text.isNotBlank()) " · $text" else ""), color = AppColors.Red, fontSize = 12.sp, fontWeight = FontWeight.Bold)
    }
}

/** A muted note in a soft box. */
@Composable
fun infoMessage(text: String) {
    Text(
        text, Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.Surface).padding(12.dp),
        color = AppColors.Muted, fontSize = 13.5.sp,
    )
}

/** An icon before a label, both in the colour. */
@JvmName("iconLabel")
@Composable
fun iconLabel(icon: String, label: String, color: Color = AppColors.Muted) {
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        AppIcon(icon, 16.dp, color)
        Text(label, color = color, fontSize = 13.5.sp)
    }
}

/** A challenge in the list, opening its page, with its first places under it. */
@Suppress("UNUSED_PARAMETER")
@Composable
fun ChallengeCard(challenge: JSONObject, router: Router, challenges: List<JSONObject>) {
    // Only active challenges mention joining; upcoming ones add their formatted start date.
    val badge = when (challenge.str("status")) {
        "active" -> if (challenge.bool("joined")) "EN CURSO · INSCRITO" else "EN CURSO"
        "upcoming" -> "PRÓXIMO · " + formatDate(challenge.str("start_at"))
        else -> "TERMINADO"
    }
    // Only active challenges get a footer, the time until end_at; every other status passes "",
    // which summaryCard then omits.
    val footer = if (challenge.str("status") == "active") timeUntil(challenge.str("end_at")) else ""
    Column(Modifier.padding(horizontal = ScreenPadding, vertical = 6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // The tap navigates to "reto/" plus the id, so challenge 7 opens "reto/7".
        summaryCard(
            badge, challenge.str("title"),
            challenge.int("participants").toString() + " participantes · " + challenge.int("points") + " pts",
            footer, { router.navigate("reto/" + challenge.int("id")) },
        )
        // Its leaders so far, as ranking pills.
        val leaders = challenge.arr("leaderboard").toJsonObjectList()
        if (leaders.isNotEmpty()) {
            FlowRow(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalArrangement = Arrangement.spacedBy(6.dp)) {
                // ScreenContentLambda2 kind 6 draws the leaders as pills, given the leaders and
                // the whole challenge.
                ScreenContentLambda2(6, leaders, challenge)(null)
            }
        }
    }
}

/**
 * Router is only another name for NavHostController, the type ChallengeCard takes.
 */
typealias Router = NavHostController
