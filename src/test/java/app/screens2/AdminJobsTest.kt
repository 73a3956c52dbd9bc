/*
 * Drives the admin panel through AppHarness as Ana, the owner, and checks the result both on
 * screen and in the server's database. club() seeds the members over HTTP before the app is
 * launched. Then each test sets up its own data through the Member clients, opens a tab with
 * openAdmin, taps and types through the UI, and waits on server.db until the change lands. Most
 * checks use compose.waitUntil with a 10-second limit, because the app answers the server
 * asynchronously.
 */
package app.screens2

import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeUp
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Ana, the owner, opens the admin panel on [tab]. */
internal fun AppHarness.openAdmin(tab: String) {
    signIn("ana")
    tap("Perfil")
    waitFor("@ana")
    openProfileMenu()
    tap("Panel de administración")
    waitFor("Resumen")
    // The admin tabs sit in a scrollable row, so the first node that can scroll to a child brings
    // the tab's text into composition before the first node with that text is clicked.
    compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(tab))
    compose.onAllNodesWithText(tab)[0].performClick()
}

/**
 * Admin jobs in a club whose owner is Ana, where Luis is an active member and Eva waits for
 * approval. Dialogs with text fields run at 320dp (see ProfileJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h800dp")
class AdminJobsTest : AppHarness() {
    /**
     * Taken from the register answer's "id"; it addresses Luis in admin calls and matches his rows
     * in server.db.
     */
    private var luisId = 0
    private lateinit var ana: Member
    private lateinit var luis: Member

    /**
     * The order matters: Luis must exist before Ana can activate him. His order (product 2, phone
     * 5550101) is what ownerMovesAnOrderOn finds as "Tel. 5550101". Eva only registers, so she is
     * the one pending account the approval and dashboard tests count.
     */
    override fun club() {
        ana = Member().apply { register("Ana Ruiz", "ana") }
        luis = Member()
        luisId = luis.register("Luis Gil", "luis").optInt("id")
        ana.send("PUT", "admin/users/$luisId", JSONObject().put("status", "active"))
        luis.send("POST", "store/orders", JSONObject().put("product_id", 2).put("qty", 1).put("phone", "5550101"))
        Member().register("Eva Sol", "eva")
    }

    /** Scrolls the tab's list (the last scrollable) until a row with [text] is composed. */
    private fun scrollTo(text: String) = compose.waitUntil(10_000) {
        // performScrollToNode throws while no row with the text exists yet, so runCatching turns
        // that into false and waitUntil retries; onLast picks the last scrollable node on screen.
        runCatching { compose.onAllNodes(hasScrollToNodeAction()).onLast().performScrollToNode(hasText(text)) }.isSuccess
    }

    /**
     * Reads the database directly rather than the screen; first() throws if no user has that
     * username.
     */
    private fun user(username: String) = server.db.users.rows.first { it.optString("username") == username }

    @Test
    fun ownerApprovesThePendingMember() {
        openAdmin("Validaciones")
        waitFor("Cuentas por aprobar (1)")
        tap("Aprobar")
        // Checked twice: the database must show Eva active, and every "Aprobar" button must leave
        // the screen.
        compose.waitUntil(10_000) { user("eva").optString("status") == "active" }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Aprobar").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun ownerValidatesAChallengeResult() {
        // The challenge is created and Luis's result of 95 is posted over HTTP, so the
        // Validaciones tab opens with exactly one result waiting.
        val id = ana.send("POST", "admin/challenges", JSONObject().put("title", "Plancha").put("metric", "max_plank")).optInt("id")
        luis.send("POST", "challenges/$id/entries", JSONObject().put("result", 95))
        openAdmin("Validaciones")
        waitFor("Resultados de retos (1)")
        tap("Validar")
        waitFor("Resultado validado")
        // single() also fails if more than one entry exists.
        assertEquals("approved", server.db.entries.rows.single().getString("status"))
    }

    @Test
    fun ownerStartsAndClosesASeason() {
        openAdmin("Temporadas")
        waitFor("Nueva temporada")
        type("Nombre", "Temporada Verano")
        tap("Crear temporada")
        waitFor("Cerrar temporada")
        // currentSeason() holds the season just created, and it turns null once the season is
        // closed.
        assertEquals("Temporada Verano", server.db.currentSeason()?.optString("name"))
        tap("Cerrar temporada")
        compose.waitUntil(10_000) { server.db.currentSeason() == null }
    }

    @Test
    fun ownerPublishesAnAnnouncement() {
        openAdmin("Anuncios")
        tap("+ Nuevo")
        waitFor("Nuevo anuncio")
        type("Título", "Mañana abrimos a las 6:00")
        type("Mensaje", "Horario especial")
        tap("Publicar y avisar")
        compose.waitUntil(10_000) { server.db.announcements.rows.size == 1 }
        assertEquals("Horario especial", server.db.announcements.rows[0].optString("body"))
        waitFor("Mañana abrimos a las 6:00")
        // Publishing also notifies members. Luis must have exactly one notification of type
        // announcement, whose text is the announcement's title and not its body.
        assertEquals(listOf("Mañana abrimos a las 6:00"), server.db.notifications.rows.filter { it.optInt("user_id") == luisId && it.optString("type") == "announcement" }.map { it.optString("text") })
    }

    @Test
    fun ownerCreatesABadge() {
        openAdmin("Insignias")
        tap("+ Nueva")
        waitFor("Nueva insignia")
        type("Nombre", "Madrugador")
        tap("Crear insignia")
        compose.waitUntil(10_000) { server.db.badges.rows.any { it.optString("name") == "Madrugador" } }
        scrollTo("Madrugador")
        // A badge created a moment ago has no holders, so its row reads "0 la tienen".
        waitFor("0 la tienen · ")
    }

    /** Ana creates the badge Madrugador; its id. */
    private fun madrugador() = ana.send("POST", "admin/badges", JSONObject().put("name", "Madrugador").put("icon", "🌅")).optInt("id")

    /** From the Insignias tab, gives Madrugador to Luis. */
    private fun giveMadrugadorToLuis() {
        openAdmin("Insignias")
        scrollTo("Madrugador")
        // The badge's row lies under the bottom bar until the list is scrolled up.
        compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Madrugador"))).performTouchInput { repeat(3) { swipeUp() } }
        tap("Otorgar")
        waitFor("Dar")
        // Every active member has a "Dar"; Luis's is the one on his row.
        val row = compose.onNodeWithText("Luis Gil").fetchSemanticsNode().boundsInRoot
        val buttons = compose.onAllNodesWithText("Dar")
        // Picks the "Dar" button whose vertical centre falls inside Luis's row bounds. If none
        // does, indexOfFirst gives -1 and the indexing throws.
        buttons[buttons.fetchSemanticsNodes().indexOfFirst { it.boundsInRoot.center.y in row.top..row.bottom }].performClick()
    }

    @Test
    fun ownerGrantsABadgeToAMember() {
        madrugador()
        giveMadrugadorToLuis()
        waitFor("Insignia otorgada a Luis Gil")
        assertEquals(luisId, server.db.grants.rows.single().optInt("user_id"))
    }

    @Test
    fun aRefusedGrantShowsTheServersMessage() {
        // Luis already holds the badge before the UI tries to grant it, so the server refuses the
        // grant and the grant count stays at 1.
        ana.send("POST", "admin/badges/${madrugador()}/grant", JSONObject().put("user_id", luisId))
        giveMadrugadorToLuis()
        waitFor("Ya tiene esta insignia")
        waitFor("Dar")
        assertEquals(1, server.db.grants.rows.size)
    }

    @Test
    fun dashboardCountsThePendingAccount() {
        openAdmin("Resumen")
        waitFor("Pendientes")
        waitFor("Activos")
    }

    @Test
    fun ownerCreatesAndFinalizesAChallenge() {
        openAdmin("Retos")
        tap("+ Nuevo reto")
        waitFor("Nuevo reto")
        type("Título", "Reto Prensa 120 kg")
        // While the server works, the button shows it is busy.
        synchronized(server.db) {
            // The tap and the wait for "Crear reto" to vanish both run while the test holds
            // server.db's monitor. The row count is checked only after the block releases it.
            tap("Crear reto")
            compose.waitUntil(5_000) { compose.onAllNodesWithText("Crear reto").fetchSemanticsNodes().isEmpty() }
        }
        compose.waitUntil(10_000) { server.db.challenges.rows.size == 1 }
        waitFor("Reto creado y avisado a todos")
        waitFor("Reto Prensa 120 kg")
        tap("Finalizar")
        compose.waitUntil(10_000) { server.db.challenges.rows[0].optBoolean("finalized") }
    }

    @Test
    fun ownerSavesThePointSettings() {
        openAdmin("Puntos")
        waitFor("Asistencia")
        // The field keeps its old text and performTextInput inserts "7" into it, so the saved
        // value depends on where the cursor sits. For example, before "10" gives "710" or "107".
        val before = server.db.settings.optString("points.attendance")
        type("Asistencia", "7")
        // Scrolls the second scrollable node down 2000 pixels so that "Guardar" is reachable.
        compose.onAllNodes(hasScrollAction())[1].performSemanticsAction(SemanticsActions.ScrollBy) { it(0f, 2000f) }
        tap("Guardar")
        compose.waitUntil(10_000) { server.db.settings.optString("points.attendance") in setOf("7$before", "${before}7") }
        waitFor("Ajustes guardados")
    }

    @Test
    fun ownerMovesAnOrderOn() {
        openAdmin("Tienda")
        waitFor("Tel. 5550101")
        // Index 1 picks the second node with the text "Confirmado". The database stores the status
        // in lower case.
        compose.onAllNodesWithText("Confirmado")[1].performClick()
        compose.waitUntil(10_000) { server.db.orders.rows[0].optString("status") == "confirmado" }
    }

    /** Types into the only text field on screen (the searches have no label). */
    private fun search(text: String) = compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(text)

    /**
     * Waits until no node with the text remains, and fails after 10 seconds.
     */
    private fun gone(text: String) = compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    @Test
    fun ownerFindsBlocksAndActivatesAMember() {
        openAdmin("Miembros")
        waitFor("Eva Sol")
        search("luis")
        gone("Eva Sol")
        // The search "luis" drops Eva's row, and Luis's row shows his username, role and status.
        waitFor("@luis · user · active")
        tap("Bloquear")
        compose.waitUntil(10_000) { user("luis").optString("status") == "blocked" }
        waitFor("Activar")
        tap("Activar")
        compose.waitUntil(10_000) { user("luis").optString("status") == "active" }
        waitFor("Bloquear")
    }

    @Test
    fun ownerDeletesAReportedPostAndDismissesAReport() {
        // One report targets Luis's post and one targets Luis himself. Deleting the content
        // removes the post, and dismissing closes the user report without blocking him.
        val post = luis.send("POST", "posts", JSONObject().put("text", "Compra seguidores aquí")).optInt("id")
        ana.send("POST", "reports", JSONObject().put("target_type", "post").put("target_id", post).put("reason", "Spam"))
        ana.send("POST", "reports", JSONObject().put("target_type", "user").put("target_id", luisId).put("reason", "Perfil falso"))
        openAdmin("Validaciones")
        scrollTo("Borrar contenido")
        tap("Borrar contenido")
        compose.waitUntil(10_000) { server.db.posts.rows.isEmpty() }
        waitFor("Contenido borrado")
        gone("Spam")
        scrollTo("Descartar")
        tap("Descartar")
        compose.waitUntil(10_000) { server.db.reports.rows.none { it.optBoolean("open") } }
        gone("Perfil falso")
        assertEquals("active", user("luis").optString("status"))
    }

    @Test
    fun badgePickerSearchNarrowsTheMembers() {
        ana.send("POST", "admin/badges", JSONObject().put("name", "Madrugador"))
        openAdmin("Insignias")
        scrollTo("Madrugador")
        compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Madrugador"))).performTouchInput { repeat(3) { swipeUp() } }
        tap("Otorgar")
        waitFor("Eva Sol")
        search("gil")
        gone("Eva Sol")
        gone("Ana Ruiz")
        // "gil" matches only Luis Gil, so a single "Dar" button is left.
        assertEquals(1, compose.onAllNodesWithText("Dar").fetchSemanticsNodes().size)
        waitFor("Luis Gil")
    }

    @Test
    fun summaryCardsShowTheDashboard() {
        ana.send("POST", "admin/challenges", JSONObject().put("title", "Plancha").put("metric", "max_plank"))
        openAdmin("Resumen")
        waitFor("Cuentas por aprobar: 1")
        waitFor("RETO ACTIVO")
        waitFor("Plancha")
        scrollTo("Más activos del mes")
        scrollTo("1 cuentas esperan aprobación")
        scrollTo("Publica un anuncio para motivar al club.")
    }

    @Test
    fun seasonsTabListsThePastSeasons() {
        val id = ana.send("POST", "admin/seasons", JSONObject().put("name", "Temporada Otoño")).optInt("id")
        ana.send("POST", "admin/seasons/$id/close", JSONObject())
        openAdmin("Temporadas")
        waitFor("Temporada Otoño")
        waitFor("CERRADA")
    }

    @Test
    fun ownerStartsTheMembershipsOfMembersWithoutPayments() {
        openAdmin("Pagos")
        // "Miembros" is also the name of an admin tab, so onLast picks the last node with that
        // text.
        compose.onAllNodesWithText("Miembros").onLast().performClick()
        waitFor("Iniciar membresías de quienes no tienen pagos")
        compose.onNodeWithText("Iniciar membresías de quienes no tienen pagos").performScrollTo().performClick()
        tap("Iniciar")
        waitFor("Membresías iniciadas: 2")
        // ISO yyyy-MM-dd of the last day of the current month. Ana and Luis, who are active, get
        // it, while Eva, who is pending, gets none; that matches "Membresías iniciadas: 2".
        val endOfMonth = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth()).toString()
        assertEquals(listOf(endOfMonth, endOfMonth, ""), listOf("ana", "luis", "eva").map { user(it).optString("until") })
    }

    @Test
    fun anAutomaticBadgeShowsTheDayItWasEarned() {
        // Luis checks in over HTTP before he signs in. The date of the badge is then read from
        // badgeDates under the key "id:first_checkin".
        luis.send("POST", "checkin", JSONObject())
        signIn("luis")
        tap("Perfil")
        waitFor("@luis")
        tap("Presente")
        waitFor("Conseguida el " + formatDate(server.db.badgeDates.getValue("$luisId:first_checkin")))
    }
}
