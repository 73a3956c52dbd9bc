/*
 * Renders one composable body picked by kind, casting items and value to the types that kind
 * needs. For the navigation kinds, the route argument is read from the back stack entry and passed
 * with the nav controller to the destination screen. For stories, value is an index into the JSON
 * list, and the avatar shows the story group's first media or a fallback icon, with the name
 * below.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import org.json.JSONObject
import social.PostCommentsScreen

// kind 0 and 1 render navigation destinations; any other kind renders one story avatar of a lazy row.
class StoryItemContent(val items: Any, val kind: Int) {
    @Composable
    operator fun invoke(scope: Any, value: Any) {
        when (kind) {
            // Kind 0 and kind 1 both need value to be a NavBackStackEntry and items to be a
            // NavHostController, or the casts throw.
            0 -> challengeDetail(routeArg(value as NavBackStackEntry), items as NavHostController)
            1 -> PostCommentsScreen(routeArg(value as NavBackStackEntry), items as NavHostController)
            else -> (items as List<JSONObject>)[value as Int].let { story ->
            val onClick = remember(story) { { openStories(story) } }
            // Three nested circles draw the ring: 69dp grey, 64dp background and 58dp surface. The
            // grey ring is therefore (69-64)/2 = 2.5dp wide, with a 3dp gap inside it.
            Column(Modifier.width(68.dp).clickable(onClick = onClick), verticalArrangement = Arrangement.spacedBy(5.dp), horizontalAlignment = Alignment.CenterHorizontally) { Box(Modifier.size(69.dp).background(Color(0xFF3A3A42), CircleShape), contentAlignment = Alignment.Center) { Box(Modifier.size(64.dp).clip(CircleShape).background(AppColors.background), contentAlignment = Alignment.Center) { Box(Modifier.size(58.dp).clip(CircleShape).background(AppColors.surface), contentAlignment = Alignment.Center) {
            // If the stories array is missing or empty, first is null and the star icon is drawn.
            val first = story.optJsonArrayOrEmpty("stories").toJsonObjectList().firstOrNull()
            // Only a media_type of exactly "image" loads the remote picture, so any other type
            // falls back to the star.
            if (first != null && first.optStringOrEmpty("media_type") == "image") remoteImage(first.optStringOrEmpty("media"), Modifier.size(58.dp))
            else AppIcons.icon("star", 24, AppColors.error)
        } } }; Text(story.optStringOrEmpty("name"), fontSize = 11.5.sp, overflow = TextOverflow.Ellipsis, maxLines = 1) }
            }
        }
    }
}
