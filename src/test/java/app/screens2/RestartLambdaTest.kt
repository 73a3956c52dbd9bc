package app.screens2

import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/**
 * ColoredTextContent, a restart lambda written as a Java class (a Function2 that takes the composer
 * as its first argument and passes its flags through updateChangedFlags), renders its button text and
 * runs its Function0 click when composed by the runtime.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class RestartLambdaTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun coloredTextContentRendersAndClicks() {
        var clicks = 0
        val onClick = object : Function0<Unit> {
            override fun invoke() {
                clicks++
            }
        }
        val content = ColoredTextContent("Renovar plan", Modifier, Color(0xFFFF5A1F).value.toLong(), onClick, 0, 0)
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        activity.setContent { content.invoke(currentComposer, 0) }

        compose.onNodeWithText("Renovar plan").assertIsDisplayed().performClick()
        assertEquals(1, clicks)
    }
}
