/*
 * Builds the Compose screens for a user profile and the seasons list. ProfileScreen loads the
 * profile, featured items and badge catalog through rememberLoad, then draws a header, stat boxes
 * and a four-tab bar whose `tab` state picks PostsSection, PrsSection, StreakSection or
 * ProgressSection. Each section starts its own loads keyed on the user id and shows LoadingBox
 * while a loaded value is still null. Dialogs for follow lists, badge details, the options menu
 * and the password form sit after the scrolling column and are opened by nullable or boolean state
 * held in ProfileScreen. SeasonsScreen and the small cards and tiles below are reused by these
 * sections.
 */
@file:JvmName("ProfileScreensKt")

package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import org.json.JSONObject


/**
 * Maps award codes from the profile's "awards" array to display labels; StreakSection shows the
 * raw code when a code has no entry here.
 */
val AWARD_LABELS = mapOf(
    "champion_m" to "Campeón masculino", "champion_f" to "Campeona femenina", "consistent" to "Más constante",
    "progress" to "Mejor progreso", "lifter" to "Mejor levantador", "rookie" to "Revelación", "team" to "Equipo campeón"
)

/**
 * Draws one season award as a rounded card with a trophy icon, the season in muted small text and
 * the title below it; the caller passes the modifier so it can set a weight and share a row with
 * another award.
 */
@Composable
fun AwardItem(season: String, title: String, modifier: Modifier) {
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(14.dp))
            .background(AppColors.CardAlt)
            .border(1.dp, AppColors.Border, RoundedCornerShape(14.dp))
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppIcon("trophy", 18.dp, AppColors.Accent)
        Column {
            Text(season, color = AppColors.Muted, fontSize = 11.sp)
            Text(title, fontSize = 13.5.sp, fontWeight = FontWeight.SemiBold)
        }
    }
}

/**
 * Shows each MenuItem as a MenuRow inside a CloseableDialog with an empty title, and hands the
 * same onClose to the dialog and to every row; ProfileScreen uses it for its options menu.
 */
@Composable
fun AwardsDialog(items: List<MenuItem>, onClose: () -> Unit) {
    CloseableDialog("", onClose) { ScreenContentLambda2(8, items, onClose)(null) }
}

/**
 * The current password, new password and saving flag are remembered here rather than inside the
 * form, so they survive recompositions of the dialog body but start empty again each time this
 * composable leaves and re-enters composition. The scope lets the form launch its save call from a
 * click.
 */
@Composable
fun ChangePasswordButton(onClose: () -> Unit) {
    val scope = rememberCoroutineScope()
    val current = remember { mutableStateOf("") }
    val newPassword = remember { mutableStateOf("") }
    val saving = remember { mutableStateOf(false) }
    CloseableDialog("Cambiar contraseña", onClose) {
        ChangePasswordForm(scope, onClose, current, newPassword, saving)
    }
}

/**
 * The load is keyed on both userId and kind, so switching from followers to following starts a new
 * request. Any kind other than "followers" gets the "Seguidos" title.
 */
@Composable
fun FollowListSection(userId: Int, kind: String, nav: NavHostController, onClose: () -> Unit) {
    val users = rememberLoad(userId, kind) { Api.follows(userId, kind) }
    CloseableDialog(if (kind == "followers") "Seguidores" else "Seguidos", onClose) {
        FollowList(users, kind, onClose, nav)
    }
}

/**
 * Adds the clickable modifier only when onClick is non-null, so a null handler, as for the posts
 * count, leaves the column inert with no ripple.
 */
@Composable
fun StatColumn(value: String, label: String, onClick: (() -> Unit)?) {
    Column(
        modifier = if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(value, fontSize = 19.sp, fontWeight = FontWeight.Bold)
        Text(label, color = AppColors.Muted, fontSize = 12.sp)
    }
}

@Composable
fun StreakSection(profile: JSONObject, allBadges: List<JSONObject>, onBadgeClick: (JSONObject) -> Unit) {
    // With no "streak" object the whole section, including awards and badges, renders nothing.
    val streak = profile.optJSONObject("streak") ?: return
    val thisWeek = streak.optJSONObject("thisWeek")
    // A missing "thisWeek" object gives an empty day list and a null thisWeek, both passed on to
    // StreakCard.
    val days = thisWeek?.let { it.arr("days").toJsonObjectList() } ?: emptyList()
    val earned = profile.arr("badges").toJsonObjectList()
    Column(modifier = Modifier.padding(horizontal = ScreenPadding)) {
        AppCard(Modifier.padding(bottom = 14.dp).fillMaxWidth()) {
            StreakCard(thisWeek, streak, days)
        }
        // Awards are read from the profile, not from a separate load, so they appear as soon as
        // the profile is loaded.
        val awards = profile.arr("awards").toJsonObjectList()
        if (awards.isNotEmpty()) {
            SectionTitle("Trofeos de temporada")
            // Awards go two per row; for 3 awards the rows are [a, b] and [c], and the lone item
            // in the second row is balanced by the Spacer below so it keeps half the width.
            for (pair in awards.chunked(2)) {
                Row(Modifier.padding(bottom = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    pair.forEach { a ->
                        AwardItem(a.str("season"), AWARD_LABELS[a.str("award")] ?: a.str("award"), modifier = Modifier.weight(1f))
                    }
                    if (pair.size == 1) Spacer(Modifier.weight(1f))
                }
            }
        }
        Row(
            Modifier.padding(top = 22.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text("Insignias", fontSize = 15.sp, fontWeight = FontWeight.Bold)
            // Counts earned badges against the catalog size; while the catalog is still loading
            // ProfileScreen passes an empty list, so this reads "n de 0" and no grid is drawn.
            Text("${earned.size} de ${allBadges.size}", color = AppColors.Muted, fontSize = 12.5.sp)
        }
        // The grid is driven by the catalog, not by earned badges, so an earned code absent from
        // the catalog gets no tile here. For 7 catalog badges the rows hold 3, 3 and 1 tiles.
        for (row in allBadges.chunked(3)) {
            Row(Modifier.padding(bottom = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                row.forEach { b ->
                    // the earned entry for this catalog badge, null while still locked
                    val unlocked = earned.firstOrNull { it.str("code") == b.str("code") }
                    val shape = RoundedCornerShape(16.dp)
                    // Earned tiles get a gradient fill and tinted border; locked tiles use the
                    // plain card colours.
                    val look = if (unlocked != null) {
                        Modifier
                            .background(Brush.verticalGradient(listOf(AppColors.AccentDeep, AppColors.Card)))
                            .border(1.dp, Color(0x44FF5A1F), shape)
                    } else {
                        Modifier.background(AppColors.Card).border(1.dp, AppColors.Border, shape)
                    }
                    // Locked tiles are dimmed to 45% opacity yet stay clickable; the click always
                    // passes the catalog entry b, never the earned entry.
                    Column(
                        modifier = Modifier.weight(1f)
                            .graphicsLayer { alpha = if (unlocked != null) 1f else 0.45f }
                            .clip(shape)
                            .then(look)
                            .clickable { onBadgeClick(b) }
                            .padding(start = 8.dp, top = 14.dp, end = 8.dp, bottom = 12.dp),
                        verticalArrangement = Arrangement.spacedBy(4.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(b.str("icon"), fontSize = 34.sp)
                        Text(
                            b.str("name"), fontSize = 12.5.sp, fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Center, lineHeight = 15.sp
                        )
                        // The date comes from the earned entry's "created_at", since catalog
                        // entries describe the badge and not when this user got it.
                        Text(
                            if (unlocked != null) formatDate(unlocked.str("created_at")) else "Bloqueada",
                            color = AppColors.Muted, fontSize = 11.sp
                        )
                    }
                }
                // Pads a short last row with weighted spacers so each tile keeps one third of the
                // width; a full row adds none.
                repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

@Composable
fun PostsSection(userId: Int, isMe: Boolean, nav: NavHostController) {
    // Keyed on userId only, so changing isMe alone does not reload posts.
    val items = rememberLoad(userId) { Api.posts(userId) }.value
    if (items == null) { LoadingBox(); return }
    // The hint line is empty when viewing someone else's profile.
    if (items.isEmpty()) {
        InfoCard(
            "image", if (isMe) "Aún no has publicado" else "Sin publicaciones",
            if (isMe) "Toca Publicar y comparte tu entrenamiento" else ""
        )
        return
    }
    Column(verticalArrangement = Arrangement.spacedBy(3.dp)) {
        // Lays the posts out as a three-column square grid with 3dp gaps; each tile opens the post
        // route built from the post's "id".
        for (row in items.chunked(3)) {
            Row(horizontalArrangement = Arrangement.spacedBy(3.dp)) {
                row.forEach { p -> PostTile(p, Modifier.weight(1f)) { nav.navigate(Routes.post(p.int("id"))) } }
                repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/**
 * Body logs and workouts load independently, both keyed on userId; the own-profile buttons appear
 * before either load finishes.
 */
@Composable
fun ProgressSection(userId: Int, isMe: Boolean, nav: NavHostController) {
    val bodyLogs = rememberLoad(userId) { Api.bodyLogs(userId) }
    val workouts = rememberLoad(userId) { Api.workouts(userId) }
    Column(modifier = Modifier.padding(horizontal = ScreenPadding)) {
        if (isMe) {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                AppButton("Registrar progreso", Modifier.weight(1f), icon = "trend", onClick = { nav.navigate(Routes.logProgress(userId)) })
                AppButton("Entrenamiento", Modifier.weight(1f), variant = "ghost", icon = "dumbbell", onClick = { nav.navigate(Routes.LOG_WORKOUT) })
            }
        }
        val logs = bodyLogs.value
        // Returning from the Column while body logs are null also hides the workouts list, even if
        // workouts have already arrived.
        if (logs == null) { LoadingBox(); return@Column }
        // Only entries with a positive weight count, and their order is reversed before charting.
        // Reversed weights [80.0, 78.5] give change = 78.5 - 80.0 = -1.5.
        val bw = logs.filter { it.dbl("weight") > 0.0 }.reversed()
        Spacer(Modifier.height(12.dp))
        // Two or more weights draw the chart, exactly one draws the single-value card, and none
        // draws no card at all.
        if (bw.size >= 2) {
            val weights = bw.map { it.dbl("weight") }
            val change = weights.last() - weights.first()
            AppCard(Modifier.padding(bottom = 14.dp).fillMaxWidth()) { WeightChart(weights, change, bw) }
        } else if (bw.size == 1) {
            AppCard(Modifier.padding(bottom = 14.dp).fillMaxWidth()) { WeightSingle(bw) }
        }
        SectionTitle("Entrenamientos recientes")
        val recent = workouts.value
        if (recent == null) {
            LoadingBox()
        } else if (recent.isNotEmpty()) {
            // Shows at most the first twelve workouts in the list order returned by the load.
            recent.take(12).forEach {
                AppCard(Modifier.padding(bottom = 14.dp).fillMaxWidth()) { WorkoutCard(it) }
            }
        } else {
            InfoCard("dumbbell", "Sin entrenamientos registrados", if (isMe) "Registra tus series, repeticiones y pesos" else "")
        }
    }
}

/**
 * PR values come from the passed profile data while the history list loads separately by userId,
 * so the grid shows before the history arrives.
 */
@Composable
fun PrsSection(data: JSONObject, userId: Int, isMe: Boolean, nav: NavHostController) {
    val history = rememberLoad(userId) { Api.prHistory(userId) }
    val list = data.arr("prs").toJsonObjectList()
    // Builds a code-to-value lookup; if a code appears twice, associate keeps the later value.
    val valueByCode = list.associate { it.str("code") to it.dbl("value") }
    // Missing lifts count as 0. With squat 180, bench 120 and deadlift 220, big3 is 520; with none
    // of the three recorded the total card is skipped.
    val big3 = (valueByCode["squat"] ?: 0.0) + (valueByCode["bench"] ?: 0.0) + (valueByCode["deadlift"] ?: 0.0)
    Column(modifier = Modifier.padding(horizontal = ScreenPadding)) {
        if (isMe) {
            AppButton("Registrar nuevo PR", Modifier.fillMaxWidth(), icon = "plus", onClick = { nav.navigate(Routes.newPr(userId)) })
        }
        if (big3 > 0.0) {
            val shape = RoundedCornerShape(18.dp)
            Column(
                modifier = Modifier.padding(top = 12.dp, bottom = 14.dp).fillMaxWidth()
                    .clip(shape)
                    .background(Brush.linearGradient(listOf(Color(0x33FF5A1F), AppColors.Card)))
                    .border(1.dp, Color(0x55FF5A1F), shape)
                    .padding(18.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "TOTAL (SENTADILLA + BANCA + PESO MUERTO)", color = AppColors.Dim, fontSize = 11.sp,
                    fontWeight = FontWeight.Bold, letterSpacing = 0.12.em, textAlign = TextAlign.Center
                )
                Row(verticalAlignment = Alignment.Bottom) {
                    Text(formatNumber(big3), fontSize = 46.sp, fontWeight = FontWeight.ExtraBold, letterSpacing = (-0.04).em)
                    Text(" kg", Modifier.padding(bottom = 8.dp), color = AppColors.Accent, fontSize = 18.sp)
                }
                // The ratio needs a positive body weight to avoid dividing by zero; 520 / 80 gives
                // "6.5× su peso corporal". String.format uses the default locale, so the decimal
                // separator follows the device.
                if (data.dbl("weight") > 0.0) {
                    Text(
                        "%.1f".format(big3 / data.dbl("weight")) + "× su peso corporal",
                        color = AppColors.Muted, fontSize = 12.5.sp
                    )
                }
            }
        }
        Column(Modifier.padding(vertical = 12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            for (row in list.chunked(3)) {
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    row.forEach { e ->
                        val value = e.dbl("value")
                        val shape = RoundedCornerShape(16.dp)
                        Column(
                            Modifier.weight(1f).clip(shape).background(AppColors.Card)
                                .border(1.dp, AppColors.Border, shape).padding(12.dp)
                        ) {
                            Text(
                                e.str("name"), color = AppColors.Muted, fontSize = 12.5.sp, fontWeight = FontWeight.Medium,
                                overflow = TextOverflow.Ellipsis, maxLines = 1
                            )
                            // A value of 0 or less counts as unrecorded: the tile shows a dash in
                            // a faint colour and "sin registro" instead of the unit.
                            Text(
                                if (value > 0.0) formatNumber(value) else "–", Modifier.padding(top = 4.dp),
                                color = if (value > 0.0) AppColors.Text else AppColors.Faint, fontSize = 28.sp,
                                fontWeight = FontWeight.ExtraBold, letterSpacing = (-0.03).em, lineHeight = 31.sp
                            )
                            Text(
                                if (value > 0.0) e.str("unit") else "sin registro", color = AppColors.Dim,
                                fontSize = 12.sp, fontWeight = FontWeight.SemiBold
                            )
                        }
                    }
                    repeat(3 - row.size) { Spacer(Modifier.weight(1f)) }
                }
            }
        }
        SectionTitle("Historial")
        val entries = history.value
        // Null history shows the loader, an empty list shows the info card, and the hint text is
        // only filled in for the owner.
        if (entries == null) {
            LoadingBox()
        } else if (entries.isNotEmpty()) {
            GroupCard { entries.forEach { PrHistoryRow(it) } }
        } else {
            InfoCard("trophy", "Sin PRs registrados", if (isMe) "Registra tu primer récord y gana puntos al validarse" else "")
        }
    }
}

/** The avatar tab: the signed-in member's own profile. */
@Composable
fun ProfileScreen(nav: NavHostController): Unit = ProfileScreen(Session.userId, nav, true)

/**
 * The whole screen waits for the profile; follower state is seeded from it and then changed
 * locally by toggleFollow. Tab, dialog and menu flags are plain remembered state, and the dialogs
 * are composed after the scrolling column so they draw over it.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ProfileScreen(userId: Int, nav: NavHostController, fromTab: Boolean) {
    val scope = rememberCoroutineScope()
    val ctx = LocalContext.current
    val profileState = rememberLoad(userId) { Api.profile(userId) }
    val featured = rememberLoad(userId) { Api.featured(userId) }
    // The badge catalog load has no key, so it does not reload when userId changes.
    val badgeCatalog = rememberLoad { Api.badges() }
    var tab by remember { mutableStateOf("posts") }
    var followListKind by remember { mutableStateOf<String?>(null) }
    var menuOpen by remember { mutableStateOf(false) }
    var passwordOpen by remember { mutableStateOf(false) }
    var selectedBadge by remember { mutableStateOf<JSONObject?>(null) }
    // Both values are keyed on the loaded profile object, so any local change from toggleFollow is
    // dropped and re-seeded whenever a new profile value arrives. A missing "isFollowing" counts
    // as not following, and a missing count as 0.
    val isFollowing = remember(profileState.value) { mutableStateOf(profileState.value?.bool("isFollowing") == true) }
    val followerCount = remember(profileState.value) { mutableStateOf(profileState.value?.int("followers") ?: 0) }
    val profile = profileState.value
    // While the profile is null only the centred loader is shown; no dialog or menu can open in
    // this state.
    if (profile == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { LoadingBox() }
        return
    }
    // Own-profile mode depends only on matching Session.userId, and it switches the header icons,
    // action buttons, routine button and menu contents.
    val isOwn = userId == Session.userId
    val streak = profile.obj("streak")
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 130.dp)) {
        Row(
            Modifier.fillMaxWidth().padding(horizontal = ScreenPadding).padding(top = 4.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // On the own profile a 42dp spacer holds the left slot instead of a back button,
            // keeping the title's weight layout unchanged.
            if (isOwn) Spacer(Modifier.size(42.dp))
            else AppIconButton("back", size = 24.dp, onClick = { nav.popBackStack() })
            Text(
                "@" + profile.str("username"), Modifier.weight(1f), fontSize = 17.sp,
                fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
            )
            AppIconButton(if (isOwn) "sliders" else "more", size = 24.dp, onClick = { menuOpen = true })
        }
        Column(Modifier.padding(horizontal = ScreenPadding)) {
            Row(
                Modifier.padding(top = 8.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(18.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Avatar(profile.str("avatar"), profile.str("name"), 92.dp)
                Row(Modifier.weight(1f), horizontalArrangement = Arrangement.SpaceAround) {
                    StatColumn(formatNumber(profile.dbl("posts")), "publicaciones", null)
                    // Followers come from the local followerCount state so a follow toggle updates
                    // the number at once; the other two counts are read straight from the profile.
                    StatColumn(formatNumber(followerCount.value.toDouble()), "seguidores", { followListKind = "followers" })
                    StatColumn(formatNumber(profile.dbl("following")), "seguidos", { followListKind = "following" })
                }
            }
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(profile.str("name"), fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                RoleBadge(profile.str("role"), profile.bool("creator"))
                // A status of "pending" or "blocked" adds the matching pill; any other status adds
                // none.
                if (profile.str("status") == "pending") {
                    Spacer(Modifier.width(6.dp))
                    Pill("Pendiente", color = AppColors.Warning, small = true)
                }
                if (profile.str("status") == "blocked") {
                    Spacer(Modifier.width(6.dp))
                    Pill("Bloqueado", color = AppColors.Danger, small = true)
                }
            }
            if (profile.str("bio").isNotBlank()) {
                Text(
                    profile.str("bio"), Modifier.padding(top = 4.dp, bottom = 8.dp), color = Color(0xFFDDDDDD),
                    fontSize = 14.5.sp, lineHeight = 21.sp
                )
            }
            // Chips are added in a fixed order and only for fields that are present: a non-blank
            // string, a positive number or a coach object. The weight chip appends " · " and
            // "wcat" only when "wcat" is non-blank.
            val chips = buildList {
                if (profile.str("discipline").isNotBlank()) add("dumbbell" to profile.str("discipline"))
                if (profile.str("goal").isNotBlank()) add("flag" to profile.str("goal"))
                if (profile.dbl("weight") > 0.0) {
                    add("trend" to formatNumber(profile.dbl("weight")) + " kg" +
                        (if (profile.str("wcat").isNotBlank()) " · " + profile.str("wcat") else ""))
                }
                if (profile.int("age") > 0) add("user" to "${profile.int("age")} años")
                // Any non-blank gender other than "M" is shown as "Mujer".
                if (profile.str("gender").isNotBlank()) add("users" to if (profile.str("gender") == "M") "Hombre" else "Mujer")
                val coach = profile.obj("coach")
                if (coach != null) add("shield" to "Coach: " + coach.str("name"))
            }
            FlowRow(
                Modifier.padding(top = 4.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                chips.forEach { (icon, text) -> InfoChip(icon, text) }
            }
            Row(Modifier.padding(bottom = 14.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The owner gets edit and share buttons; other viewers get follow and message
                // buttons.
                if (isOwn) {
                    AppButton("Editar perfil", Modifier.weight(1f), variant = "ghost", onClick = { nav.navigate(Routes.EDIT_PROFILE) })
                    val shareCtx = LocalContext.current
                    AppButton("Compartir perfil", Modifier.weight(1f), variant = "ghost", onClick = { shareProfile(shareCtx, profile) })
                } else {
                    // The label and style follow isFollowing, which toggleFollow updates together
                    // with followerCount.
                    AppButton(
                        if (isFollowing.value) "Siguiendo" else "Seguir", Modifier.weight(1f),
                        variant = if (isFollowing.value) "ghost" else "primary",
                        onClick = { toggleFollow(scope, userId, isFollowing, followerCount) }
                    )
                    AppButton("Mensaje", Modifier.weight(1f), variant = "ghost", onClick = { nav.navigate(Routes.chat(userId)) })
                }
            }
            if (isOwn) {
                AppButton("Mi rutina", Modifier.fillMaxWidth().padding(bottom = 14.dp), icon = "dumbbell", onClick = { nav.navigate(Routes.MY_ROUTINE) })
            } else if ((Session.isAdmin || Session.role == "coach") && profile.str("status") == "active") {
                // substringBefore returns the whole name when it has no space, so a one-word name
                // is used as is.
                AppButton(
                    "Rutina de " + profile.str("name").substringBefore(' '), Modifier.fillMaxWidth().padding(bottom = 14.dp),
                    variant = "ghost", icon = "dumbbell", onClick = { nav.navigate(Routes.STUDENT_ROUTINE) }
                )
            }
            Row(Modifier.padding(bottom = 14.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // A missing streak shows 0; the singular label is used only when the current
                // streak is exactly 1.
                StatBox(
                    "flame", (if (streak != null) streak.int("current") else 0).toString(),
                    if (streak != null && streak.int("current") == 1) "semana de racha" else "semanas de racha",
                    Modifier.weight(1f)
                )
                StatBox("star", formatNumber(profile.dbl("season_points")), "puntos FORJA", Modifier.weight(1f))
                // A position of 0 or less is shown as a dash instead of a rank.
                StatBox(
                    "trophy",
                    if (profile.int("season_position") > 0) "#" + profile.int("season_position") else "–",
                    "en el ranking", Modifier.weight(1f)
                )
            }
        }
        // A null featured value is treated as empty, so the row only appears once items have
        // loaded and the list is non-empty.
        val featuredItems = featured.value ?: emptyList()
        if (featuredItems.isNotEmpty()) {
            LazyRow(
                Modifier.padding(bottom = 10.dp),
                contentPadding = PaddingValues(horizontal = ScreenPadding),
                horizontalArrangement = Arrangement.spacedBy(13.dp)
            ) {
                items(featuredItems) { FeaturedItem(it) }
            }
        }
        val earned = profile.arr("badges").toJsonObjectList()
        if (earned.isNotEmpty()) {
            LazyRow(
                Modifier.padding(top = 4.dp, bottom = 8.dp),
                contentPadding = PaddingValues(horizontal = ScreenPadding),
                horizontalArrangement = Arrangement.spacedBy(0.dp)
            ) {
                // Tapping a chip selects the earned entry, and the badge dialog below then looks
                // up the catalog entry by code.
                items(earned) { b -> BadgeChip(b) { selectedBadge = b } }
            }
        }
        Row(
            Modifier.padding(top = 6.dp).fillMaxWidth()
                .background(Color(0xF20B0B0D))
                .frosted()
                .drawBehind {
                    // Draws a 1px bottom border along the full width of the tab bar.
                    drawLine(AppColors.Border, Offset(0f, size.height), Offset(size.width, size.height), 1f)
                }
        ) {
            profileTabs.forEach { (key, icon, label) ->
                val selected = tab == key
                // Called inside a forEach over a fixed four-item list, so each tab keeps the same
                // remembered source across recompositions; with indication set to null, clicks
                // show no ripple.
                val source = remember { MutableInteractionSource() }
                Column(
                    Modifier.weight(1f)
                        .clickable(interactionSource = source, indication = null, onClick = { tab = key })
                        .drawBehind {
                            // underline for the active tab
                            if (selected) {
                                drawRect(
                                    AppColors.Accent, Offset(0f, size.height - 2.dp.toPx()),
                                    Size(size.width, 2.dp.toPx())
                                )
                            }
                        }
                        .padding(top = 10.dp, bottom = 8.dp),
                    verticalArrangement = Arrangement.spacedBy(2.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    AppIcon(icon, 22.dp, if (selected) AppColors.Text else AppColors.Subtle)
                    Text(
                        label, color = if (selected) AppColors.Accent else AppColors.Subtle,
                        fontSize = 10.5.sp, fontWeight = FontWeight.SemiBold
                    )
                }
            }
        }
        Spacer(Modifier.height(12.dp))
        // Only the selected section is composed, so switching tabs drops a section and its loads
        // start again when it returns.
        when (tab) {
            "posts" -> PostsSection(userId, isOwn, nav)
            "prs" -> PrsSection(profile, userId, isOwn, nav)
            "ach" -> StreakSection(profile, badgeCatalog.value ?: emptyList()) { selectedBadge = it }
            "prog" -> ProgressSection(userId, isOwn, nav)
        }
    }
    followListKind?.let { kind ->
        FollowListSection(userId, kind, nav) { followListKind = null }
    }
    // Opens for badges picked from the chip row or the badge grid; ownership is always looked up
    // in the profile's earned list by code, so a catalog badge the user holds still shows as
    // owned.
    selectedBadge?.let { picked ->
        val owned = profile.arr("badges").toJsonObjectList().firstOrNull { it.str("code") == picked.str("code") }
        // prefer the catalog entry for the details shown
        val detail = (badgeCatalog.value ?: emptyList()).firstOrNull { it.str("code") == picked.str("code") } ?: picked
        CloseableDialog("", { selectedBadge = null }) { BadgeDetail(detail, owned) }
    }
    // Menu items are rebuilt on every composition while the menu is open. The owner gets
    // navigation, password and logout entries; other viewers get share and copy-link entries, plus
    // user admin for admins.
    if (menuOpen) {
        val items = buildList {
            if (isOwn) {
                add(MenuItem("Editar perfil", "edit") { nav.navigate(Routes.EDIT_PROFILE) })
                add(MenuItem("Mi rutina", "dumbbell") { nav.navigate(Routes.MY_ROUTINE) })
                if (Session.role == "user") {
                    add(MenuItem("Mi membresía", "wallet") { nav.navigate(Routes.MEMBERSHIP) })
                }
                add(MenuItem("Biblioteca de ejercicios", "dumbbell") { nav.navigate(Routes.EXERCISES) })
                add(MenuItem("Encuestas", "chart") { nav.navigate(Routes.POLLS) })
                add(MenuItem("Guardados", "bookmark") { nav.navigate(Routes.SAVED) })
                add(MenuItem("Temporadas y campeones", "trophy") { nav.navigate(Routes.SEASONS) })
                add(MenuItem("Cambiar contraseña", "lock") { passwordOpen = true })
                // Admins and coaches both go to the ADMIN route; only the label differs.
                if (Session.isAdmin || Session.role == "coach") {
                    add(
                        MenuItem(if (Session.isAdmin) "Panel de administración" else "Validar PRs de mis alumnos", "shield") {
                            nav.navigate(Routes.ADMIN)
                        }
                    )
                }
                add(MenuItem("Más opciones", "grid") { nav.navigate(Routes.MORE) })
                add(MenuItem("Cerrar sesión", "logout", true) { logout(scope) })
            } else {
                add(MenuItem("Compartir perfil", "send") { shareProfileLink(ctx, userId) })
                add(MenuItem("Copiar enlace", "link") { copyProfileLink(ctx, userId) })
                if (Session.isAdmin) {
                    add(MenuItem("Administrar usuario", "shield") { nav.navigate(Routes.ADMIN_USER) })
                }
            }
        }
        // Closing the dialog just clears menuOpen; each item's own action runs from its MenuRow.
        AwardsDialog(items) { menuOpen = false }
    }
    // Opened from the menu's password item; the close handler only clears the flag, so the form's
    // remembered fields reset on the next open.
    if (passwordOpen) {
        ChangePasswordButton { passwordOpen = false }
    }
}

/**
 * Lists the active season and past champions from a single unkeyed load.
 */
@Composable
fun SeasonsScreen(nav: NavHostController) {
    val seasons = rememberLoad { Api.seasons() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 130.dp)) {
        TopBar("Temporadas", { nav.popBackStack() })
        val data = seasons.value
        // Returning from the Column while data is null keeps the top bar visible above the loader.
        if (data == null) { LoadingBox(); return@Column }
        Column(Modifier.padding(horizontal = ScreenPadding)) {
            val current = data.optJSONObject("current")
            if (current != null) {
                AppCard(Modifier.padding(bottom = 14.dp).fillMaxWidth()) { CurrentSeasonCard(current, nav) }
            } else {
                InfoCard("trophy", "No hay temporada activa")
            }
            SectionTitle("Salón de campeones")
            val history = data.arr("history").toJsonObjectList()
            // An empty history shows one info card, and the forEach below then adds nothing.
            if (history.isEmpty()) {
                InfoCard("trophy", "Aún no hay campeones", "Al terminar la primera temporada aparecerán aquí")
            }
            history.forEach {
                AppCard(Modifier.padding(bottom = 14.dp).fillMaxWidth()) { ChampionsCard(it) }
            }
        }
    }
}

/**
 * Draws a fixed-style stat tile of icon, bold value and centred label; the caller's modifier comes
 * first so its weight applies before the clip and background.
 */
@Composable
fun StatBox(icon: String, value: String, label: String, modifier: Modifier) {
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier.clip(shape).background(AppColors.Card).border(1.dp, AppColors.Border, shape)
            .padding(horizontal = 6.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(2.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AppIcon(icon, 20.dp, AppColors.Accent)
        Text(value, fontSize = 21.sp, fontWeight = FontWeight.ExtraBold)
        Text(label, color = AppColors.Muted, fontSize = 11.sp, textAlign = TextAlign.Center)
    }
}

/**
 * Renders one square grid tile whose content depends on the post's media fields, and runs onClick
 * when tapped.
 */
@Composable
fun PostTile(post: JSONObject, modifier: Modifier, onClick: () -> Unit) {
    val kind = post.str("kind")
    val meta = post.optJSONObject("meta")
    Box(modifier.aspectRatio(1f).background(AppColors.Card).clickable(onClick = onClick)) {
        // Any non-blank media that is not marked "video" is loaded as an image.
        if (post.str("media").isNotBlank() && post.str("media_type") != "video") {
            RemoteImage(post.str("media"), Modifier.fillMaxSize())
        } else if (post.str("media").isNotBlank()) {
            Box(Modifier.fillMaxSize().background(Color.Black))
            AppIcon("play", 16.dp, Color.White, Modifier.align(Alignment.TopEnd).padding(7.dp))
        } else {
            // text-only post: icon for the kind plus a short summary
            Column(
                Modifier.fillMaxSize()
                    .background(Brush.radialGradient(listOf(Color(0x55FF5A1F), Color(0xFF0D0D10)), Offset(100f, 60f), 420f))
                    .padding(10.dp),
                verticalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterVertically),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                val icon = when (kind) {
                    "workout" -> "dumbbell"
                    "pr" -> "trophy"
                    "streak" -> "flame"
                    else -> "comment"
                }
                AppIcon(icon, 26.dp, AppColors.Accent)
                // When meta names an exercise the summary joins exercise, value and unit, with no
                // space between value and unit: "Sentadilla", "140" and "kg" become "Sentadilla
                // 140kg". Otherwise the post text is used, and either result is cut to 70
                // characters.
                val text = (
                    if (meta != null && meta.str("exercise").isNotBlank())
                        meta.str("exercise") + " " + meta.str("value") + meta.str("unit")
                    else post.str("text")
                ).take(70)
                Text(
                    text, color = Color(0xFFDDDDDD), fontSize = 11.5.sp, fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Center, lineHeight = 14.sp
                )
            }
        }
    }
}

// The forms that Java calls, with the composer it holds: each runs the composable of that shape.

fun profileHeader(userId: Int, changed: Int, composer: Composer?, nav: NavHostController, fromTab: Boolean) =
    invokeComposable(composer, changed) { ProfileScreen(userId, nav, fromTab) }

fun profileTile(userId: Int, changed: Int, composer: Composer?, nav: NavHostController, isMe: Boolean) =
    invokeComposable(composer, changed) { PostsSection(userId, isMe, nav) }

fun profileSection(userId: Int, changed: Int, composer: Composer?, nav: NavHostController, isMe: Boolean) =
    invokeComposable(composer, changed) { ProgressSection(userId, isMe, nav) }

fun profileItem(data: JSONObject, userId: Int, isMe: Boolean, nav: NavHostController, composer: Composer?, changed: Int) =
    invokeComposable(composer, changed) { PrsSection(data, userId, isMe, nav) }

@Suppress("UNCHECKED_CAST")
fun profileList(profile: JSONObject, allBadges: List<*>, onBadgeClick: Function1<*, *>, composer: Composer?, changed: Int) =
    invokeComposable(composer, changed) { StreakSection(profile, allBadges as List<JSONObject>, onBadgeClick as (JSONObject) -> Unit) }

fun ProfileCard(post: JSONObject, modifier: Modifier, onClick: () -> Unit, composer: Composer?, changed: Int) =
    invokeComposable(composer, changed) { PostTile(post, modifier, onClick) }

fun ProfileStat(season: String, title: String, modifier: Modifier, composer: Composer?, changed: Int) =
    invokeComposable(composer, changed) { AwardItem(season, title, modifier) }

fun ProfileActionRow(value: String, label: String, onClick: () -> Unit, composer: Composer?, changed: Int) =
    invokeComposable(composer, changed) { StatColumn(value, label, onClick) }

@Suppress("UNCHECKED_CAST")
fun profileAction(items: List<*>, onClose: () -> Unit, composer: Composer?, changed: Int) =
    invokeComposable(composer, changed) { AwardsDialog(items as List<MenuItem>, onClose) }

fun actionRow(onClose: () -> Unit, composer: Composer?, changed: Int) =
    invokeComposable(composer, changed) { ChangePasswordButton(onClose) }
