/*
 * A suspend action that fetches one user's JSON, with userId placed in the "users/" path.
 */
package app.screens2

import org.json.JSONObject

internal class FetchUserLambda(val userId: Int) : SuspendLambda(1) {
    override suspend operator fun invoke(): JSONObject =
        ApiClient.get("users/$userId")
}
