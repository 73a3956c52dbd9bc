/*
 * fetch() runs first. If it throws, the function returns before touching resultState, so a failed
 * load leaves the earlier value in place.
 */
package app.screens2

import kotlinx.coroutines.CoroutineScope

/** Loads the controller's value and publishes it; failures are ignored. */
suspend fun <T> CoroutineScope.stateUpdateCoroutine(owner: LoadController<T>) {
    val value =
        try {
            owner.fetch()
        } catch (ignored: Exception) {
            return
        }
    try {
        owner.resultState.value = value
    } catch (ignored: Exception) {
    }
}
