/*
 * Reloads the controller every twelve seconds until cancelled; each load is launched, not awaited,
 * so a slow load doesn't shift the timing.
 */
package app.screens2

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

// Background polling: refresh every 12s
suspend fun pollingLoop(
    controller: LoadController<*>,
) {
    while (true) {
        delay(12_000)
        controller.scope.launch { controller.load() }
    }
}
