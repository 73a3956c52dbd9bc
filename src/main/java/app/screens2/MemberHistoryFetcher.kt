/*
 * Loads the full admin member list and picks the member whose id matches; first throws
 * NoSuchElementException if none does. It then attaches that member's payment history and currency
 * symbol.
 */
package app.screens2

import org.json.JSONObject

internal class MemberHistoryFetcher(private val memberId: Int) {
    suspend fun fetch(): JSONObject {
        val members = ApiService.getJsonObject("pagos/admin/members?q=")
        var member = members.optJsonArrayOrEmpty("items").toJsonObjectList().first { it.optIntOrZero("id") == memberId }
        val payments = ApiService.getJsonObject("pagos/admin/payments?user=$memberId")
        member.put("history", payments.optJsonArrayOrEmpty("items"))
        member.put("symbol", payments.optStringOrEmpty("symbol"))
        return member
    }
}
