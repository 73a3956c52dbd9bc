package app.screens2

import androidx.compose.ui.test.onAllNodesWithText
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * Admin jobs in a club whose owner is Ana, where Luis is an active member and Eva waits for
 * approval. Dialogs with text fields run at 320dp (see ProfileJobsTest).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h800dp")
class AdminJobsTest : AppHarness() {
    private var luisId = 0

    override fun club() {
        val ana = Member().apply { register("Ana Ruiz", "ana") }
        luisId = Member().register("Luis Gil", "luis").optInt("id")
        ana.send("PUT", "admin/users/$luisId", JSONObject().put("status", "active"))
        Member().register("Eva Sol", "eva")
    }

    private fun user(username: String) = server.db.users.rows.first { it.optString("username") == username }

    private fun openAdmin(tab: String) {
        signIn("ana")
        tap("Perfil")
        waitFor("@ana")
        openProfileMenu()
        tap("Panel de administración")
        waitFor(tab)
        tap(tab)
    }

    @Test
    fun ownerApprovesThePendingMember() {
        openAdmin("Miembros")
        waitFor("Eva Sol")
        tap("Aprobar")
        compose.waitUntil(10_000) { user("eva").optString("status") == "active" }
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Aprobar").fetchSemanticsNodes().isEmpty() }
    }
}
