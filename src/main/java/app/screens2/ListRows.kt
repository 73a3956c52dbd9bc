/*
 * The pieces ListItemRenderer's rows use: the row interface, the story bubble of the stories strip
 * and its click, the event kinds' icons, and the names its callers give the shared ones.
 */
package app.screens2

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

/** One row of a lazy list, drawn for its index. */
interface ItemContentRenderer {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int)
}

/** Draws row index of items with the renderer of the given variant. */
@Composable
internal fun LazyItemScope.ListItemRenderer(items: List<Any?>, handler: Any?, variant: Int, index: Int) =
    ListItemRenderer(items, handler, variant).invoke(this, index)

@Composable
fun NamedIcon(name: String, size: Number, color: Color = AppColors.Text, modifier: Modifier = Modifier) =
    app.social.NamedIcon(name, size, color, modifier)

fun isRadicalUser(user: JSONObject): Boolean = isGymProfile(user)

/** Event kind -> (icon, label) of the club's activity strip. */
val storyKinds: Map<String, Pair<String, String>> = mapOf(
    "pr" to ("trophy" to "PR"),
    "challenge" to ("bolt" to "Reto"),
    "badge" to ("star" to "Insignia"),
    "streak" to ("flame" to "Racha"),
    "workout" to ("dumbbell" to "Entreno"),
    "story" to ("camera" to "Historia"),
)

/** Opens the stories at index. */
class OpenStoryAction(private val open: (Int) -> Unit, private val index: Int, @Suppress("UNUSED_PARAMETER") kind: Int) : () -> Unit {
    override fun invoke() = open(index)
}

/**
 * A bubble of the stories strip: the avatar in a ring that is bright while there is something new,
 * a PR mark when a story is a PR, and the title below.
 */
@Composable
fun StoryBubble(
    title: String, avatarUrl: String?, name: String, isClub: Boolean, state: String, @Suppress("UNUSED_PARAMETER") mine: Boolean,
    hasPr: Boolean, onClick: () -> Unit,
) {
    Column(
        Modifier.width(68.dp).clickable(onClick = onClick),
        verticalArrangement = Arrangement.spacedBy(5.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            Modifier.size(64.dp).border(2.5.dp, if (state == "new") AccentColor else BorderColor, CircleShape).padding(4.dp),
            contentAlignment = Alignment.Center,
        ) {
            if (isClub) AppIcon("flame", 28.dp, AccentColor) else showAvatar(avatarUrl, name, 56.dp)
            if (hasPr) {
                Text(
                    "PR", Modifier.align(Alignment.BottomEnd), color = Color.White, fontSize = 9.sp, fontWeight = FontWeight.Black,
                )
            }
        }
        Text(title, color = TextPrimary, fontSize = 11.5.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
    }
}
