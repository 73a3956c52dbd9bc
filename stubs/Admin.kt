/*
 * A stand-in for the club's backend, for the tests and the start command: the admin side.
 * Dashboard figures, account approval and blocking, announcements, badges and grants, reports,
 * club settings and seasons.
 */
package stubs

import java.time.LocalDateTime
import java.time.ZoneOffset
import org.json.JSONObject

private val ANNOUNCEMENT_KINDS = setOf("notice", "promo", "discount", "event", "schedule", "closure", "competition")

fun adminRoutes(r: Router) {
    val db = r.db

    r.get("admin/dashboard") {
        admin()
        val weekAgo = LocalDateTime.now(ZoneOffset.UTC).minusDays(7).format(TS)
        val count = { status: String -> db.users.rows.count { it.optString("status") == status } }
        val challenge = db.challenges.rows.filter { challengeStatus(it) == "active" }.let { list -> list.firstOrNull { it.optBoolean("featured") } ?: list.firstOrNull() }
        val days = (6 downTo 0).map { today().minusDays(it.toLong()) }
        val pending = count("pending")
        obj("active" to count("active"), "pending" to pending, "blocked" to count("blocked"),
            "posts" to db.posts.rows.size, "postsWeek" to db.posts.rows.count { it.optString("created_at") >= weekAgo },
            "openReports" to db.reports.rows.count { it.optBoolean("open") },
            "pendingEntries" to db.entries.rows.count { it.optString("status") == "pending" },
            "pendingPrs" to db.prs.rows.count { it.optString("status") == "pending" },
            "pendingOrders" to db.orders.rows.count { it.optString("status") == "nuevo" },
            "pendingPayments" to db.payments.rows.count { it.optString("status") == "pending" },
            "challenge" to challenge?.let { challengeJson(db, it, meId) },
            "week" to days.map { d ->
                obj("date" to d.toString(), "checkins" to db.checkins.rows.count { dateOf(it.optString("created_at")) == d },
                    "workouts" to db.workouts.rows.count { it.optString("date") == d.toString() },
                    "posts" to db.posts.rows.count { dateOf(it.optString("created_at")) == d })
            },
            "top" to db.pointsRanking().take(5).map { obj("id" to it.optInt("id"), "avatar" to it.optString("avatar"), "name" to it.optString("name"), "score" to it.optInt("result")) },
            "hint" to if (pending > 0) "$pending cuentas esperan aprobación" else "Todo al día",
            "tip" to if (challenge == null) "Crea un reto para mover al club esta semana." else "Publica un anuncio para motivar al club.")
    }

    r.get("admin/users") {
        admin()
        arr(db.users.where { q("status").isBlank() || it.optString("status") == q("status") }.map {
            db.mini(it).put("email", it.optString("email")).put("role", it.optString("role")).put("status", it.optString("status"))
                .put("created_at", it.optString("created_at"))
        })
    }

    r.put("admin/users/{id}") {
        admin()
        val u = db.user(id())
        if (u.optString("role") == "owner") fail(403, "No se puede cambiar la cuenta del dueño")
        if (body.has("status")) {
            val status = str("status")
            if (status !in setOf("active", "blocked", "pending")) fail(400, "Estado no válido")
            if (u.optString("status") == "pending" && status == "active") db.notify(u.optInt("id"), "approved", "¡Tu cuenta fue aprobada! Bienvenido al club.", "/", meId)
            u.put("status", status)
            if (status == "blocked") db.sessions.values.removeAll { it == u.optInt("id") }
        }
        if (body.has("role")) {
            if (str("role") !in setOf("admin", "coach", "user")) fail(400, "Rol no válido")
            u.put("role", str("role"))
        }
        db.account(u)
    }

    r.get("admin/announcements") { admin(); arr(db.announcements.rows.reversed().map { announcementJson(it) }) }

    r.post("admin/announcements") {
        admin()
        val kind = str("kind").ifBlank { "notice" }
        if (kind !in ANNOUNCEMENT_KINDS) fail(400, "Tipo de anuncio no válido")
        val title = str("title").trim()
        if (title.isEmpty()) fail(400, "Escribe un título")
        val a = db.announcements.add(obj("kind" to kind, "title" to title, "body" to str("body").trim(), "pinned" to bool("pinned"),
            "in_story" to bool("in_story"), "created_at" to now()))
        db.activeUsers().forEach { db.notify(it.optInt("id"), "announcement", title, "/noticias", meId) }
        announcementJson(a)
    }

    r.delete("admin/announcements/{id}") {
        admin()
        val a = db.announcements.get(id(), "Anuncio no encontrado")
        db.announcements.remove { it === a }
        obj("ok" to true)
    }

    r.get("admin/badges") {
        admin()
        val holders = db.users.rows.flatMap { u -> db.earnedBadges(u.optInt("id")).map { it.optString("code") } }.groupingBy { it }.eachCount()
        arr(db.badges.rows.map { b ->
            obj("id" to b.optInt("id"), "code" to b.optString("code"), "name" to b.optString("name"), "description" to b.optString("description"),
                "icon" to b.optString("icon"), "holders" to (holders[b.optString("code")] ?: 0), "kind" to if (b.has("rule")) "auto" else "manual")
        })
    }

    r.post("admin/badges") {
        admin()
        val name = str("name").trim()
        if (name.isEmpty()) fail(400, "Escribe el nombre de la insignia")
        val b = db.badges.add(obj("name" to name, "description" to str("description").trim(), "icon" to str("icon").ifBlank { "🏅" }, "created_at" to now()))
        b.put("code", "manual_${b.optInt("id")}")
        obj("id" to b.optInt("id"), "code" to b.optString("code"))
    }

    r.post("admin/badges/{id}/grant") {
        admin()
        val b = db.badges.get(id(), "Insignia no encontrada")
        if (b.has("rule")) fail(400, "Esta insignia se gana sola")
        val u = db.user(int("user_id"))
        if (db.grants.rows.any { it.optInt("badge_id") == b.optInt("id") && it.optInt("user_id") == u.optInt("id") }) fail(409, "Ya tiene esta insignia")
        db.grants.add(obj("badge_id" to b.optInt("id"), "user_id" to u.optInt("id"), "created_at" to now()))
        db.notify(u.optInt("id"), "badge", "Ganaste la insignia ${b.optString("icon")} ${b.optString("name")}", "/perfil", meId)
        obj("ok" to true)
    }

    fun target(rep: JSONObject): JSONObject? = when (rep.optString("target_type")) {
        "post" -> db.posts.find(rep.optInt("target_id"))
        "comment" -> db.comments.find(rep.optInt("target_id"))
        "story" -> db.stories.find(rep.optInt("target_id"))
        else -> db.users.find(rep.optInt("target_id"))
    }

    r.get("admin/reports") {
        admin()
        arr(db.reports.where { it.optBoolean("open") }.reversed().map { rep ->
            val t = target(rep)
            val preview = t?.let { it.optString("text").ifBlank { it.optString("caption") }.ifBlank { it.optString("name") } } ?: "(eliminado)"
            obj("id" to rep.optInt("id"), "target_type" to rep.optString("target_type"), "target_id" to rep.optInt("target_id"),
                "reporter" to db.users.find(rep.optInt("reporter_id"))?.optString("name").orEmpty(), "reason" to rep.optString("reason"),
                "preview" to preview, "created_at" to rep.optString("created_at"))
        })
    }

    r.put("admin/reports/{id}") {
        admin()
        val rep = db.reports.get(id(), "Reporte no encontrado")
        if (str("action") != "delete") fail(400, "Acción no válida")
        val t = target(rep)
        when (rep.optString("target_type")) {
            "post" -> { db.posts.remove { it === t }; db.comments.remove { it.optInt("post_id") == rep.optInt("target_id") } }
            "comment" -> db.comments.remove { it === t || it.optInt("parent_id") == rep.optInt("target_id") }
            "story" -> db.stories.remove { it === t }
            else -> t?.put("status", "blocked")
        }
        db.reports.where { it.optString("target_type") == rep.optString("target_type") && it.optInt("target_id") == rep.optInt("target_id") }
            .forEach { it.put("open", false) }
        obj("ok" to true)
    }

    r.post("admin/reports/{id}") {
        admin()
        db.reports.get(id(), "Reporte no encontrado").put("open", false)
        obj("ok" to true)
    }

    r.get("admin/settings") { admin(); db.settings }

    r.put("admin/settings") {
        admin()
        for (key in body.keys()) if (db.settings.has(key)) db.settings.put(key, str(key).trim())
        db.settings
    }

    r.get("admin/seasons") {
        admin()
        obj("season" to db.currentSeason()?.let { seasonJson(it) }, "items" to db.seasons.where { it.optBoolean("closed") }.reversed().map { seasonJson(it) })
    }

    r.post("admin/seasons") {
        admin()
        val name = str("name").trim()
        if (name.isEmpty()) fail(400, "Escribe el nombre de la temporada")
        val weeks = int("weeks", 8)
        if (weeks !in 1..52) fail(400, "Duración no válida")
        db.currentSeason()?.let { closeSeason(db, it) }
        val start = LocalDateTime.now(ZoneOffset.UTC)
        val s = db.seasons.add(obj("name" to name, "start_at" to start.format(TS), "end_at" to start.plusWeeks(weeks.toLong()).format(TS),
            "closed" to false, "created_at" to now()))
        db.activeUsers().forEach { db.notify(it.optInt("id"), "season", "Empieza la temporada $name", "/temporadas", meId) }
        seasonJson(s)
    }

    r.post("admin/seasons/{id}/close") {
        admin()
        val s = db.seasons.get(id(), "Temporada no encontrada")
        if (s.optBoolean("closed")) fail(409, "Esta temporada ya está cerrada")
        closeSeason(db, s)
        seasonJson(s)
    }
}
