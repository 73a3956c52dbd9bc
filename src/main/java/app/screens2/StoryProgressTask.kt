/*
 * Plays one story for a fixed five seconds and then hands control to advanceStory.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import app.social.SocialScreens.Companion.advanceStory
import kotlinx.coroutines.delay
import org.json.JSONObject
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

// Marks a story that is not the user's own as viewed, then advances the progress
// each tick and moves on once it is full.
internal class StoryProgressTask(
    private val story: JSONObject,
    private val progress: MutableState<Any?>,
    private val stories: ArrayList<JSONObject>,
    private val groups: List<*>,
    private val onClose: Function0<*>,
    private val storyIndex: MutableState<Any?>,
    private val groupIndex: MutableState<Any?>,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val duration = 5000L
        // There are 5000 / 50 = 100 ticks, each adding 0.01 to progress, which ends at exactly
        // 1.0.
        val tick = 50L
        var elapsed = 0L

        // Only stories with a positive id that are not the user's own are reported as viewed. A
        // failed report is ignored so playback goes on.
        if (!story.optFlexibleBoolean("mine") && story.optIntOrZero("id") > 0) {
            try {
                ApiService.instance.postWithoutBody("stories/${story.optIntOrZero("id")}/view")
            } catch (_: Throwable) {
            }
        }

        while (elapsed < duration) {
            delay(tick)
            elapsed += tick
            progress.value = elapsed.toFloat() / duration.toFloat()
        }
        // Runs only once the full duration has passed. If the coroutine is cancelled during a
        // delay, it never runs.
        advanceStory(stories, groups, onClose, storyIndex, groupIndex)
    }
}
