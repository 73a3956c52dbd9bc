/*
 * Names the feed, post and story files call for things that exist under other names: the screen
 * host (the nav controller), route arguments, the comment-row actions, the post row and the
 * tasks they launch.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject
import kotlin.coroutines.Continuation

fun NavHostController.goBack() = popBackStack()

/** The {id} argument of a route. */
fun routeArg(entry: NavBackStackEntry): Int = getEntryId(entry)

/** A click action numbered kind + 29 in NavigationAction (3 polls, 11 saved, ...). */
fun ControllerAction(nav: NavHostController, kind: Int): () -> Unit = { NavigationAction(nav, kind + 29).invoke() }

/** A feed row: the post card, taken off its list when deleted. */
@Composable
fun PostItem(post: JSONObject, nav: NavHostController, onRemove: Function0<*>) = PostCard(post, nav, onRemoved = onRemove)

// The comment row's actions (PostItemRenderer): the comment id, the comments' controller.
fun togglePin(scope: CoroutineScope, commentId: Int, comments: LoadController<*>) {
    CommentAction(scope, comments, commentId, 0).invoke()
}

fun deleteComment(scope: CoroutineScope, commentId: Int, comments: LoadController<*>) {
    CommentAction(scope, comments, commentId, 1).invoke()
}

fun toggleLike(liked: MutableState<Boolean>, likes: MutableState<Int>, scope: CoroutineScope, commentId: Int) {
    ToggleLaunchAction(scope, liked, likes, commentId).invoke()
}

fun openProfile(nav: NavHostController, item: JSONObject) {
    RouteNavigation(nav, item.optIntOrZero("user_id"), 0).invoke()
}

/** The story group the viewer shows over the home screen, with the groups it can move through. */
val openStory = mutableStateOf<Pair<List<JSONObject>, Int>?>(null)

/** Opens the story viewer at this group of the stories row. */
fun openStories(group: JSONObject) {
    val groups = storyGroups.value
    openStory.value = groups to groups.indexOf(group).coerceAtLeast(0)
}

/** The groups of the stories row, as last loaded. */
val storyGroups = mutableStateOf<List<JSONObject>>(emptyList())

/** Deletes a post, then runs onDeleted, which takes it off the list it shows in. */
class DeletePostCoroutine(private val postId: Int, private val onDeleted: () -> Any?, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            ApiService.deleteJson("posts/$postId")
            setStatus("Publicación eliminada", false)
            onDeleted()
        } catch (e: AppException) {
            setStatus(e.message ?: "", true)
        }
    }
}

/** The gym's news: its announcements, as posts. */
@Suppress("UNUSED_PARAMETER")
class LoadNewsFeed(arity: Int, completion: Continuation<*>?) : suspend () -> ArrayList<JSONObject> {
    override suspend fun invoke() = ApiService.getJsonArray("news").toJsonObjectList()
}
