/*
 * Deletes the given announcement through the admin endpoint, addressed by its "id".
 */
package app.screens2

import org.json.JSONObject

class DeleteAnnouncement(private val announcement: JSONObject) {
  suspend operator fun invoke() {
    ApiService.deleteJson(
      "admin/announcements/${announcement.optIntOrZero("id")}",
    )
  }
}
