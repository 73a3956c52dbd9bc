/*
 * Sends a challenge result, with an optional video, as a multipart POST. On success it clears the
 * form and reloads; on AppException it shows the error as a status. In both cases it resets
 * submitting afterwards.
 */
package app.screens2

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

internal class SubmitEntryCoroutine(
    val challengeId: Int,
    val controller: LoadController<*>,
    val score: MutableState<String>,
    val note: MutableState<String>,
    val video: MutableState<Uri?>,
    val sending: MutableState<Boolean>,
    val submitting: MutableState<Boolean>,
    completion: Continuation<*>? = null,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = run()

        suspend fun run() {
            try {
                val path = "challenges/" + challengeId + "/entries"
                // Decimal commas become points, so "12,5" is sent as "12.5".
                val result = score.value.replace(',', '.')
                val fields = mapOf("result" to result, "note" to note.value)
                ApiService.uploadMultipart("POST", path, fields, "video", video.value)
                setStatus("Resultado enviado: pendiente de validación", false)
                score.value = ""
                note.value = ""
                // The fields are cleared only after the upload returns without throwing, so a
                // failed send keeps what was entered.
                video.value = null
                sending.value = false

                controller.load()
            } catch (error: AppException) {
                setStatus(error.message ?: "", true)
            }
            submitting.value = false
        }
}
