/*
 * Checks how ApiService.getJsonObject reports failed answers as AppException messages. start()
 * serves three fixed paths from a loopback HttpServer, puts its address in club.api and resets the
 * shared session state. errorOf runs one request and returns the exception's text. Each test
 * compares that text, and for 401 it also checks the session state afterwards.
 */
package app.screens2

import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** How a request through ApiService and executeRequest turns server errors into AppException. */
@RunWith(RobolectricTestRunner::class)
class ApiErrorsTest {
    /**
     * Port 0 lets the system pick a free port, which is read back from server.address.
     */
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0)

    @Before
    fun start() {
        // Each path answers with the status and body it names.
        fun answer(path: String, code: Int, body: String) = server.createContext(path) { ex ->
            val bytes = body.toByteArray()
            // For HttpServer, a length of -1 means no body, which is how the empty 404 is sent.
            ex.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
            ex.responseBody.use { it.write(bytes) }
        }
        answer("/taken", 409, """{"error":"Ese correo ya está registrado"}""")
        answer("/missing", 404, "")
        answer("/expired", 401, """{"error":"Sesión expirada"}""")
        server.start()
        // The base URL ends in a slash, since errorOf passes paths such as "taken" without a
        // leading one.
        System.setProperty("club.api", "http://${server.address.hostString}:${server.address.port}/")
        ApiService.httpClient = OkHttpClient()
        // These are state held in objects, which outlives a single test.
        SessionRepository.userState.value = null
        SessionRepository.refreshing.value = false
    }

    @After
    fun stop() = server.stop(0)

    private fun errorOf(path: String): String? = runBlocking {
        try {
            ApiService.getJsonObject(path)
            // fail throws AssertionError, not AppException, so the catch below does not swallow
            // it.
            fail("no AppException for $path")
            null
        } catch (e: AppException) {
            e.message
        }
    }

    @Test
    fun aFailedAnswerGivesTheServersErrorTextOrTheStatus() {
        assertEquals("Ese correo ya está registrado", errorOf("taken"))
        // When the body is empty, the message falls back to "Error " plus the status.
        assertEquals("Error 404", errorOf("missing"))
    }

    @Test
    fun unauthorizedSignsTheUserOut() {
        SessionRepository.userState.value = JSONObject("""{"id":3}""")
        assertEquals("Sesión expirada", errorOf("expired"))
        assertNull(Session.currentProfile())
        assertTrue(SessionRepository.refreshing.value)
    }

    @Test
    fun noConnectionIsReportedInSpanish() {
        // With the server stopped, the connection is refused.
        server.stop(0)
        assertEquals("Sin conexión. Revisa tu internet.", errorOf("taken"))
    }
}
