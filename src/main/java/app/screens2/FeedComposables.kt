/*
 * Feed values and helpers that Java reads through FeedComposablesKt: the home feed's shared list
 * and its paging, reactions, and the post card with its media; the member's activity screen and its
 * two lists, the week card and the pinned club notice of home/extras, and the small labels (a stat,
 * an icon with its text, a caption) and the owned items' row that Java restarts.
 */
@file:JvmName("FeedComposablesKt")

package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import icons.AppIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject
import app.compose.ComposableLambdaAdapter

val WEEK_DAY_LETTERS = listOf("L", "M", "X", "J", "V", "S", "D")

/** Initials of the week days, Monday first. */
@JvmField
val dayInitials: List<String> = WEEK_DAY_LETTERS

/** The home feed's posts, kept across visits to the home screen. */
@JvmField
val feedItems: SnapshotStateList<JSONObject> = mutableStateListOf()

/** The reaction keys, in the order the picker shows them. */
@JvmField
val reactionKeys: List<String> = reactionEmojis.keys.toList()

/** Opens or closes an expandable block. */
fun setExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}

/** Whether the post's comments are turned off, as ToggleCommentsAction keeps it. */
fun areCommentsDisabled(state: MutableState<Boolean>): Boolean = state.value

/**
 * Loads a feed page through FeedPager: refresh replaces the list, otherwise the page after the
 * cursor is appended, unless a load is running or the end was reached.
 */
fun loadNextPage(
    scope: CoroutineScope,
    cursor: MutableState<String?>,
    ended: MutableState<Boolean>,
    list: SnapshotStateList<JSONObject>,
    loading: MutableState<Boolean>,
    refresh: Boolean,
) {
    if (loading.value || (!refresh && ended.value)) return
    loading.value = true
    scope.launch { FeedPager(refresh, list, cursor, ended, loading)(this) }
}

/**
 * Sends a reaction to a post: the same reaction again takes it back. The reaction shows at once and
 * LikePostCoroutine then keeps the server's answer.
 */
fun toggleReaction(
    scope: CoroutineScope,
    reactionState: MutableState<String>,
    postId: Int,
    countsState: MutableState<Map<String, Int>>,
    reaction: String,
) {
    val previous = reactionState.value
    reactionState.value = if (previous == reaction) "" else reaction
    scope.launch { LikePostCoroutine(postId, reaction, previous, reactionState, countsState)() }
}

/** The reaction counts of a post, by reaction key. */
fun reactionCounts(post: JSONObject): Map<String, Int> {
    val counts = post.optJSONObject("reactions") ?: return emptyMap()
    return counts.keys().asSequence().associateWith { counts.optInt(it) }
}

/** A post's photo, or a link to its video. */
@Composable
fun MediaView(url: String, type: String, modifier: Modifier) {
    if (url.isEmpty()) return
    if (type == "video") media.VideoLink(url)
    else RemoteImage(url, modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(14.dp)))
}

/**
 * A post in a list: author, time and place, text, media, the reaction button with its picker, the
 * comment count (opens the post) and the bookmark. Its menu opens the post, and lets its author turn
 * comments off or on and its author or an admin delete it; onRemoved then takes it off the list. In
 * the post's own screen (detail) nothing opens the post again. A club announcement (the news) shows
 * its author and text only.
 */
@Composable
fun PostCard(post: JSONObject, nav: NavHostController, detail: Boolean = false, onRemoved: Function0<*>? = null) {
    val scope = rememberCoroutineScope()
    val id = post.optIntOrZero("id")
    val author = post.optJSONObject("author") ?: JSONObject()
    val own = author.optIntOrZero("id") == Session.userId
    val reaction = remember(post) { mutableStateOf(post.optStringOrEmpty("reaction")) }
    val counts = remember(post) { mutableStateOf(reactionCounts(post)) }
    val saved = remember(post) { mutableStateOf(post.optFlexibleBoolean("saved")) }
    val noComments = remember(post) { mutableStateOf(post.optFlexibleBoolean("no_comments")) }
    val picker = remember(post) { mutableStateOf(false) }
    val menu = remember(post) { mutableStateOf(false) }
    val context = LocalContext.current
    // The description as saved, the editor's draft and whether the editor is open.
    val caption = remember(post) { mutableStateOf(post.optStringOrEmpty("text")) }
    val draft = remember(post) { mutableStateOf("") }
    val editing = remember(post) { mutableStateOf(false) }
    val edited = remember(post) { mutableStateOf(false) }
    val isPost = post.optStringOrEmpty("type") != "announcement"
    val openPost = { if (!detail && isPost) nav.navigate(Routes.post(id)) }
    ContentCard(Modifier.padding(horizontal = ScreenPadding, vertical = 6.dp)) {
        Row(Modifier.padding(14.dp), horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.CenterVertically) {
            showAvatar(author.optStringOrEmpty("avatar"), author.optStringOrEmpty("name"), 38.dp,
                modifier = Modifier.clickable { if (author.optIntOrZero("id") > 0) nav.navigate("user/" + author.optIntOrZero("id")) })
            Column(Modifier.weight(1f)) {
                Text(author.optStringOrEmpty("name"), color = TextPrimary, fontSize = 14.5.sp, fontWeight = FontWeight.SemiBold)
                val place = post.optStringOrEmpty("location")
                Text(timeAgo(post.optStringOrEmpty("created_at")) + if (place.isEmpty()) "" else " · $place", color = TextMuted, fontSize = 12.sp)
            }
            if (isPost) Box {
                CircleIconButton("more", 34.dp, TextMuted, 18.dp, Modifier.semantics { contentDescription = "Opciones" }) { menu.value = true }
                DropdownMenu(menu.value, onDismissRequest = { menu.value = false }) {
                    if (!detail) DropdownMenuItem({ drawn(SectionLambdas.section7) }, onClick = PostRequestAction(false, nav, id, menu)::invoke,
                        leadingIcon = { drawn(SectionLambdas.section10) })
                    DropdownMenuItem({ drawn(SectionLambdas.section11) }, onClick = {
                        menu.value = false
                        shareText(context, postLink(id), "Compartir publicación")
                    }, leadingIcon = { drawn(SectionLambdas.section12) })
                    DropdownMenuItem({ drawn(SectionLambdas.section13) }, onClick = {
                        menu.value = false
                        copyLink(context, "publicación", postLink(id))
                    }, leadingIcon = { drawn(SectionLambdas.section14) })
                    if (own) DropdownMenuItem({ drawn(SectionLambdas.section15) }, onClick = {
                        menu.value = false
                        draft.value = caption.value
                        editing.value = true
                    }, leadingIcon = { drawn(SectionLambdas.section16) })
                    if (own) DropdownMenuItem({ Text(if (areCommentsDisabled(noComments)) "Activar comentarios" else "Desactivar comentarios") },
                        onClick = ActionLaunchers(scope, menu, id, noComments, 2)::invoke, leadingIcon = { drawn(SectionLambdas.section17) })
                    if (own || Session.isAdmin) DropdownMenuItem({ drawn(SectionLambdas.section8) },
                        onClick = ToggleLaunchAction(scope, menu, id, onRemoved ?: EmptyAction.INSTANCE)::invoke,
                        leadingIcon = { drawn(SectionLambdas.section9) })
                }
            }
        }
        val text = caption.value
        if (text.isNotEmpty()) {
            Text(text, Modifier.fillMaxWidth().clickable(onClick = openPost).padding(start = 14.dp, end = 14.dp, bottom = 10.dp),
                color = TextPrimary, fontSize = 14.5.sp, lineHeight = 20.sp)
        }
        MediaView(post.optStringOrEmpty("media"), post.optStringOrEmpty("media_type"), Modifier.padding(horizontal = 14.dp))
        if (picker.value) {
            @Suppress("UNCHECKED_CAST")
            EntryListContent(reaction as MutableState<Any?>, scope, id, counts as MutableState<Any?>, picker as MutableState<Any?>)
                .invoke(currentComposer, 0)
        }
        if (isPost) Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 6.dp), verticalAlignment = Alignment.CenterVertically) {
            val total = counts.value.values.sum()
            val mine = reactionEmojis[reaction.value]
            Text(
                (mine ?: "🔥") + if (total > 0) " $total" else "",
                Modifier.clip(RoundedCornerShape(12.dp)).background(if (mine != null) AppColors.AccentSoft else AppColors.Surface2)
                    .semantics { contentDescription = "Reaccionar" }
                    .clickable(onClick = CoroutineTask(reaction.value.ifEmpty { "fire" }, picker, scope, reaction, id, counts)::invoke)
                    .padding(horizontal = 10.dp, vertical = 6.dp),
                color = TextPrimary, fontSize = 14.sp,
            )
            CircleIconButton("plus", 34.dp, TextMuted, 16.dp, Modifier.semantics { contentDescription = "Elegir reacción" }) {
                picker.value = !picker.value
            }
            Row(Modifier.weight(1f).clickable(onClick = openPost).padding(8.dp), horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.CenterVertically) {
                AppIcon("comment", 18.dp, TextMuted)
                Text(post.optIntOrZero("comments").toString(), color = TextMuted, fontSize = 13.5.sp)
            }
            CircleIconButton("bookmark", 38.dp, if (saved.value) AccentColor else TextMuted, 20.dp,
                Modifier.semantics { contentDescription = if (saved.value) "Quitar de guardados" else "Guardar" }) {
                saved.value = !saved.value
                scope.launch { SavePostJob(id)() }
            }
        }
    }
    // The description editor: SheetContent's text field and "Guardar" (SavePostDescriptionJob).
    if (editing.value) AppBottomSheet("Editar descripción", { editing.value = false }) {
        SheetBody { SheetContent(scope, id, editing, caption, draft, edited)() }
    }
}

/** The post's address on the club's site. */
fun postLink(postId: Int): String = absoluteUrl("/post/$postId").orEmpty()

/** Draws a static composable lambda of the Java holders (SectionLambdas ...) here. */
@Composable
private fun drawn(lambda: ComposableLambdaAdapter) {
    lambda.invoke(currentComposer, 0)
}

/** PostCard in the explicit-composer form; the third argument is its onRemoved. */
object FeedComposables {
    fun PostCard(post: JSONObject, nav: NavHostController, onRemoved: Function0<*>?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer, changed) { PostCard(post, nav, onRemoved = if (defaults.keepsDefault(2)) null else onRemoved) }
}

/**
 * The member's activity, from their own profile (UserProfileLoader): their latest achievements
 * (recent) and what the members they follow did lately (activity).
 */
@Composable
fun ActivityScreen(nav: NavHostController) {
    val summary = rememberLoad { UserProfileLoader()() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 130.dp)) {
        TopBar("Actividad", { nav.popBackStack() })
        val data = summary.value
        if (data == null) LoadingBox()
        else Column(Modifier.padding(horizontal = ScreenPadding)) { ScreenContentLambda2(7, data, nav)(null) }
    }
}

/** The member's own latest achievements; a row opens the profile. */
@Composable
fun RecentAchievements(events: List<JSONObject>, nav: NavHostController) =
    eventList("Tus logros recientes", "Aún no tienes logros: registra un PR o gana una insignia.", events, nav)

/** What the members the member follows did lately; a row opens that member's profile. */
@Composable
fun FriendsFeed(events: List<JSONObject>, nav: NavHostController) =
    eventList("De quienes sigues", "Sigue a otros miembros para ver aquí lo que hacen.", events, nav)

/** Events ({user, text, created_at}) as BadgeContent's activity rows under a title. */
@Composable
private fun eventList(title: String, empty: String, events: List<JSONObject>, nav: NavHostController) {
    SectionTitle(title)
    if (events.isEmpty()) EmptyText(empty)
    else GroupCard {
        events.forEachIndexed { index, event ->
            val user = event.optJSONObject("user") ?: JSONObject()
            SectionRow(isLast = index == events.lastIndex, onClick = ResourceLinkOpener(nav, user, 1)) { BadgeContent(user, event, 0)(this) }
        }
    }
}

/**
 * The week card of home/extras: the week's trainings, the streak, the points and today's
 * attendance, after which onCheckedIn reloads the extras.
 */
@Composable
fun StreakCard(extras: JSONObject, onCheckedIn: () -> Unit) {
    val scope = rememberCoroutineScope()
    val checking = remember { mutableStateOf(false) }
    val streak = extras.optJSONObject("streak") ?: return
    val week = streak.optJSONObject("thisWeek") ?: JSONObject()
    StreakSummaryContent(
        week.optIntOrZero("trained"), week.optIntOrZero("goal"), streak, week.optJsonArrayOrEmpty("days").toJsonObjectList(),
        extras.optFlexibleBoolean("checked_in"), scope, { scope.launch { CheckInAction(onCheckedIn, checking).checkIn() } }, extras, checking,
    )
}

/** A club notice pinned to home (home/extras' announcements): its kind, title and text. */
@Composable
fun NotificationCard(notice: JSONObject) {
    Box(Modifier.padding(horizontal = ScreenPadding, vertical = 6.dp)) {
        AppCard(Modifier.fillMaxWidth()) {
            Pill(notificationTypes.toMap()[notice.optStringOrEmpty("kind")] ?: "Aviso", small = true)
            Text(notice.optStringOrEmpty("title"), Modifier.padding(top = 6.dp), fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(notice.optStringOrEmpty("body"), Modifier.padding(top = 2.dp), color = AppColors.Muted, fontSize = 14.sp)
        }
    }
}

/** A number over its label, as the profile's counts show it. */
@Composable
fun MetricValue(value: String, label: String) = StatColumn(value, label, null)

/** An icon before its text. */
@Composable
fun IconStat(icon: String, text: String) = iconLabel(icon, text)

/** A line of small text, muted unless given a colour, semibold when strong. Nothing in the app shows one yet. */
@JvmName("Caption")
@Composable
fun Caption(text: String, strong: Boolean = false, color: Color = AppColors.Muted) =
    Text(text, color = color, fontSize = 12.5.sp, fontWeight = if (strong) FontWeight.SemiBold else FontWeight.Normal)

/**
 * The row that ActionDispatchLambda's kind 3 restarts: a list, a callback that takes one of its
 * items and an action. Nothing in the code says what the items are or how they look, and no file
 * calls it, so it draws nothing.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun OwnedItemsRow(items: List<*>, onSelect: Function1<*, *>, onAction: () -> Unit) {}
