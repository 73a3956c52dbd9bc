package app.screens2

import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.StubServer

/** The app's own HTTP code against the backend stand-in: register, then auth/me shows the user. */
@RunWith(RobolectricTestRunner::class)
class StubRoundTripTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start().useIt()
        connectApi(RuntimeEnvironment.getApplication())
    }

    @After
    fun stop() = server.stop()

    @Test
    fun registerThenAuthMeShowsTheUser() = runBlocking {
        RegisterAction(
            mutableStateOf(true), mutableStateOf(" Ana Ruiz "), mutableStateOf("ana@club.example"), mutableStateOf("ana"),
            mutableStateOf("secreto123"), mutableStateOf("F"), mutableStateOf(""),
        )()
        // Forget the user the register answer gave, so only the session cookie can bring it back.
        SessionRepository.userState.value = null
        SessionRepository.loadCurrentUser()
        val user = SessionRepository.user!!
        assertEquals("Ana Ruiz", user.optString("name"))
        assertEquals("ana", user.optString("username"))
        assertEquals("owner", user.optString("role"))
        assertEquals("active", user.optString("status"))
    }
}
