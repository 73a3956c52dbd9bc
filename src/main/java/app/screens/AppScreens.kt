/*
 * App-level screens and helpers that Java calls through AppScreens.
 */
package app.screens

import androidx.compose.runtime.Composable
import app.screens2.launchAdminAction
import kotlinx.coroutines.CoroutineScope

object AppScreens {
    /** The tab the admin screen opens on. */
    var adminStartTab = ""

    @JvmStatic
    fun launchInScope(scope: CoroutineScope, action: suspend () -> Unit, onDone: () -> Unit) =
        launchAdminAction(scope, action, onDone)

    @JvmStatic
    @Composable
    fun VideoLink(url: String) = media.VideoLink(url)
}
