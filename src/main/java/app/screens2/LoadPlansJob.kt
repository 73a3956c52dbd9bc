/*
 * Runs two requests one after the other. Plans are kept only when their active flag is true, and
 * members are requested with an empty q. An exception from either request propagates, so no
 * partial pair is returned.
 */
package app.screens2

import org.json.JSONObject

internal class LoadPlansJob {

    suspend operator fun invoke(): Pair<List<JSONObject>, List<JSONObject>> {
        val plansBody = ApiService.instance.getJsonObject("pagos/admin/plans")
        val plans = plansBody
            .optJsonArrayOrEmpty("items")
            .toJsonObjectList()
            .filter { it.optFlexibleBoolean("active") }

        val membersBody = ApiService.instance.getJsonObject("pagos/admin/members?q=")
        val members = membersBody
            .optJsonArrayOrEmpty("items")
            .toJsonObjectList()

        // The pair order is plans first, members second.
        return plans to members
    }
}
