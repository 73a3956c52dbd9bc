/*
 * The query is trimmed before the length check and before the request, so " a " counts as one
 * character and clears the results.
 */
package app.screens2

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Searches users by the trimmed query after a short delay; queries shorter than two characters clear the results.
internal class UserSearchTask(
    private val queryState: MutableState<String>,
    private val resultState: MutableState<List<JSONObject>>
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    constructor(queryState: MutableState<*>, resultState: MutableState<*>, completion: Continuation<*>?) :
        this(queryState as MutableState<String>, resultState as MutableState<List<JSONObject>>)

    override suspend fun invoke(scope: CoroutineScope) {
        if (queryState.value.trim().length < 2) {
            resultState.value = emptyList()
        } else {
            // Waits 300 ms before the request. The delay can be cancelled, so a caller that
            // cancels this run on each keystroke sends only the last query.
            delay(300L)
            resultState.value = try {
                // Uri.encode keeps spaces and characters like & from breaking the query string.
                toJsonObjectList(
                    ApiService.instance.getJsonArray("users?q=" + Uri.encode(queryState.value.trim()))
                )
            } catch (_: Throwable) {
                // Any failure shows as no results, not as an error.
                emptyList<JSONObject>()
            }
        }
    }
}
