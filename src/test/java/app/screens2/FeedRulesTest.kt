/*
 * Calls the feed's paging and reaction functions directly with Compose state holders, not through
 * the UI. Each test gets a fresh StubServer with one registered account and one post, and
 * ApiService is connected to it. settle polls a condition every 10 ms and fails through
 * withTimeout's cancellation after 10 s.
 */
package app.screens2

import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

/** The feed's paging and reaction rules, through the app's HTTP code against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class FeedRulesTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start().useIt()
        connectApi(RuntimeEnvironment.getApplication())
        runBlocking {
            // RegisterAction is built from the form's state values and then invoked at once
            // through the trailing ().
            RegisterAction(
                mutableStateOf(true), mutableStateOf("Ana Ruiz"), mutableStateOf("ana@club.example"), mutableStateOf("ana"),
                mutableStateOf("secreto123"), mutableStateOf("F"), mutableStateOf(""),
            )()
            ApiService.postJson("posts", JSONObject().put("text", "Primero"))
        }
    }

    @After
    fun stop() = server.stop()

    private suspend fun settle(done: () -> Boolean) = kotlinx.coroutines.withTimeout(10_000) {
        while (!done()) kotlinx.coroutines.delay(10)
    }

    @Test
    fun pagingStopsAtTheEndUntilARefresh() = runBlocking {
        val list = mutableStateListOf<JSONObject>()
        val cursor = mutableStateOf<String?>(null)
        val ended = mutableStateOf(false)
        val loading = mutableStateOf(false)
        // A call whose last argument is true starts from an empty cursor; with one post on the
        // server, the first page is also the end.
        loadNextPage(this, cursor, ended, list, loading, true)
        settle { !loading.value }
        assertEquals(true, ended.value)
        ApiService.postJson("posts", JSONObject().put("text", "Segundo"))
        // With ended set, a call whose last argument is false loads nothing, so the new post stays
        // out of the list.
        loadNextPage(this, cursor, ended, list, loading, false)
        assertEquals(listOf("Primero"), list.map { it.optString("text") })
        loadNextPage(this, cursor, ended, list, loading, true)
        settle { !loading.value }
        // The refreshing call replaces the list, newest first.
        assertEquals(listOf("Segundo", "Primero"), list.map { it.optString("text") })
    }

    @Test
    fun aRefusedReactionGoesBack() = runBlocking {
        val reaction = mutableStateOf("muscle")
        val counts = mutableStateOf(mapOf("muscle" to 1))
        // Post 999 does not exist on the server, so the request is refused.
        toggleReaction(this, reaction, 999, counts, "fire")
        // The new reaction shows at once, before the server answers, and settle then waits for it
        // to be undone.
        assertEquals("fire", reaction.value)
        settle { reaction.value != "fire" }
        assertEquals("muscle", reaction.value)
        // The counts come back to their values from before the toggle.
        assertEquals(mapOf("muscle" to 1), counts.value)
    }
}
