/*
 * Suspends to fetch "pagos/banner" as one JSON object.
 */
package app.screens2

import org.json.JSONObject

internal class BannerFetchCoroutine {
    suspend operator fun invoke(): JSONObject = ApiService.getJsonObject("pagos/banner")
}
