/*
 * UI tests for the home feed, posts, comments, stories, search, news and the share and copy
 * actions, with a few run in a 320dp window. club() seeds an owner, an activated member who logs
 * in and posts one text, and a story by the member written straight into server.db. Each test
 * signs in as one of them, acts through Compose nodes found by text or content description, then
 * waits for the server rows, the started intent or the clipboard to change. Requests run
 * asynchronously, so checks on server.db sit inside waitUntil or after a wait for a confirmation
 * text.
 */
package app.screens2

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.performScrollToIndex
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Home, feed, posts, comments and stories in a club whose owner is Ana and whose member is Luis. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FeedJobsTest : AppHarness() {
    private lateinit var ana: Member
    private lateinit var luis: Member

    override fun club() {
        ana = Member().apply { register("Ana Ruiz", "ana") }
        luis = Member()
        val id = luis.register("Luis Gil", "luis").optInt("id")
        ana.send("PUT", "admin/users/$id", JSONObject().put("status", "active"))
        // The member logs in before posting, and the tests on deleting, editing and turning
        // comments off rely on him being the post's author.
        luis.send("POST", "auth/login", JSONObject().put("email", "luis").put("password", "secreta123"))
        luis.send("POST", "posts", JSONObject().put("text", "Sentadilla 100 kg hoy"))
        // The story skips the API and goes straight into the table with no viewers, so the view
        // test can compare the viewers array with exactly one id.
        server.db.stories.add(JSONObject().put("user_id", id).put("media", "").put("media_type", "image").put("caption", "Día de pierna")
            .put("viewers", org.json.JSONArray()).put("created_at", stubs.now()))
    }

    /** The viewer's state is static, as in the app; a test that leaves a story open closes it for the next. */
    @After
    fun closeStory() {
        openStory.value = null
    }

    private fun openPost() {
        waitFor("Sentadilla 100 kg hoy")
        // Tapping the post's text opens its detail screen, titled 'Publicación'.
        tap("Sentadilla 100 kg hoy")
        waitFor("Publicación")
    }

    @Test
    fun homeShowsTheFeedAndTakesAReaction() {
        signIn("ana")
        waitFor("Sentadilla 100 kg hoy")
        compose.onNodeWithContentDescription("Reaccionar").performClick()
        // The reaction is sent asynchronously, so the test polls until the post's reactions object
        // has one key.
        compose.waitUntil(10_000) { server.db.posts.rows.single().getJSONObject("reactions").length() == 1 }
        // Reactions are keyed by user id as a string, and the first user row is the owner, who
        // registered first.
        assertEquals("fire", server.db.posts.rows.single().getJSONObject("reactions").optString(server.db.users.rows.first().optInt("id").toString()))
    }

    @Test
    fun savePostForLater() {
        signIn("ana")
        waitFor("Sentadilla 100 kg hoy")
        compose.onNodeWithContentDescription("Guardar").performClick()
        compose.waitUntil(10_000) { server.db.posts.rows.single().getJSONObject("saved").length() == 1 }
        // Once the post is saved, the same button's description turns into 'Quitar de guardados'.
        compose.onNodeWithContentDescription("Quitar de guardados").assertExists()
    }

    @Test
    fun commentOnAPostFromTheFeed() {
        signIn("ana")
        openPost()
        waitFor("Sé el primero en comentar.")
        type("Publicación", "¡Bien ahí!")
        // The send control is taken as the last clickable node on screen.
        compose.onAllNodes(hasClickAction()).onLast().performClick()
        compose.waitUntil(10_000) { server.db.comments.rows.isNotEmpty() }
        assertEquals("¡Bien ahí!", server.db.comments.rows.single().optString("text"))
        // A posted comment shows a 'Responder' action under it.
        waitFor("Responder")
    }

    /** The viewer holds the reply's text field; see InboxJobsTest on text fields in dialogs. */
    @Test
    @Config(qualifiers = "w320dp-h800dp")
    fun storyOpensFromTheRowAndCountsTheView() {
        signIn("ana")
        waitFor("Luis")
        tap("Luis")
        waitFor("Día de pierna")
        val anaId = server.db.users.rows.first().optInt("id")
        // Opening the story must add exactly the owner's id to its viewers.
        compose.waitUntil(10_000) { server.db.stories.rows.single().getJSONArray("viewers").toString() == "[$anaId]" }
    }

    @Test
    fun publishAPostFromTheTab() {
        signIn("ana")
        compose.onNodeWithContentDescription("Publicar").performClick()
        type("¿Qué entrenaste hoy?", "Peso muerto 140")
        tap("Publicar")
        waitFor("¡Publicado!")
        waitFor("Inicio")
        // Rows stay in insertion order, so the new post follows the seeded one.
        assertEquals(listOf("Sentadilla 100 kg hoy", "Peso muerto 140"), server.db.posts.rows.map { it.optString("text") })
    }

    @Test
    fun searchFindsAMember() {
        signIn("ana")
        compose.onNodeWithContentDescription("Buscar").performClick()
        type("Buscar", "Lu")
        waitFor("@luis")
        tap("Luis Gil")
        // Opening the found profile must leave no node with the text 'Buscar' on screen.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Buscar").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun newsShowsTheClubsAnnouncements() {
        ana.send("POST", "admin/announcements", JSONObject().put("kind", "notice").put("title", "Clase especial").put("body", "Sábado 9 am"))
        signIn("luis")
        compose.onNodeWithContentDescription("Noticias").performClick()
        waitFor("Avisos, promociones y novedades oficiales del gimnasio.")
        // The announcement's title and body appear as one text joined by a newline.
        waitFor("Clase especial\nSábado 9 am")
    }

    @Test
    fun authorDeletesAPost() {
        signIn("luis")
        waitFor("Sentadilla 100 kg hoy")
        compose.onNodeWithContentDescription("Opciones").performClick()
        tap("Eliminar publicación")
        waitFor("Publicación eliminada")
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Sentadilla 100 kg hoy").fetchSemanticsNodes().isEmpty() }
        // The post must leave both the screen and the table.
        assertEquals(0, server.db.posts.rows.size)
    }

    @Test
    fun replyGoesUnderTheComment() {
        val post = server.db.posts.rows.single().optInt("id")
        val first = ana.send("POST", "posts/$post/comments", JSONObject().put("text", "¡Fuerte!")).optInt("id")
        signIn("luis")
        openPost()
        waitFor("¡Fuerte!")
        tap("Responder")
        waitFor("Respondiendo a Ana Ruiz")
        type("Publicación", "Gracias")
        compose.onAllNodes(hasClickAction()).onLast().performClick()
        compose.waitUntil(10_000) { server.db.comments.rows.size == 2 }
        // The reply is stored with the first comment's id as its parent.
        assertEquals(first, server.db.comments.rows.last().optInt("parent_id"))
    }

    @Test
    fun authorTurnsCommentsOff() {
        signIn("luis")
        openPost()
        waitFor("Sé el primero en comentar.")
        // The options button is waited for separately, since it can appear after the
        // empty-comments text.
        compose.waitUntil(10_000) { compose.onAllNodesWithContentDescription("Opciones").fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription("Opciones").performClick()
        tap("Desactivar comentarios")
        waitFor("Comentarios desactivados")
        assertEquals(true, server.db.posts.rows.single().optBoolean("no_comments"))
    }

    @Test
    fun feedPagesOnAsItScrolls() {
        // Twelve more posts make thirteen in all; 'Entreno 12', the newest, shows first and the
        // seeded post comes last.
        repeat(12) { luis.send("POST", "posts", JSONObject().put("text", "Entreno ${it + 1}")) }
        signIn("ana")
        waitFor("Entreno 12")
        val feed = compose.onAllNodes(hasScrollToIndexAction()).onFirst()
        feed.performScrollToIndex(14)
        // Scrolling past the first page makes the feed load more until it holds all 13 posts, and
        // only then can the seeded post be reached.
        compose.waitUntil(10_000) { feedItems.size == 13 }
        feed.performScrollToIndex(16)
        waitFor("Sentadilla 100 kg hoy")
    }

    @Test
    fun aStoryNeedsItsPhotoOrVideo() {
        signIn("ana")
        compose.onNodeWithContentDescription("Publicar").performClick()
        tap("Historia")
        type("Texto de la historia", "Hoy toca pierna")
        tap("Publicar historia")
        waitFor("Agrega una foto o video")
        // Without a photo or video the story is refused, so no row carries its caption.
        assertEquals(0, server.db.stories.rows.count { it.optString("caption") == "Hoy toca pierna" })
    }

    @Test
    fun pinnedNoticeShowsOnHome() {
        ana.send("POST", "admin/announcements", JSONObject().put("kind", "schedule").put("title", "Horario de feriado")
            .put("body", "El lunes abrimos de 8 a 14 h").put("pinned", true))
        signIn("luis")
        waitFor("Horario de feriado")
        waitFor("El lunes abrimos de 8 a 14 h")
        waitFor("Horario")
    }

    @Test
    fun attendanceFromTheWeekCard() {
        signIn("luis")
        waitFor("+ Asistencia de hoy")
        // While the server works, the button takes no second tap.
        synchronized(server.db) {
            tap("+ Asistencia de hoy")
            // Holding the server.db lock keeps the tapped request from finishing, so the button
            // must already be disabled while the lock is held.
            compose.onNodeWithText("+ Asistencia de hoy").assertIsNotEnabled()
        }
        waitFor("Asististe hoy")
        // User id 2 is the member, registered second; a second accepted tap would leave two rows.
        assertEquals(1, server.db.checkins.rows.count { it.optInt("user_id") == 2 })
    }

    @Test
    fun shareAPostFromItsMenu() {
        signIn("ana")
        waitFor("Sentadilla 100 kg hoy")
        compose.onNodeWithContentDescription("Opciones").performClick()
        tap("Compartir")
        val post = server.db.posts.rows.single().optInt("id")
        scenario.onActivity { activity ->
            val chooser = shadowOf(activity).nextStartedActivity
            // Sharing starts a chooser whose EXTRA_INTENT holds the send intent carrying the
            // post's link, built from the server's base URL and the post id.
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(server.baseUrl + "/post/$post", send.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun copyAPostsLink() {
        signIn("ana")
        waitFor("Sentadilla 100 kg hoy")
        compose.onNodeWithContentDescription("Opciones").performClick()
        tap("Copiar enlace")
        waitFor("Enlace copiado")
        val post = server.db.posts.rows.single().optInt("id")
        scenario.onActivity { activity ->
            val clipboard = activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            // The copied link is the same base URL and post id as the shared one.
            assertEquals(server.baseUrl + "/post/$post", clipboard.primaryClip!!.getItemAt(0).text.toString())
        }
    }

    @Test
    @Config(qualifiers = "w320dp-h800dp")
    fun authorEditsTheDescription() {
        signIn("luis")
        waitFor("Sentadilla 100 kg hoy")
        compose.onNodeWithContentDescription("Opciones").performClick()
        tap("Editar descripción")
        // The trailing space in the new text is expected to be trimmed before it is stored.
        compose.onNode(hasSetTextAction()).performTextReplacement("Sentadilla 110 kg hoy ")
        tap("Guardar")
        waitFor("Descripción actualizada")
        waitFor("Sentadilla 110 kg hoy")
        assertEquals("Sentadilla 110 kg hoy", server.db.posts.rows.single().optString("text"))
    }

    @Test
    fun ownStoryOpensFromItsTile() {
        ana.upload("stories", mapOf("caption" to "Mi primer día"), "media")
        signIn("ana")
        // Waiting for the member's story tile makes sure the story row has loaded before the
        // owner's own tile is tapped.
        waitFor("Luis")
        tap("Tu historia")
        waitFor("Mi primer día")
    }

    @Test
    @Config(qualifiers = "w320dp-h800dp")
    fun fireReplyToAStoryReachesItsAuthor() {
        signIn("ana")
        waitFor("Luis")
        tap("Luis")
        waitFor("Día de pierna")
        compose.onNodeWithContentDescription("Enviar reacción").performClick()
        compose.waitUntil(10_000) { server.db.messages.rows.isNotEmpty() }
        val reply = server.db.messages.rows.single()
        val luisId = server.db.users.rows.first { it.optString("username") == "luis" }.optInt("id")
        // The fire reaction becomes a direct message to the story's author, of kind story_reply,
        // whose ref carries the story's caption.
        assertEquals(listOf(luisId, "🔥", "story_reply", "Día de pierna"),
            listOf(reply.optInt("to_id"), reply.optString("text"), reply.optString("kind"), reply.getJSONObject("ref").optString("caption")))
    }

    @Test
    fun aTabSwitchReplacesThePreviousTab() {
        signIn("ana")
        waitFor("Sentadilla 100 kg hoy")
        tap("Ranking")
        compose.waitForIdle()
        tap("Retos")
        compose.waitForIdle()
        // One back press after two tab switches must return to the feed, not to Ranking, so each
        // switch replaces the tab before it.
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        waitFor("Sentadilla 100 kg hoy")
    }
}
