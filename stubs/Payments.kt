/*
 * A stand-in for the club's backend, for the tests and the start command: membership payments.
 * Members submit a payment with a receipt photo, cancel it while pending, see receipts and the
 * due banner; admins review, approve (which extends the membership by the plan's length) or
 * reject, register and void payments, keep plans, members and settings, and send reminders.
 * Amounts are kept in cents.
 */
package stubs

import java.time.LocalDate
import org.json.JSONObject

fun planJson(p: JSONObject) = obj("id" to p.optInt("id"), "name" to p.optString("name"), "price_amount" to p.optLong("price_c") / 100,
    "price" to (p.optLong("price_c") / 100).toString(), "dur" to p.optInt("dur"), "unit" to p.optString("unit"), "active" to p.optBoolean("active"))

fun paymentJson(db: Db, p: JSONObject) = obj("id" to p.optInt("id"), "user_id" to p.optInt("user_id"), "user" to db.miniOf(p.optInt("user_id")),
    "amount_c" to p.optLong("amount_c"), "status" to p.optString("status"), "plan_id" to p.optInt("plan_id"), "plan_name" to p.optString("plan_name"),
    "method" to p.optString("method"), "paid_on" to p.optString("paid_on"), "reference" to p.optString("reference"), "note" to p.optString("note"),
    "period_start" to p.optString("period_start"), "period_end" to p.optString("period_end"), "reject_reason" to p.optString("reject_reason"),
    "proof" to p.optString("proof"), "no" to p.optString("no"), "created_at" to p.optString("created_at"))

/** "1500", "1500.50" or "1.500,50" in whole units to cents; null when it is no amount. */
private fun cents(text: String): Long? {
    val t = text.trim().let { if (it.contains(',')) it.replace(".", "").replace(',', '.') else it }
    return t.toBigDecimalOrNull()?.takeIf { it.signum() >= 0 }?.movePointRight(2)?.toLong()
}

fun paymentRoutes(r: Router) {
    val db = r.db
    val symbol = { db.paySettings.optString("symbol", "$") }
    val payment = { id: Int -> db.payments.get(id, "Pago no encontrado") }
    val methods = { db.paySettings.getJSONArray("methods").strings() }

    /** Approves a payment: its period starts after the current membership (or today) and lasts the plan's length. */
    fun approve(p: JSONObject, amountC: Long?, by: Int): JSONObject {
        val u = db.user(p.optInt("user_id"))
        val plan = db.plans.find(p.optInt("plan_id"))
        val until = dateOf(u.optString("until"))
        val start = if (until != null && !until.isBefore(today())) until.plusDays(1) else today()
        val dur = (plan?.optInt("dur") ?: 1).toLong()
        val end = (if (plan?.optString("unit") == "days") start.plusDays(dur) else start.plusMonths(dur)).minusDays(1)
        val number = db.payments.rows.count { it.optString("no").isNotEmpty() } + 1
        p.put("status", "approved").put("period_start", start.toString()).put("period_end", end.toString()).put("no", "%05d".format(number))
        amountC?.let { p.put("amount_c", it) }
        u.put("until", end.toString())
        db.notify(u.optInt("id"), "approved", "Tu pago fue aprobado. Membresía activa hasta $end", "/pagos", by)
        return obj("period_end" to end.toString(), "payment" to paymentJson(db, p))
    }

    fun newPayment(req: Req, userId: Int, status: String): JSONObject {
        val plan = db.plans.find(req.int("plan_id"))?.takeIf { it.optBoolean("active") } ?: fail(400, "Elige un plan")
        val amount = if (req.str("amount").isBlank()) plan.optLong("price_c") else cents(req.str("amount")) ?: fail(400, "Escribe un monto válido")
        if (req.str("method").isBlank()) fail(400, "Elige un método de pago")
        val paidOn = req.str("paid_on").ifBlank { today().toString() }.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: fail(400, "Fecha no válida")
        return db.payments.add(obj("user_id" to userId, "plan_id" to plan.optInt("id"), "plan_name" to plan.optString("name"), "amount_c" to amount,
            "method" to req.str("method").trim(), "paid_on" to paidOn.toString(), "reference" to req.str("reference").trim(), "note" to req.str("note").trim(),
            "status" to status, "proof" to req.upload("proof"), "reject_reason" to "", "no" to "", "period_start" to "", "period_end" to "", "created_at" to now()))
    }

    r.get("pagos/me") {
        obj("member" to db.member(me), "payments" to db.payments.where { it.optInt("user_id") == meId }.reversed().map { paymentJson(db, it) },
            "plans" to db.plans.where { it.optBoolean("active") }.map { planJson(it) }, "symbol" to symbol(),
            "bank" to obj("methods" to methods(), "instructions" to db.paySettings.optString("instructions")))
    }

    r.get("pagos/banner") {
        val m = db.member(me)
        val state = m.optString("state")
        val text = when (state) {
            "vencido" -> "Tu membresía venció. Sube tu comprobante para reactivarla."
            "por_vencer" -> "Tu membresía vence en ${m.optInt("left")} días."
            "sin_plan" -> "Aún no tienes una membresía activa."
            else -> ""
        }
        obj("show" to (text.isNotEmpty() && m.optInt("pending") == 0 && me.optString("role") != "owner"), "state" to state,
            "until" to m.optString("until"), "left" to m.optInt("left"), "pending" to m.optInt("pending"), "text" to text)
    }

    r.post("pagos/submit") {
        if (files["proof"] == null) fail(400, "Adjunta la foto de tu comprobante")
        val p = newPayment(this, meId, "pending")
        if (!db.paySettings.optBoolean("admin_review", true)) approve(p, null, 0)
        else db.notifyAdmins("order", "${me.optString("name")} envió un pago para revisar", "/admin/pagos", meId)
        paymentJson(db, p)
    }

    r.post("pagos/{id}/cancel") {
        val p = payment(id())
        if (p.optInt("user_id") != meId) fail(404, "Pago no encontrado")
        if (p.optString("status") != "pending") fail(409, "Solo puedes cancelar pagos en revisión")
        p.put("status", "cancelled")
        paymentJson(db, p)
    }

    r.get("pagos/receipt/{id}") {
        val p = payment(id())
        if (p.optInt("user_id") != meId && !isAdmin()) fail(404, "Pago no encontrado")
        if (p.optString("status") != "approved") fail(404, "Este pago no tiene recibo")
        obj("no" to p.optString("no"), "gym" to db.setting("gym.name"), "user" to obj("name" to db.user(p.optInt("user_id")).optString("name")),
            "plan_name" to p.optString("plan_name"), "amount_c" to p.optLong("amount_c"), "method" to p.optString("method"), "symbol" to symbol(),
            "paid_on" to p.optString("paid_on"), "period_start" to p.optString("period_start"), "period_end" to p.optString("period_end"))
    }

    r.get("pagos/admin/summary") {
        admin()
        val month = today().toString().take(7)
        val approved = db.payments.where { it.optString("status") == "approved" && it.optString("paid_on").startsWith(month) }
        val members = db.activeUsers().map { db.member(it) }
        obj("month" to month, "month_total_c" to approved.sumOf { it.optLong("amount_c") }, "symbol" to symbol(),
            "methods" to approved.groupBy { it.optString("method") }.map { (m, list) -> obj("method" to m, "total_c" to list.sumOf { it.optLong("amount_c") }) },
            "pending" to db.payments.rows.count { it.optString("status") == "pending" },
            "vencido" to members.filter { it.optString("state") == "vencido" }, "por_vencer" to members.filter { it.optString("state") == "por_vencer" },
            "counts" to members.groupingBy { it.optString("state") }.eachCount())
    }

    r.get("pagos/admin/payments") {
        admin()
        val q = q("q").trim()
        val uid = q("user").toIntOrNull()
        val items = db.payments.where { p ->
            val u = db.users.find(p.optInt("user_id"))
            (q("status").isBlank() || p.optString("status") == q("status")) && (uid == null || p.optInt("user_id") == uid) &&
                (q.isEmpty() || (u?.optString("name") + " " + u?.optString("username") + " " + p.optString("reference")).contains(q, ignoreCase = true))
        }
        obj("items" to items.reversed().map { paymentJson(db, it) }, "symbol" to symbol())
    }

    r.post("pagos/admin/payments") {
        admin()
        val u = db.user(int("user_id"))
        approve(newPayment(this, u.optInt("id"), "pending"), null, meId)
    }

    r.post("pagos/admin/payments/{id}/approve") {
        admin()
        val p = payment(id())
        if (p.optString("status") != "pending") fail(409, "Este pago ya fue revisado")
        approve(p, if (str("amount").isBlank()) null else cents(str("amount")) ?: fail(400, "Escribe un monto válido"), meId)
    }

    r.post("pagos/admin/payments/{id}/reject") {
        admin()
        val p = payment(id())
        if (p.optString("status") != "pending") fail(409, "Este pago ya fue revisado")
        if (str("reason").isBlank()) fail(400, "Escribe el motivo del rechazo")
        p.put("status", "rejected").put("reject_reason", str("reason").trim())
        db.notify(p.optInt("user_id"), "order_status", "Tu pago fue rechazado: ${str("reason").trim()}", "/pagos", meId)
        paymentJson(db, p)
    }

    r.post("pagos/admin/payments/{id}/void") {
        admin()
        val p = payment(id())
        if (p.optString("status") != "approved") fail(409, "Solo se pueden anular pagos aprobados")
        p.put("status", "void")
        val u = db.user(p.optInt("user_id"))
        u.put("until", db.payments.where { it.optInt("user_id") == u.optInt("id") && it.optString("status") == "approved" }
            .maxOfOrNull { it.optString("period_end") } ?: "")
        paymentJson(db, p)
    }

    r.get("pagos/admin/plans") { admin(); obj("items" to db.plans.rows.map { planJson(it) }) }

    r.post("pagos/admin/plans") {
        admin()
        val name = str("name").trim()
        if (name.isEmpty()) fail(400, "Escribe el nombre del plan")
        val price = cents(str("price")) ?: fail(400, "Escribe un precio válido")
        val unit = str("unit").ifBlank { "months" }
        if (unit !in setOf("months", "days")) fail(400, "Unidad no válida")
        val fields = obj("name" to name, "price_c" to price, "dur" to int("dur", 1).coerceAtLeast(1), "unit" to unit,
            "active" to (!body.has("active") || bool("active")))
        val plan = if (int("id") > 0) db.plans.get(int("id"), "Plan no encontrado").also { p -> fields.keys().forEach { p.put(it, fields.get(it)) } }
        else db.plans.add(fields)
        planJson(plan)
    }

    r.get("pagos/admin/members") {
        admin()
        val q = q("q").trim()
        obj("items" to db.activeUsers().filter { q.isEmpty() || (it.optString("name") + " " + it.optString("username")).contains(q, ignoreCase = true) }
            .map { db.member(it) })
    }

    r.post("pagos/admin/members/init") {
        admin()
        val until = runCatching { LocalDate.parse(str("until").trim()) }.getOrNull() ?: fail(400, "Fecha no válida")
        val started = db.activeUsers().filter { u -> db.payments.rows.none { it.optInt("user_id") == u.optInt("id") } }
        started.forEach { it.put("until", until.toString()) }
        obj("n" to started.size)
    }

    r.post("pagos/admin/members/{id}") {
        admin()
        val u = db.user(id())
        if (str("custom_price").isBlank()) u.remove("custom_c") else u.put("custom_c", cents(str("custom_price")) ?: fail(400, "Escribe un precio válido"))
        if (str("until").isNotBlank()) u.put("until", (runCatching { LocalDate.parse(str("until").trim()) }.getOrNull() ?: fail(400, "Fecha no válida")).toString())
        u.put("member_note", str("note").trim()).put("exempt", bool("exempt"))
        db.member(u)
    }

    r.post("pagos/admin/remind") {
        admin()
        val targets = if (body.has("user_id")) listOf(db.user(int("user_id")))
        else str("segment").replace(' ', '_').let { seg -> db.activeUsers().filter { db.member(it).optString("state") == seg } }
        targets.forEach {
            val m = db.member(it)
            val text = if (m.optString("state") == "vencido") "Tu membresía venció. Renueva tu pago para seguir entrenando."
            else "Recordatorio: tu membresía vence el ${m.optString("until").ifBlank { "—" }}."
            db.notify(it.optInt("id"), "announcement", text, "/pagos", meId)
        }
        obj("n" to targets.size)
    }

    r.get("pagos/admin/settings") {
        admin()
        JSONObject(db.paySettings.toString()).put("methods", methods().joinToString(", "))
    }

    r.put("pagos/admin/settings") {
        admin()
        val list = str("methods").split(',').map { it.trim() }.filter { it.isNotEmpty() }
        if (list.isEmpty()) fail(400, "Agrega al menos un método de pago")
        db.paySettings.put("symbol", str("symbol").trim().ifBlank { "$" }).put("instructions", str("instructions").trim())
            .put("remind_days", int("remind_days", 5)).put("methods", arr(list))
            .put("admin_review", bool("admin_review")).put("auto_remind", bool("auto_remind"))
        obj("ok" to true)
    }
}
