/*
 * Builds a JSON payload from the three form states and posts it to the badge admin endpoint; the
 * values are read when invoked, not when the object is built.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

/** Crea una insignia con nombre, descripción e icono (POST admin/badges). */
internal class BadgeCreator(
    private val nameState: MutableState<String>,
    private val descriptionState: MutableState<String>,
    private val iconState: MutableState<String>,
    completion: Continuation<*>? = null,
) : suspend () -> Unit {

    override suspend fun invoke() {
        val payload = jsonObjectOf(
            "name" to nameState.value,
            "description" to descriptionState.value,
            "icon" to iconState.value
        )
        ApiClient.postJson("admin/badges", payload)
    }
}
