/*
 * Dismisses a toast by clearing the shared toastMessage state after 2.8 seconds.
 */
package app.screens2

import kotlinx.coroutines.delay

class ClearAfterDelay(
    private val expectedValue: String?,
) {
    // Clears the toast after a delay, unless another message replaced it meanwhile.
    suspend fun clear() {
        // A null message has nothing to dismiss, so this returns without waiting.
        val expected = expectedValue ?: return
        delay(2800)
        if (toastMessage.value == expected) {
            toastMessage.value = null
        }
    }
}
