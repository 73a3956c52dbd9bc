/*
 * Renders one of eight Compose bodies chosen by an integer case, casting the untyped receiver and
 * the two captured arguments to the types that case expects. Most cases draw rows from JSON
 * records: run results, chats, ranking entries and summary lists. The others fill a loading
 * container, emit chips, overlay a placeholder on an inner field, or list sheet items. Each case
 * relies on callers passing matching types, since a mismatch fails with a ClassCastException at
 * the cast. Every index other than 0 to 7 falls through to the sheet-item body.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import java.util.ArrayList
import org.json.JSONObject
import app.compose.Material3
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.navigation.NavHostController
import androidx.compose.ui.Alignment

/**
 * Composable content shared by several screens; [caseIndex] selects the body,
 * [firstArg] and [secondArg] are the values that body captures.
 */
class ScreenContentLambda2(
    val caseIndex: Int,
    val firstArg: Any?,
    val secondArg: Any?
)
{
    /**
     * Must run in a composable context; only cases 0 and 5 read receiver, so the other cases
     * accept any value there, including null.
     */
    @Composable
    operator fun invoke(receiver: Any?)
    {
        // caseIndex is a val, so one instance always renders the same body across recompositions.
        when(caseIndex)
        {
            0 ->
            {
                val data = receiver as JSONObject
                val controller = firstArg as LoadController<*>
                val onChange = secondArg as Function1<Any?, Unit>
                // Keying remember on all three objects rebuilds the content lambda only when the
                // controller, callback or data instance changes.
                val content = remember(controller, onChange, data) { LazyListContent(controller, data, onChange) }
                LazyColumn(contentPadding = PaddingValues(16.dp, 16.dp, 16.dp, 16.dp), verticalArrangement = Arrangement.spacedBy(10.dp), content = content)
            }
            1 ->
            {
                val runs = firstArg as ArrayList<*>
                runs.forEachIndexed { index, it ->
                    val run = it as JSONObject
                    // Every row but the last gets a bottom line: with three runs, indexes 0 and 1
                    // draw the divider and index 2 does not.
                    Row(modifier = Modifier.fillMaxWidth().then(if(index != runs.lastIndex) Modifier.withBottomLine() else Modifier).padding(14.dp, 12.dp), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f, true)) {
                            // secondArg is the unit string that formatResult combines with the
                            // run's numeric result.
                            Text(formatResult(secondArg as String, run.readDouble("result")), fontWeight = FontWeight.SemiBold)
                            // The subtitle starts with the date, then appends the video marker and
                            // then the note, each only when isBlank returns false for that
                            // field.
                            Text(
                                formatDate(run.readString("created_at"))
                                    + (if(run.readString("video").isBlank()) "" else " \u00b7 con video")
                                    + (if(run.readString("note").isBlank()) "" else " \u00b7 " + run.readString("note")),
                                color = TextSecondary, fontSize = 12.5.sp
                            )
                        }
                        // The status sits outside the weighted column, so the text column takes
                        // whatever width remains.
                        ReviewStatus(run.readString("status"), run.readString("review_note"))
                    }
                }
            }
            2 ->
            {
                // The container has a fixed 200dp height, and a case-0 CardContentLambda is built
                // and invoked inside it.
                LoadContainer(firstArg as LoadController<*>, Modifier.fillMaxWidth().height(200.dp)) {
                    CardContentLambda(secondArg as NavHostController, 0)()
                }
            }
            3 ->
            {
                // The chip renderer runs once per string, in list order; an empty list emits
                // nothing.
                val chip = secondArg as @Composable (String) -> Unit
                (firstArg as ArrayList<String>).forEach { chip(it) }
            }
            4 ->
            {
                val chats = firstArg as List<*>
                chats.forEachIndexed { index, it ->
                    val chat = it as JSONObject
                    // Chats without a user are skipped but still count toward lastIndex, so if the
                    // final chat has no user, the last drawn row keeps its divider.
                    val user = chat.readObject("user") ?: return@forEachIndexed
                    val last = chat.optJSONObject("last")
                    // This flag drives the preview's color and weight and whether the count badge
                    // appears.
                    val unread = chat.readInt("unread") > 0
                    val nav = secondArg as NavHostController
                    // Keying on nav and user keeps one click action per chat across
                    // recompositions.
                    val onClick = remember(nav, user) { ScreenActions(nav, user, 10) }
                    Row(modifier = Modifier.fillMaxWidth().then(if(index == chats.lastIndex) Modifier else Modifier.withBottomLine()).clickable(onClick = onClick).padding(14.dp, 12.dp), horizontalArrangement = Arrangement.spacedBy(13.dp), verticalAlignment = Alignment.CenterVertically) {
                        Avatar(user.readString("avatar"), user.readString("name"), 52)
                        Column(Modifier.weight(1f, true)) {
                            Text(user.readString("name"), fontWeight = FontWeight.SemiBold)
                            // Own messages get a prefix, and the text goes through take with
                            // 60; with no last message the preview is just an empty string.
                            Text(
                                (if(last != null && last.readBoolean("from_me")) "T\u00fa: " else "") + (last?.readString("text") ?: "").take(60),
                                color = if(unread) TextPrimary else TextSecondary, fontSize = 13.5.sp,
                                fontWeight = if(unread) FontWeight.SemiBold else FontWeight.Normal,
                                overflow = TextOverflow.Ellipsis, softWrap = false, maxLines = 1
                            )
                        }
                        Column(verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.End) {
                            Text(formatDate(last?.readString("created_at")), color = TextSecondary, fontSize = 12.5.sp)
                            // The badge is a 19dp circle showing the raw unread count, drawn only
                            // while the chat is unread.
                            if(unread) Box(modifier = Modifier.size(19.dp, 19.dp).clip(CircleShape).background(BadgeColor).padding(horizontal = 6.dp), contentAlignment = Alignment.Center) { Material3.text(chat.readInt("unread").toString(), color = Color.White.value.toLong(), fontSize = 11.sp, fontWeight = FontWeight.Bold) }
                        }
                    }
                }
            }
            5 ->
            {
                val inner = receiver as @Composable () -> Unit
                Box(Modifier, contentAlignment = Alignment.TopStart) {
                    // The placeholder shows only while the firstArg text is empty; inner is drawn
                    // after it in the same Box, so it sits on top.
                    if((firstArg as String).isEmpty()) Text(secondArg as String, color = PlaceholderText, fontSize = 16.sp)
                    inner()
                }
            }
            6 ->
            {
                (firstArg as ArrayList<JSONObject>).forEach { entry ->
                    // Each ranking entry becomes a clipped, bordered pill holding position,
                    // avatar, name and result.
                    Row(modifier = Modifier.clip(CircleShape).background(Color(0xAA000000)).border(1.dp, Color(0x14FFFFFF), CircleShape).padding(start = 5.dp, top = 4.dp, end = 9.dp, bottom = 4.dp), horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
                        Text("#" + entry.readInt("position"), fontSize = 12.sp)
                        Avatar(entry.readString("avatar"), entry.readString("name"), 20)
                        Text(entry.readString("name").substringBefore(' '), fontSize = 12.sp)
                        // The unit comes from the "unit" field of the secondArg object and is
                        // shared by every entry.
                        Text(formatResult((secondArg as JSONObject).readString("unit"), entry.readDouble("result")), color = AccentText, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                    }
                }
            }
            7 ->
            {
                Column {
                    val summary = firstArg as JSONObject
                    val nav = secondArg as NavHostController
                    // The "recent" and "activity" arrays are converted to object lists and stacked
                    // in one column, recent first.
                    RecentList(summary.readArray("recent").toObjectList(), nav)
                    ActivityList(summary.readArray("activity").toObjectList(), nav)
                }
            }
            else ->
            {
                Column {
                    val items = firstArg as List<*>
                    items.forEachIndexed { index, it ->
                        val item = it as SheetItem
                        val callback = secondArg as Function0<Unit>
                        // The click handler is remembered per callback and item, so each row keeps
                        // the same handler while both are unchanged.
                        val onClick = remember(callback, item) { FollowUpClick(18, callback, item) }
                        Row(modifier = Modifier.fillMaxWidth().then(if(index == items.lastIndex) Modifier else Modifier.withBottomLine()).clickable(onClick = onClick).padding(4.dp, 15.dp), horizontalArrangement = Arrangement.spacedBy(14.dp), verticalAlignment = Alignment.CenterVertically) {
                            // Highlighted items use HighlightText for both the icon tint and the
                            // label; all others use TextPrimary.
                            app.social.SocialComponents.tintedIcon(item.icon, 20.dp, if(item.highlighted) HighlightText else TextPrimary)
                            Text(item.label, color = if(item.highlighted) HighlightText else TextPrimary, fontSize = 15.5.sp, fontWeight = FontWeight.Medium)
                        }
                    }
                }
            }
        }
    }
}
