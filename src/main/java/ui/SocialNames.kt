/*
 * The parts SocialScreens' screens hand to the runtime and the kit: the post screen's list and
 * actions, the story viewer's page, the saved list, and the restart blocks that run a screen again
 * when its state changes.
 */
package ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.screens2.ComposableDispatcher
import app.screens2.CoroutineTask
import app.screens2.noSavedPostsItem
import app.screens2.KindedComposableAction
import app.screens2.LoadController
import app.screens2.PostCard
import app.screens2.StateSetterAction
import app.screens2.StoryPage
import app.screens2.StoryReply
import app.screens2.UserListBuilder
import app.screens2.invokeComposable
import app.screens2.optFlexibleBoolean
import app.screens2.optIntOrZero
import app.social.SocialScreens
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** UserRow's trailing slot when the caller leaves it out. */
object UserRowDefaults {
    val emptyTrailing: Function2<Composer, Int, Unit> = object : Function2<Composer, Int, Unit> {
        override fun invoke(composer: Composer, changed: Int) = Unit
    }
}

/** Sends the comment or reply through SubmitCommentCoroutine (CoroutineTask's kind 0). */
typealias SendCommentAction = CoroutineTask

/** Restarts StoryViewer (KindedComposableAction) and UserRow (ComposableDispatcher's kind 0). */
typealias StoryViewerRestartLambda = KindedComposableAction
typealias UserRowRestartLambda = ComposableDispatcher

/** Clears the state (the reply target): StateSetterAction's storing of null. */
@Suppress("UNUSED_PARAMETER")
fun StateClearAction(kind: Int, state: MutableState<*>) = StateSetterAction(24, state)

/**
 * The post screen's list: the post, "Comentarios (n)" and its comments as PostItemRenderer rows, or
 * the empty state (UserListBuilder's kind 1; replyTo is the comment being answered).
 */
@Suppress("UNCHECKED_CAST")
fun PostDetailContent(comments: LoadController<*>, post: LoadController<*>, nav: NavHostController, scope: CoroutineScope, replyTo: MutableState<*>) =
    UserListBuilder(comments, post, nav, scope, replyTo as MutableState<String>)

/** The story viewer's page for the story shown now (StoryPage), with the reply to it (StoryReply). */
class StoryViewerContent(
    private val story: JSONObject,
    private val stories: ArrayList<JSONObject>,
    private val groups: List<*>,
    private val onClose: () -> Any?,
    private val storyIndex: MutableState<Any?>,
    private val groupIndex: MutableState<Any?>,
    private val progress: MutableState<Any?>,
    private val user: JSONObject?,
) : (Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) = invokeComposable(composer, changed) {
        // Others' stories take a reply under the page (the club's cards, whose author id is 0, none).
        Column(Modifier.fillMaxSize().background(Color.Black)) {
            Box(Modifier.weight(1f)) {
                StoryPage(story, stories, groups, { onClose() }, storyIndex as MutableState<Int>, groupIndex as MutableState<Int>, progress as MutableState<Float>, user)
            }
            if (!story.optFlexibleBoolean("mine") && (user?.optIntOrZero("id") ?: 0) > 0) StoryReply(story.optIntOrZero("id"))
        }
    }
}

/** The saved posts (kind 1), given to LoadStateContent as its content. */
class SavedPostsContent(private val nav: NavHostController, private val kind: Int) : (Any?, Composer, Int) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(posts: Any?, composer: Composer, changed: Int) = invokeComposable(composer, changed) {
        val saved = posts as List<JSONObject>
        androidx.compose.foundation.lazy.LazyColumn(contentPadding = androidx.compose.foundation.layout.PaddingValues(bottom = 24.dp)) {
            if (saved.isEmpty()) item(content = noSavedPostsItem)
            items(saved, { "s" + it.optIntOrZero("id") }) { PostCard(it, nav) }
        }
    }
}

/** Restarts SocialScreens' screens that take only nav: ComposableInvoker's kinds 4 search, 5 saved, 6 news. */
typealias NavRestartLambda = app.screens2.ComposableInvoker

/** Restarts PostScreen: IdScreenContent's kind 2. */
typealias PostScreenRestartLambda = app.screens2.IdScreenContent
