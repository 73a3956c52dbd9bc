/*
 * Loads the current user while a loading flag stays on for at least 1100 ms, then clears the flag.
 * A failed load is swallowed, so the flag is cleared either way.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class LoadingIndicatorTimer(
    private val loadingState: MutableState<Boolean>
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val started = System.currentTimeMillis()
        runCatching { CurrentUser.loadCurrentUser() }
        val elapsed = System.currentTimeMillis() - started
        val minVisibleMillis = 1100L
        // A 400 ms load waits 700 ms more; a 1500 ms load waits nothing.
        val remaining = minVisibleMillis - elapsed
        if (remaining > 0L) delay(remaining)
        loadingState.value = false
    }
}
