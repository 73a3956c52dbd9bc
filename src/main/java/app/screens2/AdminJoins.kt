/*
 * The loaders, lists and forms the admin screens (AdminScreens.kt) call, joined to the loaders,
 * OrderScreens cards, StatsItemRenderer, SheetLambda, FormDialogContent and challengeFormFields that do the
 * work; and the admin screen itself, whose tabs show those screens.
 */
@file:JvmMultifileClass
@file:JvmName("AdminScreens")

package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.screens.AppScreens
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun loadMembers(): List<JSONObject> = fetchAdminUsersCall()

suspend fun loadAnnouncements(): List<JSONObject> = AnnouncementsLoader()

suspend fun loadBadges(): List<JSONObject> = LoadBadgesJob()()

/** The challenges as the club sees them: active, upcoming and past (AdminListContent joins the three). */
suspend fun loadChallenges(): JSONObject = ChallengesLoader()()

suspend fun loadStats(): JSONObject = AdminDashboardLoader()()

suspend fun loadSettings(): JSONObject = ApiService.getJsonObject("admin/settings")

/** A blank status still asks the managed list (every order), not the caller's own orders. */
suspend fun loadOrders(status: String): List<JSONObject> =
    ApiService.getJsonArray("store/orders?status=$status").toJsonObjectList()

/** The lists run under the bottom bar, so they end with room for it. */
internal val listPadding = PaddingValues(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 118.dp)

/** One OrderScreens card (kind = its screenIndex) for an item of a list the state loaded. */
@Composable
fun ListCardContent(item: JSONObject, scope: CoroutineScope, state: LoadController<*>, kind: Int) {
    val card = remember(scope, item, state) { OrderScreens(scope, item, state, kind) }
    iconButton(Modifier.fillMaxWidth()) { card(currentComposer, 0) }
}

// The admin lists are AdminListContent's: 0 notices, 1 challenges, 3 orders, 4 the dashboard.
@Composable
fun announcementList(items: List<JSONObject>, scope: CoroutineScope, state: LoadController<*>) = AdminListContent(scope, state, 0)(items)

@Composable
fun challengeList(challenges: JSONObject, scope: CoroutineScope, state: LoadController<*>) = AdminListContent(scope, state, 1)(challenges)

@Composable
fun orderList(items: List<JSONObject>, scope: CoroutineScope, state: LoadController<*>) = AdminListContent(scope, state, 3)(items)

/** The dashboard: counters, the four cards, the hint and the tip. */
@Composable
fun statsContent(stats: JSONObject, scope: CoroutineScope, state: LoadController<*>) = AdminListContent(scope, state, 4)(stats)

/** Badge rows (ListItemsContent's kind 0); a manual badge's "Otorgar" picks it for onGrant. */
@Composable
fun badgeList(items: List<JSONObject>, onGrant: (JSONObject) -> Unit) {
    val picked = remember { mutableStateOf<Any?>(null) }
    LaunchedEffect(picked.value) {
        (picked.value as? JSONObject)?.let {
            picked.value = null
            onGrant(it)
        }
    }
    LazyColumn(contentPadding = listPadding, verticalArrangement = Arrangement.spacedBy(10.dp), content = remember(items) { ListItemsContent(items, picked, 0) })
}

/**
 * Accounts waiting for approval first (approve / reject), then the other members matching the
 * search, with block / activate; maxMembers rows until "Ver todos".
 */
@Composable
fun memberFilterContent(
    members: List<JSONObject>, scope: CoroutineScope, state: LoadController<*>,
    search: MutableState<String>, maxMembers: MutableState<Int?>,
) {
    val pending = members.filter { optStringOrEmpty(it, "status") == "pending" }
    val query = search.value.trim().lowercase()
    val others = members.filter {
        optStringOrEmpty(it, "status") != "pending" &&
            (optStringOrEmpty(it, "name") + " " + optStringOrEmpty(it, "username")).lowercase().contains(query)
    }
    val max = maxMembers.value
    LazyColumn(contentPadding = listPadding, verticalArrangement = Arrangement.spacedBy(10.dp)) {
        if (pending.isNotEmpty()) item { SectionTitle("Cuentas por aprobar") }
        items(pending) { ListCardContent(it, scope, state, 5) }
        item { LabeledTextField("Buscar", search.value, { search.value = it }, placeholder = "Nombre o usuario") }
        // This screen is given no navigation, so its rows open nothing.
        items(if (max == null) others else others.take(max)) { u -> UserListItems(u, {}, scope, state) }
        if (max != null && others.size > max) item { pillButton("Ver todos", onClick = { maxMembers.value = null }) }
    }
}

/** Point values and club data; "Guardar" sends the edited keys to admin/settings. */
@Composable
fun settingsForm(
    settings: JSONObject, settingKeys: List<Pair<String, String>>, infoKeys: List<Pair<String, String>>,
    inputs: SnapshotStateMap<String, String>, scope: CoroutineScope, state: LoadController<*>,
) {
    val value = { key: String -> inputs[key] ?: optStringOrEmpty(settings, key) }
    Column(Modifier.fillMaxSize().padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        SectionTitle("Puntos")
        settingKeys.forEach { (key, label) -> LabeledTextField(label, value(key), { inputs[key] = it }) }
        SectionTitle("Gimnasio y tienda")
        infoKeys.forEach { (key, label) -> LabeledTextField(label, value(key), { inputs[key] = it }) }
        primaryLargeButton("Guardar", onClick = {
            val body = JSONObject()
            inputs.forEach { (k, v) -> body.put(k, v) }
            launchAdminAction(scope, AdminSettingsLoader(body)) {
                setStatus("Ajustes guardados", false)
                state.reload()
            }
        })
        Spacer(Modifier.height(118.dp))
    }
}

/** The notice form is SheetLambda's kind 0. */
@Composable
fun noticeForm(
    type: MutableState<String>, title: MutableState<String>, message: MutableState<String>,
    pinned: MutableState<Boolean>, story: MutableState<Boolean>, onConfirm: () -> Unit, scope: CoroutineScope,
) {
    val sheet = remember(scope, onConfirm) { SheetLambda(type, title, message, pinned, story, onConfirm, scope) }
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) { sheet(this) }
}

/** The badge form is FormDialogContent's type 0. */
@Suppress("UNCHECKED_CAST")
@Composable
fun badgeForm(
    scope: CoroutineScope, onConfirm: () -> Unit, emoji: MutableState<String>,
    name: MutableState<String>, description: MutableState<String>,
) {
    val form = remember(scope, onConfirm) { FormDialogContent(scope, onConfirm, emoji, name, description as MutableState<Any?>, 0) }
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) { form(this) }
}

/** The challenge form is challengeFormFields (ReceiptAndChallengeForms.kt). */
@Composable
fun challengeForm(
    title: MutableState<String>, description: MutableState<String>, exercise: MutableState<String>,
    metric: MutableState<String>, category: MutableState<String>, weight: MutableState<String>,
    points: MutableState<String>, attempts: MutableState<String>, prize: MutableState<String>,
    durationDays: MutableState<Int>, featured: MutableState<Boolean>, creating: MutableState<Boolean>,
    onCreated: () -> Unit, scope: CoroutineScope,
) = Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
    challengeFormFields(title, description, exercise, metric, category, weight, points, attempts, prize, durationDays, featured, creating, onCreated, scope)
}

/** challengeFormFields's "Crear reto" is LoadSeriesAction's kind 0: it posts the challenge through ChallengeUploader, then onCreated. */
fun createChallenge(
    creating: MutableState<Boolean>, title: MutableState<String>, description: MutableState<String>,
    exercise: MutableState<String>, metric: MutableState<String>, category: MutableState<String>,
    weight: MutableState<String>, points: MutableState<String>, attempts: MutableState<String>,
    prize: MutableState<String>, durationDays: MutableState<Int>, featured: MutableState<Boolean>,
    onCreated: () -> Unit, scope: CoroutineScope,
) {
    LoadSeriesAction(creating, title, description, exercise, metric, category, weight, points, attempts, prize, durationDays, featured, onCreated, scope).invoke()
}

/** The notice form's "Publicar y avisar" is LoadAndLaunchAction's kind 0. */
fun NotificationPublishAction(
    category: MutableState<String>, title: MutableState<String>, message: MutableState<String>,
    pinned: MutableState<Boolean>, story: MutableState<Boolean>, onConfirm: () -> Unit, scope: CoroutineScope,
): () -> Unit {
    val action = LoadAndLaunchAction(category, title, message, pinned, story, onConfirm, scope)
    return { action.invoke() }
}

/** The members to grant the badge to, searched by name (UserListBuilder's kind 0), each with "Dar"; notes holds the search. */
@Composable
fun grantBadgeForm(
    state: LoadController<List<JSONObject>>, notes: MutableState<String>, scope: CoroutineScope,
    badge: JSONObject, onConfirm: () -> Unit,
) {
    retryableContent(state) { members ->
        Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
            labeledTextField("", notes.value, { notes.value = it }, placeholder = "Buscar miembro…")
            LazyColumn(content = UserListBuilder(members, notes, scope, badge, onConfirm))
        }
    }
}

/**
 * The seasons tab: the running season's card with "Cerrar temporada" and the form that starts a
 * new one (SocialScreenContent's kind 0), then the past seasons (kind 1), over admin/seasons.
 */
@Composable
fun showSeasonsScreen() {
    val scope = rememberCoroutineScope()
    val state = rememberFetchState { ApiService.getJsonObject("admin/seasons") }
    val name = remember { mutableStateOf("") }
    val weeks = remember { mutableStateOf(8) }
    retryableContent(state) { data ->
        Column {
            SocialScreenContent(scope, state, weeks, name, 0)(data)
            SocialScreenContent(scope, data.optJSONObject("season"), state::reload, name, 1)(data.optJsonArrayOrEmpty("items").toJsonObjectList())
        }
    }
}

// The explicit-composer forms of the admin tabs, which ActionDispatcher restarts.
fun showNoticesScreen(changed: Int, composer: Composer) = invokeComposable(composer, changed) { showNoticesScreen() }
fun showBadgesScreen(changed: Int, composer: Composer) = invokeComposable(composer, changed) { showBadgesScreen() }
fun showChallengesScreen(changed: Int, composer: Composer) = invokeComposable(composer, changed) { showChallengesScreen() }
fun showStatsScreen(changed: Int, composer: Composer) = invokeComposable(composer, changed) { showStatsScreen() }
fun showMembersScreen(changed: Int, composer: Composer) = invokeComposable(composer, changed) { showMembersScreen() }
fun showPointsSettingsScreen(changed: Int, composer: Composer) = invokeComposable(composer, changed) { showPointsSettingsScreen() }
fun showOrdersScreen(changed: Int, composer: Composer) = invokeComposable(composer, changed) { showOrdersScreen() }

private val adminTabs = listOf(
    "resumen" to "Resumen", "usuarios" to "Miembros", "anuncios" to "Anuncios", "insignias" to "Insignias",
    "retos" to "Retos", "tienda" to "Tienda", "temporadas" to "Temporadas", "puntos" to "Puntos", "pagos" to "Pagos", "validar" to "Validaciones",
)

/**
 * The admin panel: the tab chips over the tab's screen (TabContentFactory) for the owner and admins;
 * coaches see the validation queue.
 */
@Composable
fun AdminScreen(nav: NavHostController) {
    var tab by remember { mutableStateOf(AppScreens.adminStartTab.takeIf { t -> adminTabs.any { it.first == t } } ?: "resumen") }
    val members = remember { mutableStateOf(emptyList<JSONObject>()) }
    val tabs = remember(nav) { TabContentFactory(nav, members) }
    Column(Modifier.fillMaxSize()) {
        TopBar("Administración", { nav.popBackStack() })
        if (Session.isAdmin) {
            Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) { showFilterChips(adminTabs, tab) { tab = it } }
            tabs.TabContent(tab)
        } else if (Session.isStaff()) {
            AppScreens.ValidationScreen()
        }
    }
}
