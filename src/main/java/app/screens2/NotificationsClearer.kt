/*
 * Marks all notifications read, ignoring a failed request, resets the unread count to 0, and then
 * reloads the owner's list.
 */
package app.screens2

import kotlinx.coroutines.CoroutineScope

class NotificationsClearer(
    private val owner: LoadController<*>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        runCatching { ApiService.postWithoutBody("notifications/read") }
        CurrentUser.notificationCount.value = 0
        owner.load()
    }
}
