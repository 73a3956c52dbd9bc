/*
 * What a member row of the admin lists does when it is tapped (UserListItems' kind 1).
 */
package app.common

import org.json.JSONObject

fun interface UserSelectionHandler {
    fun onUserSelected(user: JSONObject)
}
