/*
 * Loads the full admin member list and picks the member whose id matches; first throws
 * NoSuchElementException if none does. It then attaches that member's payment history and currency
 * symbol.
 */
package app.screens2

import org.json.JSONObject

internal class MemberHistoryFetcher(private val memberId: Int) {
    suspend fun fetch(): JSONObject {
        val obj = ApiService.getJsonObject("pagos/admin/members?q=")
        var m = obj.optJsonArrayOrEmpty("items").toJsonObjectList().first { it.optIntOrZero("id") == memberId }
        val pg = ApiService.getJsonObject("pagos/admin/payments?user=$memberId")
        m.put("history", pg.optJsonArrayOrEmpty("items"))
        m.put("symbol", pg.optStringOrEmpty("symbol"))
        return m
    }
}
