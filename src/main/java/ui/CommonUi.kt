/*
 * The screen padding and the loading and empty states under the names SocialScreens uses, the
 * states in the explicit-composer form.
 */
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens2.EmptyState
import app.screens2.LoadingIndicator
import app.screens2.ScreenPadding
import app.screens2.invokeComposable
import app.screens2.keepsDefault

object CommonUi {
    val screenPadding: Float = ScreenPadding.value

    fun LoadingView(modifier: Modifier?, composer: Composer?, changed: Int) =
        invokeComposable(composer, changed) { LoadingIndicator(modifier ?: Modifier) }

    /** EmptyState: icon, title, subtitle, modifier. */
    fun EmptyView(icon: String, title: String, subtitle: String?, modifier: Modifier?, composer: Composer?, changed: Int, defaults: Int) =
        invokeComposable(composer, changed) {
            EmptyState(icon, title, if (defaults.keepsDefault(2) || subtitle == null) "" else subtitle, modifier ?: Modifier)
        }
}
