/*
 * The names ScreenContentLambda2's bodies give to pieces the app holds elsewhere: the chat row's
 * click (ResourceLinkOpener's mode 10 opens the chat with the row's member), a sheet row (a
 * MenuItem, highlighted when it is the dangerous one), the two lists of the activity screen, and
 * the card of its loading box.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import org.json.JSONObject

typealias ScreenActions = ResourceLinkOpener

typealias SheetItem = MenuItem

val MenuItem.highlighted: Boolean get() = danger

@Composable
fun RecentList(events: List<JSONObject>, nav: NavHostController) = RecentAchievements(events, nav)

@Composable
fun ActivityList(events: List<JSONObject>, nav: NavHostController) = FriendsFeed(events, nav)

/**
 * The card that ScreenContentLambda2's case 2 draws once its controller has loaded. Nothing in the
 * code says what it shows (it is built from the navigator and kind 0 alone, and no other file
 * names it), so it draws nothing.
 */
class CardContentLambda(@Suppress("unused") private val nav: NavHostController, @Suppress("unused") private val kind: Int) {
    @Composable
    operator fun invoke() {}
}
