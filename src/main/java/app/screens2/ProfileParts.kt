/*
 * The profile screen's smaller parts: the password form, follow lists, cards for the
 * week, weights, workouts, PRs, highlights, badges and seasons, and the share and follow actions.
 */
package app.screens2

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

/** The password form of FormDialogContent, whose third state is the saving flag. */
@Suppress("UNCHECKED_CAST")
@Composable
fun ChangePasswordForm(
    scope: CoroutineScope, onClose: () -> Unit, current: MutableState<String>, newPassword: MutableState<String>, saving: MutableState<Boolean>,
) = Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
    FormDialogContent(scope, onClose, current, newPassword, saving as MutableState<Any?>, 1)(this)
}

/** Followers or followed members of a profile: SocialScreenContent's list block; a row opens that member's profile. */
@Composable
fun FollowList(users: LoadController<List<JSONObject>>, kind: String, onClose: () -> Unit, nav: NavHostController) {
    SocialScreenContent(users, kind, onClose, nav)(null)
}

/** The week's training card of a profile: thisWeek's days, the streak and its records. */
@Composable
fun StreakCard(thisWeek: JSONObject?, streak: JSONObject, days: List<JSONObject>) = WeekStatsLambda(1, thisWeek, streak, days)()

@Composable
fun WeightChart(weights: List<Double>, change: Double, entries: List<JSONObject>) = WeightSummary(ArrayList(weights), change, entries)()

/** The one body weight logged so far, with its date. */
@Composable
fun WeightSingle(entries: List<JSONObject>) {
    val entry = entries.first()
    Column {
        Text("PESO CORPORAL", color = AppColors.Muted, fontSize = 12.5.sp)
        Text(formatNumber(entry.dbl("weight")) + " kg", fontSize = 32.sp, fontWeight = FontWeight.Bold)
        Text(formatDate(entry.str("date")), color = AppColors.Muted, fontSize = 12.5.sp)
    }
}

/** A logged workout: its title, date and sets. */
@Composable
fun WorkoutCard(workout: JSONObject) = SectionContent(workout, 8)()

/** A PR of the history list, as a row of the history card. */
@Composable
fun PrHistoryRow(entry: JSONObject) = SectionRow(isLast = false) { with(StatsItemRenderer(entry, 0)) { ActRow() } }

/** A highlighted post of the profile: its picture or kind icon in a ring, and what it records. */
@Composable
fun FeaturedItem(item: JSONObject) {
    val meta = item.optJSONObject("meta")
    Column(Modifier.width(72.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        Box(
            Modifier.size(64.dp).clip(CircleShape).background(AppColors.Card),
            contentAlignment = Alignment.Center,
        ) {
            if (item.str("media").isNotBlank() && item.str("media_type") != "video") RemoteImage(item.str("media"), Modifier.fillMaxSize())
            else AppIcon(if (item.str("kind") == "pr") "trophy" else "star", 26.dp, AppColors.Accent)
        }
        Text(
            if (meta != null && meta.str("exercise").isNotBlank()) meta.str("exercise") else item.str("text"),
            Modifier.padding(top = 5.dp), color = AppColors.Muted, fontSize = 11.5.sp, maxLines = 1,
            overflow = TextOverflow.Ellipsis, textAlign = TextAlign.Center,
        )
    }
}

/** A badge's detail: the catalog entry, and the member's award of it when earned. */
@Composable
fun BadgeDetail(detail: JSONObject, owned: JSONObject?) = Column { BadgeContent(detail, owned, 1)(this) }

/** The season running now, with its leaders. */
@Composable
fun CurrentSeasonCard(current: JSONObject, nav: NavHostController) = ScreenContentLambda(3, current, nav).Content()

/** A finished season and its champions. */
@Composable
fun ChampionsCard(entry: JSONObject) = SectionContent(entry, 9)()

/** The profile's address on the club's site. */
fun profileLink(userId: Int): String = absoluteUrl("/u/$userId").orEmpty()

fun shareProfile(context: Context, profile: JSONObject) =
    shareText(context, profile.str("name") + " (@" + profile.str("username") + ") · " + profileLink(profile.int("id")), "Compartir perfil")

fun shareProfileLink(context: Context, userId: Int) = shareText(context, profileLink(userId), "Compartir perfil")

fun copyProfileLink(context: Context, userId: Int) = copyLink(context, "perfil", profileLink(userId))

/** Puts a link on the clipboard and says so. */
fun copyLink(context: Context, label: String, link: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(label, link))
    setStatus("Enlace copiado", false)
}

/** Hands text to the system's share sheet, under title. */
fun shareText(context: Context, text: String, title: String) {
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    context.startActivity(Intent.createChooser(send, title).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}

/** The profile's "Seguir" button: ActionLaunchers' follow kind, which launches FollowStatusLoader. */
fun toggleFollow(scope: CoroutineScope, userId: Int, isFollowing: MutableState<Boolean>, followerCount: MutableState<Int>) {
    ActionLaunchers(scope, userId, isFollowing, followerCount).invoke()
}

/**
 * Follows or unfollows at once on screen, then asks the server; the server's count replaces the
 * local one, and a failure puts both back.
 */
class FollowStatusLoader(
    private val userId: Int, private val isFollowing: MutableState<Boolean>, private val followerCount: MutableState<Int>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val was = isFollowing.value
        isFollowing.value = !was
        followerCount.value += if (was) -1 else 1
        try {
            val result = ApiService.post("users/$userId/follow", jsonOf("following" to !was))
            followerCount.value = result.optInt("followers", followerCount.value)
        } catch (e: AppException) {
            isFollowing.value = was
            followerCount.value += if (was) 1 else -1
            setStatus(e.message.orEmpty(), true)
        }
    }
}
