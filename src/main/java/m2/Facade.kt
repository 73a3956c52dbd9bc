/*
 * A class into which the minifier merged ScrollKt members.
 */
package m2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.screens2.invokeComposable

object b_2 {
    /** rememberScrollState() */
    @JvmStatic
    fun A(composer: Composer): ScrollState {
        var state: ScrollState? = null
        invokeComposable(composer, 0) { state = rememberScrollState() }
        return state!!
    }

    /** Modifier.verticalScroll(state) */
    @JvmStatic
    fun B(modifier: Modifier, state: ScrollState): Modifier = modifier.verticalScroll(state)
}
