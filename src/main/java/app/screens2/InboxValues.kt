/*
 * The notification styles that Java reads as InboxScreens.notificationStyles.
 */
package app.screens2

object InboxScreens {
    @JvmField
    val notificationStyles = app.screens2.notificationStyles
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
