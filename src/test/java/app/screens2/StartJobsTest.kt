/*
 * Covers the sign-in screens in three test classes that share the requestAccess form filler.
 * FirstAccountTest does not override club(); it checks that the first registration becomes an
 * active owner. StartJobsTest seeds an owner first, so later registrations wait for approval, and
 * it also tests login by email or by username, password recovery, logout and the top bar icons.
 * DemoLoginTest swaps in a seed file with demo mode on and signs in through a demo account's chip.
 */
package app.screens2

import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.performClick
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * Fills the access form but does not submit it; each caller taps its own button, either the owner
 * creation button or the request button.
 */
private fun AppHarness.requestAccess(name: String, username: String) {
    tap("Solicita tu acceso")
    type("Nombre completo", name)
    type("Usuario", username)
    tap("M")
    type("Correo", "$username@club.example")
    type("Contraseña (mín. 8)", "secreta123")
    // onNode expects exactly one toggleable node on the form and throws if there are none or
    // several.
    compose.onNode(isToggleable()).performClick()
}

/** The first account of a new club. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FirstAccountTest : AppHarness() {
    @Test
    fun firstAccountRegistersAsOwnerAndLandsInTheShell() {
        requestAccess("Ana Ruiz", "ana")
        tap("Crear cuenta de dueño")
        waitFor("Inicio")
        // single() also proves that registration created only one user.
        val ana = server.db.users.rows.single()
        assertEquals(listOf("owner", "active", "F"), listOf(ana.optString("role"), ana.optString("status"), ana.optString("gender")))
    }
}

/** Sign-in, approval, recovery, logout and the shell's bars in a club whose owner is Ana. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartJobsTest : AppHarness() {
    private lateinit var owner: Member

    override fun club() {
        owner = Member().apply { register("Ana Ruiz", "ana") }
    }

    private fun login(identifier: String, password: String) {
        type("Correo o usuario", identifier)
        type("Contraseña", password)
        tap("Entrar")
    }

    @Test
    fun newAccountWaitsForApprovalThenEnters() {
        requestAccess("Luis Gil", "luis")
        tap("Solicitar acceso")
        waitFor("Cuenta en revisión")
        val luis = server.db.users.rows.first { it.optString("username") == "luis" }
        // The owner activates the account through the API while the app is still showing the
        // review screen.
        owner.send("PUT", "admin/users/${luis.optInt("id")}", JSONObject().put("status", "active"))
        // The review screen does not change by itself; this button reloads the account and moves
        // on once it is active.
        tap("Ya me aprobaron · actualizar")
        waitFor("Inicio")
    }

    @Test
    fun wrongPasswordShowsTheServersError() {
        login("ana@club.example", "otra-cosa")
        waitFor("Correo, usuario o contraseña incorrectos")
    }

    @Test
    fun loginByUsername() {
        login("ana", "secreta123")
        waitFor("Inicio")
    }

    @Test
    fun passwordRecoveryShowsTheOutcome() {
        tap("¿Olvidaste tu contraseña?")
        type("Correo de tu cuenta", "ana")
        tap("Recuperar contraseña")
        waitFor("Si la cuenta existe, el club te ayudará a recuperar tu contraseña.")
        // The message is the same whether or not the account exists, so the stored reset row is
        // the only proof that the lookup by username worked.
        assertEquals(1, server.db.resets.rows.size)
    }

    @Test
    fun logoutReturnsToLogin() {
        // Registering through a Member client and then signing in through the app gives the
        // account two sessions, which the count below checks.
        Member().register("Luis Gil", "luis")
        login("luis", "secreta123")
        waitFor("Cuenta en revisión")
        val luis = server.db.users.rows.first { it.optString("username") == "luis" }.optInt("id")
        val sessions = { server.db.sessions.values.count { it == luis } }
        // Logout must remove exactly one of the two sessions.
        assertEquals(2, sessions())
        tap("Cerrar sesión")
        waitFor("Entrar")
        assertEquals(1, sessions())
    }

    @Test
    fun barsChangeTheRoute() {
        login("ana", "secreta123")
        waitFor("Inicio")
        compose.onNodeWithContentDescription("Notificaciones").performClick()
        waitFor("Notificaciones")
        compose.onNodeWithContentDescription("Publicar").performClick()
        // Publicar has no confirming text, so the test waits until the home label is gone to see
        // that the route changed.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Inicio").fetchSemanticsNodes().isEmpty() }
    }
}

/** Signs in with a demo account's chip where the club runs in demo mode. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DemoLoginTest : AppHarness() {
    /**
     * Copies the shared seed file into a temp file, with settings.demo set to the string "true",
     * and hands that file to the harness.
     */
    override fun seed() = kotlin.io.path.createTempFile(suffix = ".json").toFile().apply {
        val seed = JSONObject(java.io.File("stubs/seed.json").readText())
        seed.getJSONObject("settings").put("demo", "true")
        writeText(seed.toString())
    }

    @Test
    fun demoChipSignsIn() {
        waitFor("MODO DEMO · contraseña radical123")
        tap("Coach")
        waitFor("Inicio")
        // The chip signs in as the seeded coach account, and the session keeps its role.
        assertEquals("coach", SessionRepository.role)
    }
}
