/*
 * Shows what a LoadController holds: the loading indicator while there is no value, the error text
 * with a "Reintentar" button when the load failed, and the content with the value once it has
 * arrived. retryableContent, RetryableContent and LoadContainer are the other names the screens
 * use for it.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun <T> LoadStateContent(controller: LoadController<T>, modifier: Modifier = Modifier, content: @Composable (T) -> Unit) {
    val value = controller.data.value
    val error = controller.error.value
    Box(modifier) {
        when {
            value != null -> content(value)
            error != null -> Column(
                Modifier.fillMaxWidth().padding(vertical = 18.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(error, color = TextMuted, fontSize = 14.sp, textAlign = TextAlign.Center)
                AppButton("Reintentar", variant = "ghost", size = "sm", onClick = { controller.reload() })
            }
            else -> LoadingIndicator()
        }
    }
}

@Composable
fun <T> retryableContent(state: LoadController<T>, content: @Composable (T) -> Unit) = LoadStateContent(state, content = content)

@Composable
fun <T> RetryableContent(state: LoadController<T>, content: @Composable (T) -> Unit) = LoadStateContent(state, content = content)

@Composable
fun <T> LoadContainer(controller: LoadController<T>, modifier: Modifier = Modifier, content: @Composable (T) -> Unit) =
    LoadStateContent(controller, modifier, content)
