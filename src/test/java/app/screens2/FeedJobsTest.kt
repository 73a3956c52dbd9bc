package app.screens2

import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        luis.send("POST", "auth/login", JSONObject().put("email", "luis").put("password", "secreta123"))
        luis.send("POST", "posts", JSONObject().put("text", "Sentadilla 100 kg hoy"))
    }

    private fun signIn(user: String) {
        type("Correo o usuario", user)
        type("Contraseña", "secreta123")
        tap("Entrar")
        waitFor("Inicio")
    }

    @Test
    fun homeShowsTheFeedAndTakesAReaction() {
        signIn("ana")
        waitFor("Sentadilla 100 kg hoy")
        println(texts())
        compose.onNodeWithContentDescription("Reaccionar").performClick()
        compose.waitUntil(10_000) { server.db.posts.rows.single().getJSONObject("reactions").length() == 1 }
        assertEquals("fire", server.db.posts.rows.single().getJSONObject("reactions").optString(server.db.users.rows.first().optInt("id").toString()))
    }
}
