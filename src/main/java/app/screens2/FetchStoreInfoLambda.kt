/*
 * A suspend action that fetches store information as JSON from "store/info".
 */
package app.screens2

import org.json.JSONObject

internal class FetchStoreInfoLambda : SuspendLambda(1) {
    override suspend operator fun invoke(): JSONObject =
        ApiClient.get("store/info")
}
