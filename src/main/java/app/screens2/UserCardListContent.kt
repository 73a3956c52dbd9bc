/*
 * Emits rows straight into the caller's column, with the row type chosen by kind. Kinds 0 and 1
 * render every entry as a notification item. Any other kind renders at most five user rows, each
 * with an avatar, a display name and a handle, and each opens that user's profile when tapped.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.screens2.InboxScreens
import org.json.JSONObject

class UserCardListContent(val users: ArrayList<JSONObject>, val navController: NavHostController, val kind: Int) {
    /**
     * In the default branch, the divider flag goes to the last of the first five rows, so with 8
     * users only index 4 gets it. The shown name falls back to the username when full_name is
     * blank.
     */
    @Composable
    operator fun invoke(scope: ColumnScope) { when (kind) {
        // Only the final index gets true, so with 3 users only index 2 is marked last.
        0 -> users.forEachIndexed { index, row -> InboxScreens.NotificationItem(row, index == users.lastIndex, navController) }
        1 -> users.forEachIndexed { index, row -> InboxScreens.NotificationItem(row, index == users.lastIndex, navController) }
        else -> users.take(5).let { list -> list.forEachIndexed { index, row -> val profile = row.optJsonObject("user"); val onClick = remember(navController, profile) { { openUserProfile(navController, profile) } }; SectionRow(isLast = index == list.lastIndex, onClick = onClick) { remoteImage(profile.optStringOrEmpty("profile_photo_url"), Modifier.size(42.dp).clip(CircleShape)); Column { Text(profile.optStringOrEmpty("full_name").ifBlank { profile.optStringOrEmpty("username") }); Text("@${profile.optStringOrEmpty("username")}", color = AppColors.textMuted, fontSize = 11.sp) } } } }
    } }
}
