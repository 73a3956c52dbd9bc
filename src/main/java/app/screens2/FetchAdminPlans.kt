package app.screens2

import org.json.JSONObject

// ─── Datos ──────────────────────────────────────────────────

internal suspend fun fetchAdminPlans(): List<JSONObject> =
    ApiService.instance.getJsonObject("pagos/admin/plans")
        .optJsonArrayOrEmpty("items")
        .toJsonObjectList()
