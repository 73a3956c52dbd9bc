/*
 * Fetches the admin announcements array and returns it as a list of JSON objects.
 */
package app.screens2

import org.json.JSONObject

suspend fun AnnouncementsLoader(): List<JSONObject> = ApiService.instance.getJsonArray("admin/announcements").toJsonObjectList()
