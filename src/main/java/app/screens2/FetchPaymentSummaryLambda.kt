/*
 * A suspend action that fetches the admin payment summary as JSON from "pagos/admin/summary".
 */
package app.screens2

import org.json.JSONObject

internal class FetchPaymentSummaryLambda : SuspendLambda(1) {
    override suspend operator fun invoke(): JSONObject =
        ApiClient.get("pagos/admin/summary")
}
