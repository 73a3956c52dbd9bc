/*
 * Every 20 seconds, launches a state update on the controller's scope without waiting for it,
 * looping until the calling coroutine is cancelled.
 */
package app.screens2

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

suspend fun RefreshLoop(controller: LoadController<*>) {
    while (true) {
        delay(20_000L) // refresca cada 20s
        controller.scope.launch {
            stateUpdateCoroutine(controller)
        }
    }
}
