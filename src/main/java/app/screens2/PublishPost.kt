/*
 * Publishes either a story or a post as a multipart upload, reports the outcome as a status and
 * clears the posting flag. storyState picks the target: true sends only the caption to stories,
 * while false sends text, location and visibility to posts. Both attach the selected media under
 * the media field.
 */
package app.screens2

import android.net.Uri
import androidx.compose.runtime.MutableState
import java.util.Collections
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

class PublishPost(private val nav: androidx.navigation.NavHostController, private val storyState: MutableState<Boolean>, private val captionState: MutableState<String>, private val mediaState: MutableState<Uri?>, private val locationState: MutableState<String>, private val followersOnlyState: MutableState<Boolean>, private val postingState: MutableState<Boolean>, completion: Continuation<*>? = null) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(coroutineScope: CoroutineScope) {
        try {
            if (storyState.value) {
                ApiClient.uploadMultipart("POST", "stories", Collections.singletonMap("caption", captionState.value), "media", mediaState.value)
            } else {
                val caption = captionState.value
                val location = locationState.value
                // A true followersOnlyState limits the post to followers, and false makes it visible
                // to all.
                val visibility = if (followersOnlyState.value) "followers" else "all"
                ApiClient.uploadMultipart("POST", "posts", mapOf(Pair("text", caption), Pair("location", location), Pair("visibility", visibility)), "media", mediaState.value)
            }
            setStatus("\u00a1Publicado!", false)
            // Going back happens only after a successful upload, because a failure jumps straight
            // to the catch.
            nav.goBack()
        } catch (ae: AppException) {
            // Only AppException is caught here, and a null message shows an empty error status.
            setStatus(ae.message ?: "", true)
        }
        // Runs after success or a caught AppException, so the posting indicator resets in both
        // cases. Other exceptions skip this line.
        postingState.value = false
    }
}
