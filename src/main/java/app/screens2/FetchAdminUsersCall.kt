/*
 * Fetches the admin user list as JSON objects; errors reach the caller uncaught.
 */
package app.screens2

import org.json.JSONObject

suspend fun fetchAdminUsersCall(): List<JSONObject> {
  val array = ApiService.getJsonArray("admin/users")
  return toJsonObjectList(array)
}
