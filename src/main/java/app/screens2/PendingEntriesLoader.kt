/*
 * Non-admins get an empty list and no network call is made. Admins get the pending array, turned
 * into JSON objects.
 */
package app.screens2

import org.json.JSONObject

// Guards on SessionRepository.isAdmin() before fetching the pending admin entries.
internal class PendingEntriesLoader {
    internal suspend operator fun invoke(): List<JSONObject> =
        if (!SessionRepository.isAdmin) {
            emptyList()
        } else {
            toJsonObjectList(
                ApiService.instance.getJsonArray("admin/entries?status=pending")
            )
        }
}
