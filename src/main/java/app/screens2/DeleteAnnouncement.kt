/*
 * Deletes the given announcement through the admin endpoint, addressed by its "id".
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

class DeleteAnnouncement(private val announcement: JSONObject, completion: Continuation<*>? = null) : suspend () -> Unit {
  override suspend fun invoke() {
    ApiService.deleteJson(
      "admin/announcements/${announcement.optIntOrZero("id")}",
    )
  }
}
