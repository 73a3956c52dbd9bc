package app.screens2

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.junit4.v2.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONObject
import org.junit.After
import org.junit.Before
import org.junit.Rule
import stubs.StubServer
import java.io.File

/**
 * Starts the stand-in server, points the app at it and launches MainActivity past the splash, as a
 * user would find the app. Kotlin objects outlive a test in Robolectric's sandbox, so the session
 * and messages of a previous test are cleared first.
 */
abstract class AppHarness {
    /**
     * The compose rule: v2, which resumes a coroutine on the main thread as the app does (the v1 rule
     * resumes it on whatever thread ends a request, where navigation fails).
     */
    @get:Rule
    val compose: ComposeTestRule = createEmptyComposeRule()
    lateinit var server: StubServer
    lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun startApp() {
        SessionRepository.userState.value = null
        SessionRepository.refreshing.value = false
        toastMessage.value = null
        // The feed list is static, as it is in the app; each test starts as a fresh app would.
        feedItems.clear()
        server = StubServer.start(seed()).useIt()
        club()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.mainClock.advanceTimeBy(2000)
        compose.waitForIdle()
    }

    @After
    fun stopApp() {
        scenario.close()
        server.stop()
    }

    open fun seed() = File("stubs/seed.json")

    /** What the club holds before the app starts. */
    open fun club() {}

    fun waitFor(text: String) = try {
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }
    } catch (e: Throwable) {
        throw AssertionError("\"$text\" not shown; on screen: ${texts()}", e)
    }

    fun tap(text: String) = compose.onNodeWithText(text).performClick()

    /** Signs in from the login screen and waits for the home tab. */
    fun signIn(username: String, password: String = "secreta123") {
        type("Correo o usuario", username)
        type("Contraseña", password)
        tap("Entrar")
        waitFor("Inicio")
    }

    /** Types into the text field below the label. */
    fun type(label: String, text: String) {
        val top = compose.onNodeWithText(label).fetchSemanticsNode().boundsInRoot.bottom
        val fields = compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes()
        val index = fields.indices.first { fields[it].boundsInRoot.top >= top }
        compose.onAllNodes(hasSetTextAction())[index].performTextInput(text)
    }

    /** A member of the club talking to the server directly, as another phone would. */
    inner class Member {
        private val cookies = mutableListOf<Cookie>()
        private val client = OkHttpClient.Builder().cookieJar(object : CookieJar {
            override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) { this@Member.cookies += cookies }
            override fun loadForRequest(url: HttpUrl) = cookies
        }).build()

        fun send(method: String, path: String, body: JSONObject): JSONObject {
            val request = Request.Builder().url(server.apiUrl + path)
                .method(method, body.toString().toRequestBody("application/json".toMediaType())).build()
            return client.newCall(request).execute().use { JSONObject(it.body!!.string()) }
        }

        /** Sends [fields] and a small picture as the part [file] in a multipart POST, as the app's uploads do. */
        fun upload(path: String, fields: Map<String, String>, file: String): JSONObject {
            val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
                fields.forEach { (name, value) -> addFormDataPart(name, value) }
                addFormDataPart(file, "foto.jpg", byteArrayOf(-1, -40, -1, -32).toRequestBody("image/jpeg".toMediaType()))
            }.build()
            return client.newCall(Request.Builder().url(server.apiUrl + path).post(body).build()).execute().use { JSONObject(it.body!!.string()) }
        }

        fun register(name: String, username: String) = send("POST", "auth/register", JSONObject()
            .put("name", name).put("username", username).put("email", "$username@club.example").put("password", "secreta123")
            .put("gender", "F").put("terms", true)).getJSONObject("user")
    }

    /** Every text on screen, in tree order. */
    fun texts(): List<String> =
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
}
