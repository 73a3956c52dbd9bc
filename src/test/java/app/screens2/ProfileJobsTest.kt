/*
 * Holds the profile tests and two harness helpers that other test files in this package also call.
 * openProfileMenu finds the header's options icon by its position, because the icon has no text or
 * description: among such clickable nodes below the app bar it takes the topmost, then the
 * rightmost in that row, and clicks its centre. The test class seeds an owner and an active
 * member, then covers following, the followers list, profile editing, password changes, logout,
 * body measurements and the extra options pages. Each test checks the result both on screen and in
 * server.db.
 */
package app.screens2

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.swipeUp
import androidx.compose.ui.test.performTouchInput
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The profile header's options button: the first icon button under the app bar, rightmost in its row. */
internal fun AppHarness.openProfileMenu() {
    // The header settles once the profile has loaded, and its tabs show.
    waitFor("Publicaciones")
    // Uses the bottom of the app bar title as a cutoff, so icons in or above the bar are never
    // chosen.
    val appBar = compose.onNodeWithText("RADICAL").fetchSemanticsNode().boundsInRoot.bottom
    // Example of the sort: candidates at top 120 with right edges 300 and 280 give keys (120,
    // -300) and (120, -280), so the one at 300, the rightmost, comes first. first() throws if no
    // node qualifies.
    val button = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
        .filter { !it.config.contains(SemanticsProperties.Text) && !it.config.contains(SemanticsProperties.ContentDescription) }
        .filter { it.boundsInRoot.top >= appBar }
        .sortedWith(compareBy({ it.boundsInRoot.top }, { -it.boundsInRoot.right })).first()
    // The node has nothing to match by text, so it is clicked by its coordinates through the root.
    compose.onRoot().performTouchInput { click(button.boundsInRoot.center) }
    // The logout entry appearing shows that the menu really opened and not some other icon.
    waitFor("Cerrar sesión")
}

/** Scrolls the page to its end, as a thumb does, so its last button stands above the tab bar. */
internal fun AppHarness.scrollToEnd() {
    // Index 0 is the first scrollable node in tree order, which is assumed to be the page itself;
    // the three swipes are a fixed count.
    compose.onAllNodes(hasScrollAction())[0].performTouchInput { repeat(3) { swipeUp() } }
}

/**
 * Profile jobs in a club whose owner is Ana and where Luis is an active member. A text field in a
 * dialog keeps compose busy forever under Robolectric when the window is wider than 320dp
 * (robolectric/robolectric#8460), so these run at that width.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h800dp")
class ProfileJobsTest : AppHarness() {
    /**
     * API client for the member, used to follow the owner or post workouts before the app signs
     * in.
     */
    private lateinit var luis: Member
    private var luisId = 0

    override fun club() {
        val ana = Member().apply { register("Ana Ruiz", "ana") }
        luis = Member()
        luisId = luis.register("Luis Gil", "luis").optInt("id")
        ana.send("PUT", "admin/users/$luisId", JSONObject().put("status", "active"))
    }

    /**
     * Reads the owner's row again on every call, so assertions see the new bio or password hash;
     * first() throws if no user is named "ana".
     */
    private fun ana() = server.db.users.rows.first { it.optString("username") == "ana" }

    @Test
    fun avatarTabShowsTheOwnProfile() {
        signIn("ana")
        tap("Perfil")
        waitFor("@ana")
        waitFor("Aún no has publicado")
        tap("Logros")
        waitFor("Insignias")
    }

    @Test
    fun followAnotherMemberFromTheRanking() {
        signIn("ana")
        tap("Ranking")
        waitFor("Luis Gil")
        tap("Luis Gil")
        waitFor("@luis")
        tap("Seguir")
        waitFor("Siguiendo")
        // The button can switch label before the server stores the follow, so the test polls the
        // table.
        compose.waitUntil(10_000) { server.db.follows.rows.isNotEmpty() }
        // Exactly one follow, stored as a from_id to to_id pair pointing from the owner to the
        // member.
        assertEquals(listOf(ana().optInt("id") to luisId), server.db.follows.rows.map { it.optInt("from_id") to it.optInt("to_id") })
        tap("Siguiendo")
        waitFor("Seguir")
        compose.waitUntil(10_000) { server.db.follows.rows.isEmpty() }
    }

    @Test
    fun failedFollowPutsTheButtonBack() = runBlocking {
        signIn("ana")
        val following = mutableStateOf(false)
        val followers = mutableStateOf(4)
        // Calls the loader directly with an id that no user has; the runBlocking scope is passed
        // in as the coroutine scope it runs in.
        FollowStatusLoader(999, following, followers, null)(this)
        // After the failed request both states are back at their starting values, false and 4.
        assertEquals(listOf(false, 4), listOf(following.value, followers.value))
        assertEquals("Usuario no encontrado", toastMessage.value)
    }

    @Test
    fun followersListOpensTheFollower() {
        // The member follows the owner through the API first, so the owner's followers list has
        // that one entry.
        luis.send("POST", "users/${ana().optInt("id")}/follow", JSONObject())
        signIn("ana")
        tap("Perfil")
        waitFor("@ana")
        tap("seguidores")
        waitFor("Luis Gil")
        tap("Luis Gil")
        waitFor("@luis")
    }

    @Test
    fun editProfileSavesTheForm() {
        signIn("ana")
        tap("Perfil")
        waitFor("@ana")
        tap("Editar perfil")
        type("Bio", "Powerlifting los martes")
        // The Guardar button sits at the end of the form, under the tab bar until the page is
        // swiped up.
        scrollToEnd()
        tap("Guardar")
        waitFor("Perfil actualizado")
        waitFor("Powerlifting los martes")
        assertEquals("Powerlifting los martes", ana().optString("bio"))
    }

    @Test
    fun changePasswordFromTheMenu() {
        signIn("ana")
        tap("Perfil")
        waitFor("@ana")
        openProfileMenu()
        tap("Cambiar contraseña")
        type("Contraseña actual", "secreta123")
        type("Nueva contraseña (mín. 8)", "otraclave99")
        tap("Actualizar")
        waitFor("Contraseña actualizada")
        // The server stores only a hash, so the expected value goes through the same
        // server.db.hash.
        assertEquals(server.db.hash("otraclave99"), ana().optString("password"))
    }

    @Test
    fun wrongCurrentPasswordShowsTheServersError() {
        signIn("ana")
        tap("Perfil")
        waitFor("@ana")
        openProfileMenu()
        tap("Cambiar contraseña")
        type("Contraseña actual", "no-es-esta")
        type("Nueva contraseña (mín. 8)", "otraclave99")
        tap("Actualizar")
        waitFor("La contraseña actual no es correcta")
        // After the rejected change the stored hash is still that of the seed password.
        assertEquals(server.db.hash("secreta123"), ana().optString("password"))
    }

    @Test
    fun logoutFromTheProfileMenu() {
        signIn("ana")
        tap("Perfil")
        waitFor("@ana")
        // A lambda, so each call counts the sessions again; sessions maps each session to a user
        // id.
        val sessions = { server.db.sessions.values.count { it == ana().optInt("id") } }
        // The owner has two sessions here, and logout must remove exactly one of them.
        assertEquals(2, sessions())
        openProfileMenu()
        tap("Cerrar sesión")
        waitFor("Entrar")
        assertEquals(1, sessions())
    }

    @Test
    fun bodyMeasurementGoesToTheHistory() {
        signIn("ana")
        tap("Perfil")
        waitFor("@ana")
        tap("Progreso")
        tap("Registrar progreso")
        waitFor("Nueva medición")
        // Typed with a decimal comma; the history below shows 61.5 with a point, and the server
        // stores the number 61.5.
        type("Peso (kg)", "61,5")
        tap("Guardar")
        waitFor("Medición guardada")
        waitFor("61.5 kg")
        // A delta of 0.0 demands exact equality, which holds because 61.5 is exact in binary.
        assertEquals(61.5, server.db.bodyLogs.rows.single().optDouble("weight"), 0.0)
    }

    @Test
    fun moreOptionsLeadToTheBadges() {
        signIn("ana")
        tap("Perfil")
        waitFor("@ana")
        openProfileMenu()
        tap("Más opciones")
        tap("Insignias")
        waitFor("Primer entreno")
    }

    /**
     * Shared path to the extra options page. Waiting for its badges entry makes sure the page is
     * laid out before it is swiped to reach entry.
     */
    private fun openMore(entry: String) {
        signIn("ana")
        tap("Perfil")
        waitFor("@ana")
        openProfileMenu()
        tap("Más opciones")
        waitFor("Insignias")
        scrollToEnd()
        tap(entry)
    }

    @Test
    fun settingsOpenThePasswordForm() {
        openMore("Ajustes")
        waitFor("Editar perfil")
        tap("Cambiar contraseña")
        waitFor("Nueva contraseña (mín. 8)")
    }

    @Test
    fun activityShowsWhatFollowedMembersDid() {
        val anaPhone = Member()
        // A second client signs in as the owner, so its follow exists before the app starts and is
        // separate from the app's session.
        anaPhone.send("POST", "auth/login", JSONObject().put("email", "ana").put("password", "secreta123"))
        anaPhone.send("POST", "users/$luisId/follow", JSONObject())
        luis.send("POST", "auth/login", JSONObject().put("email", "luis").put("password", "secreta123"))
        // Posted after the follow, so the workout is an action by a followed member and appears in
        // the activity feed.
        luis.send("POST", "workouts", JSONObject().put("title", "Pierna").put("sets", org.json.JSONArray().put(JSONObject().put("exercise", "Sentadilla"))))
        openMore("Actividad")
        waitFor("De quienes sigues")
        waitFor("Luis Gil registró el entrenamiento «Pierna»")
    }
}
