/*
 * The home screen, the first after sign-in: the stories row, the membership banner, the club's
 * pinned notices, the week's streak card with the attendance button, the polls waiting for a vote and
 * the feed, which pages on as it scrolls (CollectLambda) and reloads on entry or a pull (SyncLambda).
 * A story tile, the user's own "Tu historia" among them, opens the story viewer over the screen.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import app.social.SocialScreens
import kotlinx.coroutines.CoroutineScope

/**
 * The paging state (cursor, ended, loading) is kept in remembered states. SyncLambda,
 * CollectLambda and the pull's loadNextPage call all receive the same three states, together with
 * feedItems, so they share one paging position.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
@Suppress("UNCHECKED_CAST")
fun HomeScreen(nav: NavHostController) {
    val scope = rememberCoroutineScope()
    val cursor = remember { mutableStateOf<String?>(null) }
    val ended = remember { mutableStateOf(false) }
    val loading = remember { mutableStateOf(false) }
    val refreshing = remember { mutableStateOf(false) }
    // Besides filling its own fetch state, the stories fetch copies its result into storyGroups.
    val stories = rememberFetchState { FetchStories()().also { storyGroups.value = it } }
    val extras = rememberFetchState { HomeExtrasLoader() }
    val banner = rememberFetchState { BannerFetchCoroutine()() }
    val list = rememberLazyListState()
    // Worked example: with 20 items in the list, nearEnd is true once the last visible index
    // reaches 17. With nothing visible, lastOrNull gives 0, so an empty list (0 >= -3) counts as
    // near the end. derivedStateOf lets readers recompose only when the boolean flips.
    val nearEnd = remember { derivedStateOf { (list.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0) >= list.layoutInfo.totalItemsCount - 3 } }
    // The Unit key makes SyncLambda run once, when the screen enters composition.
    LaunchedEffect(Unit, SyncLambda(scope, cursor, ended, feedItems, loading, null) as suspend CoroutineScope.() -> Unit)
    // The keys restart CollectLambda when nearEnd flips or the feed's size changes. So when a page
    // arrives while the end is still in view, the effect runs again.
    LaunchedEffect(nearEnd.value, feedItems.size, CollectLambda(feedItems, nearEnd, scope, cursor, ended, loading, null) as suspend CoroutineScope.() -> Unit)
    // This is the only place that clears refreshing: it happens when loading becomes false.
    LaunchedEffect(loading.value) { if (!loading.value) refreshing.value = false }
    // A pull sets refreshing, reloads stories and extras, and calls loadNextPage with true as its
    // last argument.
    PullToRefreshBox(refreshing.value, onRefresh = {
        refreshing.value = true
        stories.reload()
        extras.reload()
        loadNextPage(scope, cursor, ended, feedItems, loading, true)
    }, Modifier.fillMaxSize()) {
        LazyColumn(Modifier.fillMaxSize(), list, PaddingValues(bottom = 110.dp)) {
            item(key = "stories") {
                LazyRow(Modifier.padding(vertical = 10.dp), contentPadding = PaddingValues(horizontal = ScreenPadding),
                    horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                    val groups = stories.data.value.orEmpty()
                    // open stores the group list and the tapped index in openStory, which the end
                    // of HomeScreen reads to show the story viewer.
                    val open = { index: Int -> openStory.value = groups to index }
                    // The user's own tile first: "Tu historia" opens the own group (which the row's
                    // tiles leave out), or with none the publish screen.
                    item(key = "own") {
                        // indexOfFirst gives -1 when no group has "mine" set to true.
                        ConversationContent.OwnStoryItemContent(groups.indexOfFirst { it.optBooleanOrFalse("mine") }, { nav.navigate("crear") },
                            open, groups, Session.user).invoke(this)
                    }
                    items(groups.size) { ListItemRenderer(groups, open, 2).invoke(this, it) }
                }
            }
            item(key = "banner") {
                val note = banner.data.value
                // The banner shows only once its data has loaded and its "show" flag reads as
                // true.
                if (note != null && note.optFlexibleBoolean("show")) {
                    ContentCard(Modifier.padding(horizontal = ScreenPadding, vertical = 6.dp)) {
                        Text(note.optStringOrEmpty("text"), Modifier.padding(start = 14.dp, end = 14.dp, top = 12.dp), color = TextPrimary, fontSize = 14.sp)
                        linkButton("Ver mi membresía", Modifier.padding(horizontal = 6.dp), NavigationAction(nav, 10)::invoke)
                    }
                }
            }
            item(key = "notices") {
                // Each announcement becomes a NotificationCard, all inside the single "notices"
                // item. Missing extras draw nothing.
                extras.data.value?.optJsonArrayOrEmpty("announcements")?.toJsonObjectList()?.forEach { NotificationCard(it) }
            }
            item(key = "week") {
                val home = extras.data.value
                // The week card appears only when the extras hold a "streak" object. StreakCard's
                // callback reloads the extras.
                if (home != null && home.optJSONObject("streak") != null) {
                    ContentCard(Modifier.padding(horizontal = ScreenPadding, vertical = 6.dp)) {
                        Box(Modifier.padding(16.dp)) { StreakCard(home) { extras.reload() } }
                    }
                }
            }
            item(key = "polls") {
                // Missing extras, or an absent polls_pending, give 0, which hides the poll card.
                val pending = extras.data.value?.optIntOrZero("polls_pending") ?: 0
                if (pending > 0) Box(Modifier.padding(top = 6.dp)) { PollCardItem(nav, pending) }
            }
            // Feed rows are keyed "p" plus the post id, so a post with id 42 gets the key "p42".
            items(feedItems.size, { "p" + feedItems[it].optIntOrZero("id") }) { FeedItemComposable(0, feedItems, nav, feedItems)(this, it) }
            item(key = "end") {
                // The loading indicator takes precedence. The empty state shows only when nothing
                // is loading, the feed is empty and ended is set.
                when {
                    loading.value -> LoadingIndicator()
                    feedItems.isEmpty() && ended.value -> EmptyState("home", "Aún no hay publicaciones", "Comparte tu primer entreno desde Publicar")
                }
            }
        }
    }
    // The viewer is drawn after the PullToRefreshBox, so it appears over the screen whenever
    // openStory holds a value.
    val story = openStory.value
    if (story != null) SocialScreens.StoryViewer(story.first, story.second, nav, StateSetterAction(24, openStory), currentComposer, 0)
}
