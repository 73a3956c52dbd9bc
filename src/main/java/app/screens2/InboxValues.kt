/*
 * The inbox screens' members that other files call through the object InboxScreens: the
 * notification styles Java reads, the screens and the notification row, and the chat's fetch.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import org.json.JSONObject

object InboxScreens {
    @JvmField
    val notificationStyles = app.screens2.notificationStyles

    /** What Java reads to have these values initialised. */
    @JvmField
    val defaults = app.screens2.notificationStyles

    @JvmStatic
    @Composable
    fun NotificationItem(item: JSONObject, isLast: Boolean, nav: NavHostController) = app.screens2.NotificationItem(item, isLast, nav)

    // The screens ComposableInvoker draws.
    @JvmStatic @Composable fun MessagesScreen(nav: NavHostController) = app.screens2.MessagesScreen(nav)
    @JvmStatic @Composable fun SurveysScreen(nav: NavHostController) = app.screens2.SurveysScreen(nav)
    @JvmStatic @Composable fun NotificationsScreen(nav: NavHostController) = app.screens2.NotificationsScreen(nav)
    @JvmStatic @Composable fun StoreScreen(nav: NavHostController) = app.screens2.StoreScreen(nav)
    @JvmStatic @Composable fun OrdersScreen(nav: NavHostController) = app.screens2.OrdersScreen(nav)

    suspend fun fetchMessages(conversationId: Int, conversation: MutableState<JSONObject?>) =
        app.screens2.fetchMessages(conversationId, conversation)
}

// Notification type -> (icon name, color kind)
internal val notificationStyles: Map<String, Pair<String, String>> = mapOf(
    "like" to ("heart" to "orange"),
    "comment" to ("comment" to "orange"),
    "follow" to ("user" to "orange"),
    "message" to ("send" to "orange"),
    "pr" to ("trophy" to "orange"),
    "pr_pending" to ("clock" to "amber"),
    "pr_rejected" to ("x" to "red"),
    "streak" to ("flame" to "orange"),
    "ranking" to ("trophy" to "orange"),
    "announcement" to ("megaphone" to "orange"),
    "routine" to ("dumbbell" to "orange"),
    "order" to ("bag" to "orange"),
    "order_status" to ("bag" to "green"),
    "badge" to ("star" to "orange"),
    "approved" to ("check" to "green"),
    "pending" to ("clock" to "amber"),
    "entry_pending" to ("clock" to "amber"),
    "report" to ("flag" to "red"),
    "tag" to ("at" to ""),
    "season" to ("flame" to "orange"),
    "poll" to ("chart" to "orange"),
    "points" to ("star" to "orange"),
)

/** Opens the profile of user (ResourceLinkOpener mode 1). */
fun openUserProfile(nav: NavHostController, user: JSONObject?) = ResourceLinkOpener(nav, user, 1).invoke()
