/*
 * UI tests for the challenge, ranking and seasons screens at a 320dp-wide window. club() registers
 * the owner and a member through the server API, activates the member and creates one two-attempt
 * challenge whose id it keeps in challengeId. Each test shapes server state with send calls, then
 * signs in, taps through the screens, waits for texts and checks rows in server.db. openChallenge
 * and sendResult hold the tap sequences the tests share.
 */
package app.screens2

import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Rankings, seasons and challenges in a club whose owner is Ana, with Luis as a member and one
 * challenge of two attempts running. Narrow window: see ProfileJobsTest.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h800dp")
class ChallengeJobsTest : AppHarness() {
    private lateinit var ana: Member
    private lateinit var luis: Member
    /**
     * Id the server gives the created challenge; the join and entries paths address it, and optInt
     * leaves it 0 if no id comes back.
     */
    private var challengeId = 0

    override fun club() {
        ana = Member().apply { register("Ana Ruiz", "ana") }
        luis = Member()
        // The id from the member's registration addresses the owner's admin call that sets his
        // status to active.
        val luisId = luis.register("Luis Gil", "luis").optInt("id")
        ana.send("PUT", "admin/users/$luisId", JSONObject().put("status", "active"))
        // The two attempts set here are what usedAttemptsShowTheServersError spends, and what its
        // expected message counts.
        challengeId = ana.send("POST", "admin/challenges", JSONObject().put("title", "Máximas dominadas")
            .put("type", "max_pullups").put("points", 40).put("attempts", 2)).optInt("id")
    }

    private fun openChallenge() {
        signIn("ana")
        tap("Retos")
        waitFor("Máximas dominadas")
        scrollToEnd()
        tap("Máximas dominadas")
        // 'Clasificación' marks that the challenge's detail screen has loaded.
        waitFor("Clasificación")
    }

    private fun sendResult(value: String) {
        tap("Enviar resultado")
        type("Resultado (reps)", value)
        tap("Enviar")
    }

    @Test
    fun rankingOrdersMembersBySeasonPoints() {
        // The member's checkin is the only activity seeded, so he should lead the ranking, while
        // the Total view still shows its empty message.
        luis.send("POST", "checkin", JSONObject())
        signIn("ana")
        tap("Ranking")
        waitFor("Luis Gil")
        val shown = texts()
        // If the owner's name were absent, indexOf gives -1 and the check fails too, so both names
        // must show, the member's first.
        assertTrue(shown.indexOf("Luis Gil") < shown.indexOf("Ana Ruiz"))
        tap("Total")
        waitFor("Aún no hay resultados")
    }

    @Test
    fun seasonsShowTheRunningSeasonAndTheChampions() {
        ana.send("POST", "admin/seasons", JSONObject().put("name", "Temporada Primavera").put("weeks", 8))
        // The checkin falls between the two season creations, and the screen must then list both
        // seasons and a champion label.
        luis.send("POST", "checkin", JSONObject())
        ana.send("POST", "admin/seasons", JSONObject().put("name", "Temporada Verano").put("weeks", 8))
        signIn("ana")
        tap("Perfil")
        waitFor("@ana")
        openProfileMenu()
        tap("Temporadas y campeones")
        waitFor("Temporada Verano")
        waitFor("Temporada Primavera")
        waitFor("Campeona femenina")
    }

    @Test
    fun joinChallenge() {
        openChallenge()
        tap("Unirme al reto")
        waitFor("¡Estás dentro! +15 puntos")
        waitFor("Enviar resultado")
        // Exactly one join row exists, and it is for this challenge.
        assertEquals(listOf(challengeId), server.db.joins.rows.map { it.optInt("challenge_id") })
    }

    @Test
    fun resultGoesToReview() {
        ana.send("POST", "challenges/$challengeId/join", JSONObject())
        openChallenge()
        sendResult("12")
        waitFor("Resultado enviado: pendiente de validación")
        val entry = server.db.entries.rows.single()
        // The typed '12' is stored as the number 12.0 with a pending status.
        assertEquals(listOf(12.0, "pending"), listOf(entry.optDouble("result"), entry.optString("status")))
    }

    @Test
    fun usedAttemptsShowTheServersError() {
        // Both attempts are spent through the API, so the one sent from the screen is refused, the
        // server's error shows and the row count stays 2.
        repeat(2) { ana.send("POST", "challenges/$challengeId/entries", JSONObject().put("result", 10)) }
        openChallenge()
        sendResult("12")
        waitFor("Ya usaste tus 2 intentos")
        assertEquals(2, server.db.entries.rows.size)
    }

    @Test
    fun validatedResultsMakeTheLeaderboard() {
        val entry = luis.send("POST", "challenges/$challengeId/entries", JSONObject().put("result", 15)).optInt("id")
        // An entry only reaches the leaderboard once the owner approves it.
        ana.send("PUT", "admin/entries/$entry", JSONObject().put("status", "approved"))
        openChallenge()
        waitFor("Luis Gil")
        waitFor("15 reps")
    }

    @Test
    fun myAttemptsAreListedWithTheirState() {
        ana.send("POST", "challenges/$challengeId/join", JSONObject())
        val first = ana.send("POST", "challenges/$challengeId/entries", JSONObject().put("result", 10).put("note", "Sin pausa")).optInt("id")
        // The first attempt is rejected with a review note and the second stays pending, so the
        // list must show both states, the review note and the member's own note after ' · '.
        ana.send("PUT", "admin/entries/$first", JSONObject().put("status", "rejected").put("note", "Falta el video"))
        ana.send("POST", "challenges/$challengeId/entries", JSONObject().put("result", 12))
        openChallenge()
        waitFor("Mis intentos")
        waitFor("12 reps")
        waitFor("Por validar")
        waitFor("10 reps")
        waitFor("Rechazado")
        waitFor("Falta el video")
        assertTrue(texts().any { it.endsWith(" · Sin pausa") })
    }

    @Test
    fun challengeListShowsItsLeaders() {
        // One approved entry makes the member the list's leader, shown as '#1' with his name and
        // reps.
        val entry = luis.send("POST", "challenges/$challengeId/entries", JSONObject().put("result", 15)).optInt("id")
        ana.send("PUT", "admin/entries/$entry", JSONObject().put("status", "approved"))
        signIn("ana")
        tap("Retos")
        waitFor("#1")
        waitFor("Luis")
        waitFor("15 reps")
    }
}
