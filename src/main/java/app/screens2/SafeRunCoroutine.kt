/*
 * Runs an action and calls onSuccess only if it completes. AppException shows its message, or
 * "Error" if there is none; any other exception but a cancellation shows a generic status.
 */
package app.screens2

import kotlinx.coroutines.CancellationException

internal class SafeRunCoroutine(
    val action: suspend () -> Unit,
    val onSuccess: () -> Unit,
) {
        suspend fun run() {
            try {
                action()
                onSuccess()
            } catch (error: AppException) {
                setStatus(error.message ?: "Error", true)
            } catch (error: CancellationException) {
                throw error
            } catch (error: Exception) {
                setStatus("No se pudo completar", true)
            }
        }
}
