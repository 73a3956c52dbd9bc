/*
 * Reads the current query after a short wait, fetches the matching users and writes them into
 * usersState, leaving out the signed-in user. Any failure in the request or in parsing yields an
 * empty list.
 */
package app.screens2

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import org.json.JSONObject

class UserSearchCoroutine(val queryState: MutableState<String>, val usersState: MutableState<List<JSONObject>>) {
suspend fun load() {
        // Pequeño debounce: espera a que el usuario deje de teclear.
        delay(200)
        val query = queryState.value
        val results = runCatching {
            val arr = ApiService.getJsonArray("users?q=${Uri.encode(query)}")
            arr.toObjectList()
        }.getOrDefault(emptyList())
        usersState.value = results.filter { it.safeInt("id") != CurrentUser.userId }
}
}
