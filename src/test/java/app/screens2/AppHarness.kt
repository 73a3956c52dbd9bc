package app.screens2

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import org.junit.After
import org.junit.Before
import org.junit.Rule
import stubs.StubServer

/**
 * Starts the stand-in server, points the app at it and launches MainActivity past the splash, as a
 * user would find the app. Kotlin objects outlive a test in Robolectric's sandbox, so the session
 * and messages of a previous test are cleared first.
 */
abstract class AppHarness {
    @get:Rule
    val compose = createEmptyComposeRule()
    lateinit var server: StubServer
    lateinit var scenario: ActivityScenario<MainActivity>

    @Before
    fun startApp() {
        SessionRepository.userState.value = null
        SessionRepository.refreshing.value = false
        toastMessage.value = null
        server = StubServer.start().useIt()
        scenario = ActivityScenario.launch(MainActivity::class.java)
        compose.mainClock.advanceTimeBy(2000)
        compose.waitForIdle()
    }

    @After
    fun stopApp() {
        scenario.close()
        server.stop()
    }

    /** Every text on screen, in tree order. */
    fun texts(): List<String> =
        compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.Text), useUnmergedTree = true)
            .fetchSemanticsNodes().flatMap { node -> node.config[SemanticsProperties.Text].map { it.text } }
}
