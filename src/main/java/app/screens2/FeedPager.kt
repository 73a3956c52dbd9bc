/*
 * Loads one page of the feed into the shared list, either replacing the list on refresh or
 * appending the entries after the stored cursor. The server's next value becomes the new cursor.
 * The loading flag is cleared after success or after a caught exception.
 */
package app.screens2

import android.net.Uri
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

class FeedPager(private val refresh: Boolean, private val items: SnapshotStateList<JSONObject>, private val cursorState: MutableState<String?>, private val hasMoreState: MutableState<Boolean>, private val loadingState: MutableState<Boolean>) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            val path = if (!refresh) {
                // With no cursor, the first page is requested. Otherwise the cursor is URL-encoded
                // into the before parameter.
                if (cursorState.value != null) "feed?before=" + Uri.encode(cursorState.value) else "feed"
            } else {
                "feed"
            }
            val response: JSONObject = ApiClient.getJsonObject(path)
            // Clearing happens only after the request succeeds, so a failed refresh keeps the old
            // items.
            if (refresh) items.clear()
            items.addAll(toJsonObjectList(response.optJsonArrayOrEmpty("items")))
            // A JSON null next becomes a Kotlin null. Any other value is kept as the string
            // cursor.
            var next: String? = if (response.isNull("next")) null else response.optStringOrEmpty("next")
            cursorState.value = next
            // hasMoreState becomes true exactly when no cursor remains, so a null next gives true.
            hasMoreState.value = cursorState.value == null
        } catch (t: Exception) {
            // A caught exception sets hasMoreState to true and leaves the cursor unchanged.
            hasMoreState.value = true
        }
        loadingState.value = false
    }
}
