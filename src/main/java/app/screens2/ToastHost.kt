/*
 * The toast over the app: the current toastMessage near the bottom of the screen, drawn by
 * ComposeBlock and taken away by ClearAfterDelay 2.8 s after it was set. The app root places it
 * after the screens so it draws on top.
 */
package app.screens2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun ToastHost() {
    val message = toastMessage.value
    // Keyed on the text, so a new message starts its own countdown.
    LaunchedEffect(message) { ClearAfterDelay(message).clear() }
    if (message != null) {
        Box(Modifier.fillMaxSize().navigationBarsPadding().padding(bottom = 110.dp), contentAlignment = Alignment.BottomCenter) {
            ComposeBlock(message, 0)()
        }
    }
}
