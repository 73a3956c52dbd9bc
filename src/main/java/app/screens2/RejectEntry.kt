/*
 * Marks an entry rejected with a PUT of status rejected to its admin path.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

suspend fun RejectEntry(entry: JSONObject) {
    ApiService.putJson("admin/entries/${entry.optIntOrZero("id")}", jsonOf("status" to "rejected"))
}

// The form Java builds and launches (the continuation argument is not used).
class RejectEntry(private val entry: JSONObject, completion: Continuation<*>?) : suspend () -> Unit {
    override suspend fun invoke() = RejectEntry(entry)
}
