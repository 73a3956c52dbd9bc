/*
 * Runs a suspending action and reports an AppException by its message, or "Error" when the message
 * is null. Any other Exception but a cancellation becomes a generic error status, then the loading
 * flag is cleared.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CancellationException

private class ErrorHandlingJob(
  private val inner: suspend () -> Unit,
  private val loadingState: MutableState<Boolean>
) {
  /** Executes the provided suspending action with error handling and loading reset. */
  internal suspend fun run() {
    try {
      inner()
    } catch (ex: AppException) {
      setStatus(ex.message ?: "Error", true)
    } catch (ex: CancellationException) {
      throw ex
    } catch (ex: Exception) {
      setStatus("Algo falló. Intenta de nuevo.", true)
    }
    loadingState.value = false
  }
}
