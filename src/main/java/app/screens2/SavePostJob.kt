/*
 * Sends a request with no body to posts/<postId>/save and discards its result.
 */
package app.screens2

internal class SavePostJob(private val postId: Int) {
    suspend operator fun invoke() {
        // A failed request is ignored.
        runCatching {
            ApiService
                .postWithoutBody("posts/$postId/save")
        }
    }

}
