/*
 * Holds the signed-in user and the unread notification and message counts as Compose state, so UI
 * reading them recomposes when they change. loadCurrentUser fills the user and counters from
 * auth/me, and loadCounters refreshes only the counters. logout tells the server, wipes the cookie
 * jar and clears the user. userId, role and isAdmin are derived from the user on each read, so
 * they reset once it is null.
 */
package app.screens2

import androidx.compose.runtime.mutableStateOf
import org.json.JSONObject

object SessionRepository {
    val userState = mutableStateOf<JSONObject?>(null)
    val notificationCount = mutableStateOf(0)
    val messageCount = mutableStateOf(0)
    val refreshing = mutableStateOf(false)

    /**
     * With no user loaded this reads 0.
     */
    val userId: Int
        get() = user?.optInt("id") ?: 0

    val role: String
        get() = user?.optString("role").orEmpty()

    val user: JSONObject?
        get() = userState.value

    /**
     * After logout the role is empty, so this is false.
     */
    val isAdmin: Boolean
        get() = role == "owner" || role == "admin"

    // Reads the state itself, so a composable that calls it recomposes on sign-in and sign-out.
    fun currentProfile(): JSONObject? = userState.value

    fun currentUser(): JSONObject? = currentProfile()

    fun currentUserId(): Int = userId

    fun isStaff(): Boolean = isAdmin || role == "coach"

    // Callers run it from effects without a catch, so a failed reload keeps the current user.
    suspend fun refresh() {
        runCatching { loadCurrentUser() }
    }

    suspend fun loadCurrentUser() {
        val response = ApiService.getJsonObject("auth/me")
        userState.value = response.optJSONObject("user")
        // When the response has no counters object, the previous counts are kept.
        response.optJSONObject("counters")?.let { counters ->
            notificationCount.value = counters.optInt("notifications")
            messageCount.value = counters.optInt("messages")
        }
    }

    suspend fun loadCounters() {
        val counters = ApiService.getJsonObject("counters")
        notificationCount.value = counters.optInt("notifications")
        messageCount.value = counters.optInt("messages")
    }

    suspend fun logout() {
        // A failed server call is swallowed, so the local cleanup below always runs.
        runCatching { ApiService.postWithoutBody("auth/logout") }
        // Drop the stored cookies both in memory and in the preferences.
        val jar = ApiService.cookieJar
        synchronized(jar) {
            jar.cookies.clear()
            jar.prefs.edit().clear().apply()
        }
        userState.value = null
    }
}

typealias Session = SessionRepository

typealias CurrentUser = SessionRepository

object App {
    // Nothing in the app queues work offline, so there is nothing to send first.
    suspend fun sync(force: Boolean) {}
}
