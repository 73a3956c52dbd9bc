/*
 * block runs only after action finishes without an error. Any exception that is not an
 * AppException goes on to the caller.
 */
package app.screens2

// Runs the action and then the block; an AppException from either is shown as an error status.
internal class SafeActionRunner(
    private val action: suspend () -> Unit,
    private val block: () -> Unit
) {
    internal suspend operator fun invoke() {
        try {
            action()
            block()
        } catch (error: AppException) {
            // A null message shows as an empty error.
            setStatus(error.message ?: "", true)
        }
    }
}
