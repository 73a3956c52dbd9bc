/*
 * Renders one lazy-list row from items[index], choosing one of four layouts by the fixed variant.
 * Each item is cast to JSONObject, and handler is cast to a different type per layout:
 * NavHostController for 0 and 1, an (Int) -> Unit callback for 2, and a MutableState for every
 * other value. A mismatch between variant and the handler or item types fails with a
 * ClassCastException while composing. Click lambdas go through remember, so recomposition reuses
 * them until their keys change.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import org.json.JSONObject

/**
 * The renderer is stateless apart from its constructor arguments; the same instance serves every
 * index, so items must stay aligned with the list's item count.
 */
internal class ListItemRenderer(
    private val items: List<Any?>,
    private val handler: Any?,
    private val variant: Int,
) : ItemContentRenderer {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        when (variant) {
            0 -> {
                // Variant 0 delegates the whole card to RoutineItemCard with the nav controller.
                RoutineItemCard(items[index] as JSONObject, handler as NavHostController)
            }

            1 -> {
                val event = items[index] as JSONObject
                // The author may be missing; every lookup below then falls back to null or an
                // empty string, so the card still renders.
                val author = event.optJsonObjectOrNull("author")
                val nav = handler as NavHostController
                // This is a fixed 250 dp card, which suits a horizontal strip; the click builds a
                // ResourceLinkOpener from nav and the event with 22, remembered per nav and
                // event pair.
                Row(
                    modifier = Modifier
                        .width(250.dp)
                        .clip(RoundedCornerShape(16.dp))
                        .background(AppColors.NOTICE_BG)
                        .border(1.dp, AppColors.BORDER, RoundedCornerShape(16.dp))
                        .clickable(onClick = remember(nav, event) { ResourceLinkOpener(nav, event, 22) })
                        .padding(horizontal = 12.dp, vertical = 10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // With no author, avatar is null and name becomes "", so ProfileCard is drawn
                    // at size 34 without data.
                    val avatarUrl = author?.optStringOrEmpty("avatar")
                    val authorName = author?.optStringOrEmpty("name")
                    ProfileCard(avatarUrl, authorName ?: "", 34)
                    Column(Modifier.weight(1f)) {
                        // Only the first word of the name is shown: "Ana Ruiz" becomes "Ana", and
                        // a name without a space is kept whole.
                        val fullName = author?.optStringOrEmpty("name") ?: ""
                        Text(
                            text = fullName.substringBefore(' '),
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Bold,
                        )
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(5.dp),
                            verticalAlignment = Alignment.Top,
                        ) {
                            // Unknown kinds fall back to the trophy icon.
                            val icon = storyKinds[event.optStringOrEmpty("kind")]?.first ?: "trophy"
                            // The icon comes from the first element of the storyKinds entry for
                            // the event's kind.
                            NamedIcon(icon, 13, AppColors.NEON, Modifier.padding(top = 2.dp))
                            // Newlines become spaces and the text is cut to 54 characters, so an
                            // 80 character story shows only its first 54; maxLines and the
                            // ellipsis then cover narrow widths.
                            Text(
                                text = event.optStringOrEmpty("text").replace("\n", " ").take(54),
                                color = AppColors.NEON,
                                fontSize = 13.sp,
                                lineHeight = 17.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 2,
                            )
                        }
                    }
                }
            }

            2 -> {
                val entry = items[index] as JSONObject
                // Entries flagged "mine" produce no content at all, leaving an empty slot at this
                // index.
                if (!entry.optBooleanOrFalse("mine")) {
                    val user = entry.optJSONObject("user")
                    // isClub is true only when a user object exists and isRadicalUser accepts
                    // it; the badge then shows "RADICAL" in place of the first name.
                    val isClub = user != null && isRadicalUser(user)
                    val title = if (isClub) "RADICAL" else (user?.optStringOrEmpty("name")
                        ?: "").substringBefore(' ')
                    val stories = entry.optJsonArrayOrEmpty("stories").toJsonObjectList()
                    // The result is true if any story has kind "pr"; an empty or missing stories
                    // array gives false.
                    val containsPr = stories.any { story ->
                        story.optStringOrEmpty("kind") == "pr"
                    }
                    val avatarUrl = user?.optStringOrEmpty("avatar")
                    val authorName = user?.optStringOrEmpty("name") ?: ""
                    // A missing "seen" flag counts as false, so such entries are labelled "new".
                    val label = if (entry.optBooleanOrFalse("seen")) "seen" else "new"
                    val onOpen = handler as (Int) -> Unit
                    // OpenStoryAction wraps the callback with this row's index and 1, and is rebuilt
                    // only when the index or callback changes.
                    val handlerLambda = remember(index, onOpen) { OpenStoryAction(onOpen, index, 1) }
                    StoryBubble(title, avatarUrl, authorName, isClub, label, false, containsPr, handlerLambda)
                }
            }

            else -> {
                // In the fallback layout the handler is a MutableState, and a tap passes the item
                // and that state to JsonStateSetter with 5.
                val item = items[index] as JSONObject
                val state = handler as MutableState<*>
                Column(
                    modifier = Modifier
                        .width(74.dp)
                        .clickable(onClick = remember(item) { JsonStateSetter(item, state, 5) }::invoke),
                    verticalArrangement = Arrangement.spacedBy(4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The 52 dp circle shows the item's "icon" string as 24 sp text, not as an
                    // image.
                    Box(
                        modifier = Modifier
                            .size(52.dp)
                            .clip(CircleShape)
                            .background(AppColors.BG3)
                            .border(1.5.dp, Color(0x66FF5A1F), CircleShape),
                        contentAlignment = Alignment.Center,
                    ) {
                        Text(text = item.optStringOrEmpty("icon"), fontSize = 24.sp)
                    }
                    // The name is centered under the circle and wraps to at most two lines in the
                    // 74 dp column.
                    Text(
                        text = item.optStringOrEmpty("name"),
                        color = AppColors.NEON,
                        fontSize = 10.5.sp,
                        textAlign = TextAlign.Center,
                        lineHeight = 12.sp,
                        maxLines = 2,
                    )
                }
            }
        }
    }
}
