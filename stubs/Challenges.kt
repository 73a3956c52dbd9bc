/*
 * A stand-in for the club's backend, for the tests and the start command: challenges and votes.
 * Challenges with joining, entries with video, staff validation, finalizing with winners by
 * classification and deleting; polls and surveys, which are one set of questions answered under
 * two shapes. A poll's results show to a member once they voted or the poll closed.
 */
package stubs

import org.json.JSONArray
import org.json.JSONObject

private val METRICS = mapOf("max_reps" to "reps", "max_weight" to "kg", "max_pullups" to "reps", "max_plank" to "s",
    "weekly_volume" to "kg", "most_workouts" to "entrenos")

fun challengeStatus(c: JSONObject): String = when {
    c.optBoolean("finalized") || c.optString("end_at") < now() -> "ended"
    c.optString("start_at") > now() -> "upcoming"
    else -> "active"
}

fun challengeJson(db: Db, c: JSONObject, viewer: Int): JSONObject {
    val cid = c.optInt("id")
    return obj("id" to cid, "title" to c.optString("title"), "description" to c.optString("description"), "exercise" to c.optString("exercise"),
        "type" to c.optString("type"), "unit" to c.optString("unit"), "classification" to c.optString("classification"),
        "weight" to c.optString("weight"), "points" to c.optInt("points"), "attempts" to c.optInt("attempts"), "prize" to c.optString("prize"),
        "start_at" to c.optString("start_at"), "end_at" to c.optString("end_at"), "featured" to c.optBoolean("featured"),
        "status" to challengeStatus(c), "participants" to db.joins.rows.count { it.optInt("challenge_id") == cid },
        "joined" to db.joins.rows.any { it.optInt("challenge_id") == cid && it.optInt("user_id") == viewer },
        "winners" to (c.optJSONArray("winners") ?: JSONArray()).let { w -> (0 until w.length()).map { db.miniOf(w.optInt(it)) } })
}

/** Best approved result per member, best first. */
private fun leaderboard(db: Db, c: JSONObject): List<JSONObject> =
    db.entries.where { it.optInt("challenge_id") == c.optInt("id") && it.optString("status") == "approved" }
        .groupBy { it.optInt("user_id") }.mapNotNull { (uid, list) -> db.users.find(uid)?.let { it to list.maxOf { e -> e.optDouble("result") } } }
        .sortedByDescending { it.second }
        .mapIndexed { i, (u, best) -> db.mini(u).put("position", i + 1).put("result", best).put("gender", u.optString("gender")).put("wcat", db.wcat(u)) }

fun challengeRoutes(r: Router) {
    val db = r.db
    val challenge = { id: Int -> db.challenges.get(id, "Reto no encontrado") }

    r.get("challenges") {
        val all = db.challenges.rows.reversed().map { challengeJson(db, it, meId).put("leaderboard", arr(leaderboard(db, it).take(3))) }
        obj("active" to all.filter { it.optString("status") == "active" }, "upcoming" to all.filter { it.optString("status") == "upcoming" },
            "past" to all.filter { it.optString("status") == "ended" }, "items" to all)
    }

    r.get("challenges/{id}") {
        val c = challenge(id())
        challengeJson(db, c, meId)
            .put("entries", arr(db.entries.where { it.optInt("challenge_id") == c.optInt("id") && it.optInt("user_id") == meId }.reversed().map {
                obj("id" to it.optInt("id"), "result" to it.optDouble("result"), "created_at" to it.optString("created_at"), "video" to it.optString("video"),
                    "note" to it.optString("note"), "status" to it.optString("status"), "review_note" to it.optString("review_note"))
            }))
            .put("leaderboard", arr(leaderboard(db, c))).put("teams", JSONArray())
    }

    r.post("challenges/{id}/join") {
        val c = challenge(id())
        if (challengeStatus(c) == "ended") fail(409, "Este reto ya terminó")
        if (db.joins.rows.any { it.optInt("challenge_id") == c.optInt("id") && it.optInt("user_id") == meId }) return@post obj("points" to 0)
        db.joins.add(obj("challenge_id" to c.optInt("id"), "user_id" to meId, "created_at" to now()))
        obj("points" to db.pointsFor("challenge_join"))
    }

    r.post("challenges/{id}/entries") {
        val c = challenge(id())
        val cid = c.optInt("id")
        if (challengeStatus(c) != "active") fail(409, "Este reto no está activo")
        val result = dbl("result")?.takeIf { it > 0 } ?: fail(400, "Escribe un resultado válido")
        val used = db.entries.rows.count { it.optInt("challenge_id") == cid && it.optInt("user_id") == meId && it.optString("status") != "rejected" }
        val allowed = c.optInt("attempts", 1).coerceAtLeast(1)
        if (used >= allowed) fail(409, "Ya usaste tus $allowed intentos")
        if (db.joins.rows.none { it.optInt("challenge_id") == cid && it.optInt("user_id") == meId }) {
            db.joins.add(obj("challenge_id" to cid, "user_id" to meId, "created_at" to now()))
        }
        val e = db.entries.add(obj("challenge_id" to cid, "user_id" to meId, "result" to result, "note" to str("note").trim(),
            "video" to upload("video"), "status" to "pending", "review_note" to "", "created_at" to now()))
        db.notifyAdmins("entry_pending", "${me.optString("name")} envió un resultado en ${c.optString("title")}", "/admin", meId, staff = true)
        obj("id" to e.optInt("id"), "status" to "pending")
    }

    r.get("admin/entries") {
        staff()
        val status = q("status").ifBlank { "pending" }
        arr(db.entries.where { it.optString("status") == status }.map { e ->
            val c = db.challenges.find(e.optInt("challenge_id"))
            db.miniOf(e.optInt("user_id")).put("user_id", e.optInt("user_id")).put("id", e.optInt("id"))
                .put("challenge", c?.optString("title").orEmpty()).put("challenge_id", e.optInt("challenge_id"))
                .put("result", e.optDouble("result")).put("unit", c?.optString("unit").orEmpty()).put("note", e.optString("note"))
                .put("video", e.optString("video")).put("status", e.optString("status")).put("created_at", e.optString("created_at"))
        })
    }

    r.put("admin/entries/{id}") {
        staff()
        val e = db.entries.get(id(), "Resultado no encontrado")
        val status = str("status")
        if (status !in setOf("approved", "rejected")) fail(400, "Estado no válido")
        if (e.optString("status") != "pending") fail(409, "Este resultado ya fue revisado")
        e.put("status", status).put("review_note", str("note").trim()).put("reviewed_at", now())
        val title = db.challenges.find(e.optInt("challenge_id"))?.optString("title").orEmpty()
        db.notify(e.optInt("user_id"), "ranking", if (status == "approved") "Tu resultado en $title fue validado" else "Tu resultado en $title no fue validado",
            "/reto/${e.optInt("challenge_id")}", meId)
        obj("ok" to true)
    }

    r.post("admin/challenges") {
        admin()
        val title = str("title").trim()
        if (title.isEmpty()) fail(400, "Escribe un título")
        val type = str("type").ifBlank { str("metric") }
        val unit = METRICS[type] ?: fail(400, "Elige una métrica")
        val start = str("start_at").replace('T', ' ').ifBlank { now() }
        val end = str("end_at").replace('T', ' ').ifBlank {
            java.time.LocalDate.parse(start.take(10)).plusDays(int("duration", 7).toLong()).toString() + " 23:59:59"
        }
        if (end <= start) fail(400, "La fecha de fin debe ser posterior al inicio")
        val c = db.challenges.add(obj("title" to title, "description" to str("description").trim(), "exercise" to str("exercise").trim(),
            "type" to type, "unit" to unit, "classification" to str("classification").ifBlank { "general" }, "weight" to str("weight"),
            "points" to int("points", 50), "attempts" to int("attempts", 1), "prize" to str("prize").trim(),
            "start_at" to start, "end_at" to end, "featured" to (bool("featured") || bool("pinned")), "finalized" to false, "created_at" to now()))
        challengeJson(db, c, meId)
    }

    r.post("admin/challenges/{id}/finalize") {
        admin()
        val c = challenge(id())
        if (c.optBoolean("finalized")) fail(409, "Este reto ya fue finalizado")
        val board = leaderboard(db, c)
        val winners = when (c.optString("classification")) {
            "gender" -> listOfNotNull(board.firstOrNull { it.optString("gender") == "M" }, board.firstOrNull { it.optString("gender") == "F" })
            "weight" -> board.groupBy { it.optString("wcat") }.values.map { it.first() }
            else -> board.take(1)
        }.map { it.optInt("id") }
        c.put("finalized", true).put("finalized_at", now()).put("winners", arr(winners))
        winners.forEach { db.notify(it, "ranking", "¡Ganaste el reto ${c.optString("title")}!", "/reto/${c.optInt("id")}", meId) }
        challengeJson(db, c, meId)
    }

    r.delete("admin/challenges/{id}") {
        admin()
        val cid = challenge(id()).optInt("id")
        db.challenges.remove { it.optInt("id") == cid }
        db.joins.remove { it.optInt("challenge_id") == cid }
        db.entries.remove { it.optInt("challenge_id") == cid }
        obj("ok" to true)
    }

    pollRoutes(r)
}

private fun pollRoutes(r: Router) {
    val db = r.db
    val poll = { id: Int -> db.polls.get(id, "Encuesta no encontrada") }
    fun votesOf(p: JSONObject) = db.votes.where { it.optInt("poll_id") == p.optInt("id") }
    fun myVote(p: JSONObject, uid: Int) = votesOf(p).firstOrNull { it.optInt("user_id") == uid }?.optInt("option_id") ?: 0
    fun vote(req: Req, p: JSONObject, option: Int): JSONObject {
        if (!p.optBoolean("open", true)) fail(409, "Esta encuesta ya cerró")
        if (p.getJSONArray("options").objects().none { it.optInt("id") == option }) fail(400, "Opción no válida")
        db.votes.remove { it.optInt("poll_id") == p.optInt("id") && it.optInt("user_id") == req.meId }
        db.votes.add(obj("poll_id" to p.optInt("id"), "user_id" to req.meId, "option_id" to option, "created_at" to now()))
        return obj("ok" to true)
    }

    r.get("polls") {
        val items = db.polls.rows.reversed().map { p ->
            val votes = votesOf(p)
            val mine = myVote(p, meId)
            obj("id" to p.optInt("id"), "question" to p.optString("question"), "voters" to votes.size, "open" to p.optBoolean("open", true),
                "show_results" to (p.optBoolean("show_results", true) && (mine > 0 || !p.optBoolean("open", true))), "mine" to if (mine > 0) listOf(mine) else emptyList(),
                "options" to p.getJSONArray("options").objects().map { o ->
                    val n = votes.count { it.optInt("option_id") == o.optInt("id") }
                    obj("id" to o.optInt("id"), "text" to o.optString("text"), "votes" to n, "pct" to if (votes.isEmpty()) 0 else n * 100 / votes.size)
                })
        }
        obj("pending" to items.count { it.optBoolean("open") && it.getJSONArray("mine").length() == 0 }, "items" to items)
    }

    r.post("polls/{id}/vote") { vote(this, poll(id()), body.optJSONArray("options")?.optInt(0) ?: 0) }

    r.get("surveys") {
        obj("surveys" to db.polls.rows.reversed().map { p ->
            val votes = votesOf(p)
            obj("id" to p.optInt("id"), "question" to p.optString("question"), "my_option_id" to myVote(p, meId), "total" to votes.size,
                "open" to p.optBoolean("open", true), "options" to p.getJSONArray("options").objects().map { o ->
                    obj("id" to o.optInt("id"), "label" to o.optString("text"), "votes" to votes.count { it.optInt("option_id") == o.optInt("id") })
                })
        })
    }

    r.post("surveys/{id}/vote") { vote(this, poll(id()), int("option_id")) }

    r.post("admin/polls") {
        admin()
        val question = str("question").trim()
        val texts = (body.optJSONArray("options")?.strings() ?: str("options").split('\n', ',')).map { it.trim() }.filter { it.isNotEmpty() }
        if (question.isEmpty()) fail(400, "Escribe la pregunta")
        if (texts.size < 2) fail(400, "Agrega al menos dos opciones")
        val p = db.polls.add(obj("question" to question, "options" to texts.mapIndexed { i, t -> obj("id" to i + 1, "text" to t) },
            "show_results" to (!body.has("show_results") || bool("show_results")), "open" to true, "created_at" to now()))
        db.activeUsers().forEach { db.notify(it.optInt("id"), "poll", "Nueva encuesta: $question", "/encuestas", meId) }
        obj("id" to p.optInt("id"))
    }
}
