/*
 * A suspend action that posts a new announcement to "admin/announcements". It reads the form's
 * state holders at the moment it runs, and sends the two flags as the strings "1" or "0".
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

internal class SendAnnouncementLambda(
    val kind: MutableState<String>,
    val title: MutableState<String>,
    val body: MutableState<String>,
    val pinned: MutableState<Boolean>,
    val inStory: MutableState<Boolean>,
    completion: Continuation<*>? = null,
) : suspend () -> Unit {
    override suspend operator fun invoke() {
        ApiClient.postJson(
            "admin/announcements",
            jsonOf(
                "kind" to kind.value,
                "title" to title.value,
                "body" to body.value,
                "pinned" to if (pinned.value) "1" else "0",
                "in_story" to if (inStory.value) "1" else "0",
            ),
        )
    }
}
