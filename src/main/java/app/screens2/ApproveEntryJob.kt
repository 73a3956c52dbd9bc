/*
 * When invoked, sends a PUT that sets status "approved" on the admin entry whose path is built
 * from the entry's id field.
 */
package app.screens2

import org.json.JSONObject
import kotlin.coroutines.Continuation

internal class ApproveEntryJob(
    private val entry: JSONObject,
) : suspend () -> Unit {
    constructor(entry: JSONObject, completion: Continuation<*>?) : this(entry)

    override suspend fun invoke() {
        val entryId = entry.optIntOrZero("id")
        ApiService.default.putJson(
            path = "admin/entries/" + entryId,
            body = jsonOf("status" to "approved"),
        )
    }
}
