/*
 * Compose UI tests for direct messages, unsending, live replies, store orders, notifications,
 * polls, unread badges and date headers in a chat. ClubHarness's club() registers an owner and a
 * member and activates the member, keeping the member's id for the message paths and the checks on
 * server.db. shortcut clicks the single node with a given content description, and chatWithLuis
 * uses it to open the thread with the member. Tests seed messages, polls or rows through the API
 * or straight into server.db, then sign in and check both the screen and the stored rows.
 */
package app.screens2

import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.longClick
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** A club whose owner is Ana, with Luis an active member; the app signs in as one of them. */
abstract class ClubHarness : AppHarness() {
    lateinit var owner: Member
    lateinit var luis: Member
    /**
     * Stays 0 until club() sets it from the registration.
     */
    var luisId = 0

    override fun club() {
        owner = Member().apply { register("Ana Ruiz", "ana") }
        luis = Member()
        luisId = luis.register("Luis Gil", "luis").optInt("id")
        owner.send("PUT", "admin/users/$luisId", JSONObject().put("status", "active"))
    }

    /**
     * onNodeWithContentDescription needs exactly one matching node, so a missing or duplicated
     * description makes the click fail.
     */
    fun shortcut(name: String) = compose.onNodeWithContentDescription(name).performClick()
}

/** Inbox, chat, notifications and polls (jobs §10). */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class InboxJobsTest : ClubHarness() {
    private fun chatWithLuis() {
        shortcut("Mensajes")
        waitFor("Luis Gil")
        tap("Luis Gil")
        waitFor("@luis")
    }

    /** A text field in a dialog keeps Robolectric busy on screens wider than 320 dp (robolectric#8460). */
    @Test
    @Config(qualifiers = "w320dp-h800dp")
    fun newMessageToAMemberFoundInTheComposer() {
        signIn("ana")
        shortcut("Mensajes")
        waitFor("Sin conversaciones todavía")
        tap("Nuevo")
        type("Buscar miembro", "lu")
        waitFor("Luis Gil")
        tap("Luis Gil")
        waitFor("Empieza la conversación")
        // The message is typed padded with spaces, and the stored text is expected trimmed.
        compose.onNode(hasSetTextAction()).performTextInput("  ¿Entrenas mañana?  ")
        shortcut("Enviar")
        waitFor("¿Entrenas mañana?")
        val sent = server.db.messages.rows.single()
        assertEquals(listOf(luisId, "¿Entrenas mañana?"), listOf(sent.optInt("to_id"), sent.optString("text")))
    }

    @Test
    fun ownMessageIsUnsentFromItsMenu() {
        owner.send("POST", "messages/$luisId", JSONObject().put("text", "Mensaje equivocado"))
        signIn("ana")
        chatWithLuis()
        waitFor("Mensaje equivocado")
        compose.onNodeWithText("Mensaje equivocado").performTouchInput { longClick() }
        waitFor("Deshacer envío")
        tap("Deshacer envío")
        waitFor("Mensaje eliminado")
        // Unsending keeps the row and sets its deleted flag.
        assertTrue(server.db.messages.rows.single().optBoolean("deleted"))
    }

    @Test
    fun othersMessagesCannotBeUnsent() {
        // Path id 1 is the owner, registered first.
        luis.send("POST", "messages/1", JSONObject().put("text", "Hola Ana"))
        signIn("ana")
        chatWithLuis()
        waitFor("Hola Ana")
        compose.onNodeWithText("Hola Ana").performTouchInput { longClick() }
        compose.waitForIdle()
        // A long press on a message the owner did not send must offer no unsend action.
        assertTrue("Deshacer envío" !in texts())
    }

    @Test
    fun replyArrivesWhileTheChatIsOpen() {
        owner.send("POST", "messages/$luisId", JSONObject().put("text", "¿Vienes hoy?"))
        signIn("ana")
        chatWithLuis()
        waitFor("¿Vienes hoy?")
        luis.send("POST", "messages/1", JSONObject().put("text", "Sí, a las 7"))
        // The member's reply must show in the open chat with no further action by the owner.
        waitFor("Sí, a las 7")
    }

    @Test
    fun anOrderReachesTheStoreAsAMessage() {
        luis.send("POST", "store/orders", JSONObject().put("product_id", 1).put("size", "M").put("qty", 2).put("phone", "555"))
        signIn("ana")
        chatWithLuis()
        // The member's store order reaches the owner's chat as one message line with its size and
        // quantity.
        waitFor("🛍️ Playera del club · talla M · x2")
    }

    @Test
    fun notificationsAreMarkedReadAndOpenTheirPage() {
        owner.send("POST", "admin/polls", JSONObject().put("question", "¿Clase el domingo?").put("options", "Sí\nNo"))
        signIn("luis")
        // The test waits for a '2' text to appear before opening notifications, and for it to
        // disappear once all are marked read.
        waitFor("2")
        shortcut("Notificaciones")
        waitFor("Nuevas")
        tap("Marcar todo como leído")
        waitFor("Anteriores")
        compose.waitUntil(10_000) { "2" !in texts() }
        // Every notification row for the member must end with read set to 1.
        assertTrue(server.db.notifications.rows.filter { it.optInt("user_id") == luisId }.all { it.optInt("read") == 1 })
        tap("Nueva encuesta: ¿Clase el domingo?")
        waitFor("Encuestas")
    }

    @Test
    fun pollVoteShowsTheShares() {
        owner.send("POST", "admin/polls", JSONObject().put("question", "¿Clase el domingo?").put("options", "Sí\nNo"))
        owner.send("POST", "polls/2/vote", JSONObject().put("options", JSONArray().put(2)))
        signIn("luis")
        shortcut("Notificaciones")
        waitFor("Nueva encuesta: ¿Clase el domingo?")
        tap("Nueva encuesta: ¿Clase el domingo?")
        waitFor("¿Clase el domingo?")
        // No percentages show before the member has voted.
        assertTrue(texts().none { it.endsWith("%") })
        tap("Sí")
        // With the owner's vote on the second option and the member's on the first, each option
        // has one of two votes, so '50%' must appear twice.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("50%").fetchSemanticsNodes().size == 2 }
        val vote = server.db.votes.rows.single { it.optInt("user_id") == luisId }
        assertEquals(listOf(2, 1), listOf(vote.optInt("poll_id"), vote.optInt("option_id")))
    }

    @Test
    fun inboxShowsTheUnreadCountUntilTheChatIsOpened() {
        owner.send("POST", "messages/$luisId", JSONObject().put("text", "¿Vienes hoy?"))
        luis.send("POST", "messages/1", JSONObject().put("text", "Sí"))
        luis.send("POST", "messages/1", JSONObject().put("text", "A las 7"))
        signIn("ana")
        shortcut("Mensajes")
        waitFor("A las 7")
        // The two unread messages from the member show as a '2'; opening the chat marks every
        // message to the owner as read.
        waitFor("2")
        tap("Luis Gil")
        waitFor("@luis")
        assertTrue(server.db.messages.rows.filter { it.optInt("to_id") == 1 }.all { it.optBoolean("read") })
    }

    @Test
    fun badgesFollowTheServerWhileTheAppIsOpen() {
        // The badge is a '1' text under the Mensajes shortcut; it is looked up in the unmerged
        // tree, where a merged child is still its own node.
        val badge = hasText("1") and hasAnyAncestor(hasContentDescription("Mensajes"))
        signIn("ana")
        compose.waitForIdle()
        assertTrue(compose.onAllNodes(badge, useUnmergedTree = true).fetchSemanticsNodes().isEmpty())
        luis.send("POST", "messages/1", JSONObject().put("text", "¿Entrenamos?"))
        // Moving the Compose clock 20 s forward lets time-driven refreshes run without real
        // waiting, so the badge can follow the server.
        compose.mainClock.advanceTimeBy(20_000)
        compose.waitUntil(10_000) { compose.onAllNodes(badge, useUnmergedTree = true).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun chatThreadOpensEachDayWithItsDate() {
        // A message inserted with a fixed past timestamp and one sent now must each get a date
        // header, written as formatDate gives it.
        server.db.messages.add(JSONObject().put("from_id", luisId).put("to_id", 1).put("text", "¿Mañana pierna?").put("kind", "text")
            .put("read", false).put("deleted", false).put("created_at", "2025-03-04 18:30:00"))
        owner.send("POST", "messages/$luisId", JSONObject().put("text", "Hoy sí"))
        signIn("ana")
        chatWithLuis()
        waitFor("Hoy sí")
        waitFor(formatDate("2025-03-04 18:30:00"))
        waitFor(formatDate(stubs.now()))
    }
}
