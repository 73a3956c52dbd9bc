/*
 * Returns a coroutine body that sends the trimmed draft to posts/{postId}. After that succeeds it
 * sets the committed text and the saved flag, leaves editing mode and shows a success toast.
 */
package app.screens2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

// Guarda la descripción recortada del post; los errores de la app se
// muestran como aviso.
private fun SavePostDescriptionJob(
    draftState: androidx.compose.runtime.MutableState<String>,
    committedState: androidx.compose.runtime.MutableState<String>,
    savedFlagState: androidx.compose.runtime.MutableState<Boolean>,
    editingState: androidx.compose.runtime.MutableState<Boolean>,
    postId: Int,
): suspend CoroutineScope.() -> Unit =
    {
        try {
            // If sendJson throws, the three state updates below are skipped, so the draft stays in
            // editing mode.
            ApiClient.sendJson("posts/$postId", jsonOf("text" to draftState.value.trim()))
            committedState.value = draftState.value.trim()
            savedFlagState.value = true
            editingState.value = false
            showToast("Descripción actualizada", false)
        } catch (e: AppException) {
            // Only AppException is caught here, and a null message gives an empty toast.
            showToast(e.message ?: "", true)
        }
    }

// The form Java builds and launches (the continuation argument is not used). Java hands the post
// id first, then the draft (the text field's state), the editing flag, the saved text and the saved
// flag, as SheetContent's editor passes them through CoroutineTask.
class SavePostDescriptionJob(
    private val postId: Int,
    private val draftState: androidx.compose.runtime.MutableState<String>,
    private val editingState: androidx.compose.runtime.MutableState<Boolean>,
    private val committedState: androidx.compose.runtime.MutableState<String>,
    private val savedFlagState: androidx.compose.runtime.MutableState<Boolean>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        SavePostDescriptionJob(draftState, committedState, savedFlagState, editingState, postId)(scope)
}
