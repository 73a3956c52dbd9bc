/*
 * Builds the admin screens for announcements, badges, challenges, stats, member filtering, point
 * settings and orders on top of shared helpers declared here. Each screen keeps a fetch state from
 * `rememberFetchState` with a loader and renders it through `retryableContent`. A remembered
 * boolean or target object decides whether a creation or grant dialog is shown. When a dialog
 * confirms, the screen closes it and calls `state.reload()` so the list re-fetches. Row actions
 * receive the screen's coroutine scope and state, and the option lists below supply key-to-label
 * pairs in which the key is stored and the label is shown.
 */
@file:JvmMultifileClass
@file:JvmName("AdminScreens")

package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.time.LocalDate

@Composable
fun showAdminDialog(
    title: String, onDismiss: () -> Unit, content: @Composable () -> Unit,
) {
    // Default `DialogProperties` are used, so dismissal requests from outside the content go to
    // `onDismiss`.
    CloseableDialog(title, onDismiss, content)
}

@Composable
fun showFilterChips(
    items: List<Pair<String, String>>, selected: String, onSelect: (String) -> Unit,
) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each pair is destructured as (key, label). Only the key is compared with `selected` and
        // passed to `onSelect`, so labels can change freely. Duplicate keys would highlight every
        // matching chip.
        items(items) { (key, label) ->
            pillButton(label, gold = key == selected) { onSelect(key) }
        }
    }
}

@Composable
fun showGrantBadgeDialog(
    data: JSONObject, onDismiss: () -> Unit, onConfirm: () -> Unit,
) {
    // Comes from `rememberCoroutineScope`, so work launched by the form belongs to this dialog's
    // composition.
    val coroutineScope = rememberCoroutineScope()
    // Remembered so typed notes survive recomposition, but they reset when the dialog leaves the
    // composition.
    val notes = remember { mutableStateOf("") }
    val state = rememberFetchState { loadMembers() }

    // With a `name` of "X" the title reads "Otorgar X".
    showAdminDialog(
        title = "Otorgar " + optStringOrEmpty(data, "name"),
        onDismiss = onDismiss
    ) {
        grantBadgeForm(state, notes, coroutineScope, data, onConfirm)
    }
}



/**
 * "gender" matches the default category used by `addChallengeDialog`.
 */
val leaderboardCategories = listOf(
    "gender" to "Por género", "general" to "General", "weight" to "Por peso"
)

@Composable
fun addNoticeDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    // Starts at "notice", the first key of `notificationTypes`.
    val type = remember { mutableStateOf("notice") }
    val title = remember { mutableStateOf("") }
    val message = remember { mutableStateOf("") }
    val pinned = remember { mutableStateOf(false) }
    val createStory = remember { mutableStateOf(false) }
    // All field states live here rather than in `noticeForm`, so they persist while the dialog
    // stays open.
    showAdminDialog("Nuevo anuncio", onDismiss) {
        noticeForm(type, title, message, pinned, createStory, onConfirm, coroutineScope)
    }
}

@Composable
fun addBadgeDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    val name = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    // Pre-filled so the emoji field is never initially empty.
    val emoji = remember { mutableStateOf("🏅") }
    showAdminDialog("Nueva insignia", onDismiss) {
        badgeForm(coroutineScope, onConfirm, emoji, name, description)
    }
}

@Composable
fun addChallengeDialog(onDismiss: () -> Unit, onConfirm: () -> Unit) {
    val coroutineScope = rememberCoroutineScope()
    val title = remember { mutableStateOf("") }
    val description = remember { mutableStateOf("") }
    val exercise = remember { mutableStateOf("") }
    val metric = remember { mutableStateOf("max_reps") }
    val category = remember { mutableStateOf("gender") }
    val weight = remember { mutableStateOf("") }
    // Numeric inputs are kept as strings, so the form receives raw text rather than parsed
    // numbers.
    val points = remember { mutableStateOf("50") }
    val prize = remember { mutableStateOf("") }
    val attempts = remember { mutableStateOf("1") }
    // Unlike the other numeric fields, this one is an Int state.
    val durationDays = remember { mutableStateOf(7) }
    val featured = remember { mutableStateOf(true) }
    val creating = remember { mutableStateOf(false) }
    showAdminDialog("Nuevo reto", onDismiss) {
        challengeForm(
            title, description, exercise, metric, category, weight, points, attempts, prize,
            durationDays, featured, creating, onConfirm, coroutineScope
        )
    }
}

@Composable
fun showNoticesScreen() {
    val coroutineScope = rememberCoroutineScope()
    val state = rememberFetchState { loadAnnouncements() }
    // Delegated with `by` so that assigning `showAdd` triggers recomposition.
    var showAdd by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            sizedText("Avisos, promociones y eventos para todos.", Modifier.weight(1f))
            pillButton("+ Nuevo", gold = true, onClick = { showAdd = true })
        }
        // The list receives the same state so row actions can reload it.
        retryableContent(state) { announcements -> announcementList(announcements, coroutineScope, state) }
    }
    // The dialog is emitted outside the Column, so it does not take part in the layout. Dismiss
    // only hides it; confirm also reloads.
    if (showAdd) addNoticeDialog({ showAdd = false }) {
        showAdd = false
        state.reload()
    }
}

@Composable
fun showBadgesScreen() {
    rememberCoroutineScope()
    val state = rememberFetchState { loadBadges() }
    var showAdd by remember { mutableStateOf(false) }
    // Non-null means the grant dialog is open for that badge; `badgeList` sets it when a badge is
    // picked.
    var grantTarget by remember { mutableStateOf<JSONObject?>(null) }
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            sizedText("Otorga insignias a los miembros.", Modifier.weight(1f))
            pillButton("+ Nueva", gold = true, onClick = { showAdd = true })
        }
        retryableContent(state) { badges -> badgeList(badges) { grantTarget = it } }
    }
    if (showAdd) addBadgeDialog({ showAdd = false }) {
        showAdd = false
        state.reload()
    }
    // Both dismiss and confirm clear the target, which removes the dialog. Only confirm re-fetches
    // the badges.
    grantTarget?.let { target ->
        showGrantBadgeDialog(target, { grantTarget = null }) {
            grantTarget = null
            state.reload()
        }
    }
}

@Composable
fun showChallengesScreen() {
    val coroutineScope = rememberCoroutineScope()
    val state = rememberFetchState { loadChallenges() }
    var showAdd by remember { mutableStateOf(false) }
    Column(Modifier.fillMaxWidth()) {
        Row(Modifier.padding(horizontal = 16.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            sizedText("Crea, finaliza y elimina retos.", Modifier.weight(1f))
            pillButton("+ Nuevo reto", gold = true, onClick = { showAdd = true })
        }
        retryableContent(state) { challenges -> challengeList(challenges, coroutineScope, state) }
    }
    if (showAdd) addChallengeDialog({ showAdd = false }) {
        showAdd = false
        state.reload()
    }
}

@Composable
fun showStatsScreen() {
    val coroutineScope = rememberCoroutineScope()
    val state = rememberFetchState { loadStats() }
    // Stats have no header; the content gets the scope and state for its own actions.
    retryableContent(state) { stats -> statsContent(stats, coroutineScope, state) }
}

@Composable
fun showMembersScreen() {
    val coroutineScope = rememberCoroutineScope()
    val state = rememberFetchState { loadMembers() }
    val search = remember { mutableStateOf("") }
    // `Int?` lets this shared state also hold null; it starts at 8.
    val maxMembers = remember { mutableStateOf<Int?>(8) }
    retryableContent(state) { members ->
        memberFilterContent(members, coroutineScope, state, search, maxMembers)
    }
}

@Composable
fun showPointsSettingsScreen() {
    val coroutineScope = rememberCoroutineScope()
    val state = rememberFetchState { loadSettings() }
    // Keys are dotted setting names, and labels are the Spanish captions. Both lists are rebuilt
    // on each recomposition.
    val settingKeys = listOf(
        "points.attendance" to "Asistencia",
        "points.workout" to "Entreno registrado",
        "points.pr_validated" to "PR validado",
        "points.challenge_join" to "Unirse a un reto",
        "points.challenge_complete" to "Completar un reto",
        "points.challenge_win" to "Ganar un reto",
        "points.event" to "Asistir a un evento"
    )
    val infoKeys = listOf(
        "gym.name" to "Nombre del gimnasio", "store.whatsapp" to "WhatsApp de la tienda",
        "store.payment_info" to "Datos de pago de la tienda"
    )
    // The observable map is remembered so edits survive recomposition and trigger it.
    val inputs = remember { mutableStateMapOf<String, String>() }
    retryableContent(state) { settings ->
        settingsForm(settings, settingKeys, infoKeys, inputs, coroutineScope, state)
    }
}

@Composable
fun showOrdersScreen() {
    val coroutineScope = rememberCoroutineScope()
    var statusFilter by remember { mutableStateOf("") }
    // The current filter is passed to `rememberFetchState` and captured by the loader, so the
    // fetch uses the selected status.
    val state = rememberFetchState(statusFilter) { loadOrders(statusFilter) }
    Column(Modifier.fillMaxWidth()) {
        Box(Modifier.padding(bottom = 6.dp)) {
            // The empty key "" stands for all orders. Each status becomes its own label with the
            // first letter capitalised, for example "nuevo" to "Nuevo".
            val filterOptions = buildList {
                add("" to "Todos")
                orderStatuses.forEach { add(it to it.replaceFirstChar { c -> c.uppercase() }) }
            }
            // Selecting a chip sets `statusFilter`, which recomposes the screen with the new
            // filter.
            showFilterChips(filterOptions, statusFilter) { statusFilter = it }
        }
        retryableContent(state) { orders -> orderList(orders, coroutineScope, state) }
    }
}
