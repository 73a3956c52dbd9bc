/*
 * Saves a body measurement (weight, note and an optional photo), then reloads the profile; the
 * busy flag is cleared either way.
 */
package app.screens2

import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * Serves as a suspend function of a CoroutineScope, but the scope argument is never read.
 */
class SaveProgress(
    private val profile: LoadController<*>,
    private val weight: MutableState<String>,
    private val note: MutableState<String>,
    private val photo: MutableState<Uri?>,
    private val busy: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNUSED_PARAMETER")
    constructor(
        profile: LoadController<*>, weight: MutableState<String>, note: MutableState<String>, photo: MutableState<Uri?>,
        busy: MutableState<Boolean>, completion: Continuation<*>?,
    ) : this(profile, weight, note, photo, busy)

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // A comma in the weight becomes a dot, so "72,5" is sent as "72.5".
            ApiService.uploadMultipart(
                "POST", "progress", mapOf("weight" to weight.value.replace(',', '.'), "note" to note.value), "photo", photo.value,
            )
            setStatus("Medición guardada", false)
            // The fields are cleared only after the upload returns, so a failed save keeps what
            // the user typed.
            weight.value = ""
            note.value = ""
            photo.value = null
            profile.load()
        } catch (e: AppException) {
            // Only AppException is caught here, and a null message shows as an empty error status.
            setStatus(e.message ?: "", true)
        } finally {
            // Runs on success and on any failure, so the busy flag that saveMeasurement sets is
            // always cleared.
            busy.value = false
        }
    }
}
