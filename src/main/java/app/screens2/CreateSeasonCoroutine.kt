/*
 * Opens a new season from the admin form: its name and its length in weeks, which the form keeps
 * as a number (its chips) or as text.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

class CreateSeasonCoroutine(private val name: MutableState<String>, private val weeks: MutableState<*>) : suspend () -> Unit {
    @Suppress("UNUSED_PARAMETER")
    constructor(name: MutableState<String>, weeks: MutableState<*>, completion: Continuation<*>?) : this(name, weeks)

    override suspend fun invoke() {
        ApiService.postJson("admin/seasons", jsonOf("name" to name.value.trim(), "weeks" to weeks.value.toString().trim().toIntOrNull()))
    }
}
