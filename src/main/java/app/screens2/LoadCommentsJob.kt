/*
 * Deletes comments/<commentId> and then calls load() on the given LoadController.
 */
package app.screens2

private class LoadCommentsJob(
    private val commentId: Int,
    private val onDone: LoadController<*>
) {

    suspend operator fun invoke() {
        // A failed request is ignored; the controller reloads either way.
        runCatching { ApiService.instance.deleteJson("comments/$commentId") }
        onDone.load()
    }
}
