/*
 * After a 1.5 second pause, marks notifications read on the server when any loaded item is unread,
 * then resets the shown count.
 */
package app.screens2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import org.json.JSONObject

class UnreadNotificationsMarker(
    private val owner: LoadController<List<JSONObject>>
) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing is done until the list has loaded.
        val currentItems = owner.resultState.value ?: return
        val hasUnreadNotifications = currentItems.any { notification ->
            jsonInt(notification, "read") == 0
        }

        if (hasUnreadNotifications) {
            delay(1500)
            // A failed request is ignored and the count is still reset.
            runCatching { ApiService.postWithoutBody("notifications/read") }
            CurrentUser.notificationCount.value = 0
        }
    }
}
