/*
 * A stand-in for the club's backend, for the tests and the start command: accounts and people.
 * Register, login (email or username), session, password, profile edit with avatar, config,
 * counters, home extras, profiles, user search (both forms), follows, badges, seasons and
 * rankings.
 */
package stubs

import org.json.JSONObject

private val USERNAME = Regex("[A-Za-z0-9._]{3,30}")

fun authRoutes(r: Router) {
    val db = r.db

    r.get("config", Access.PUBLIC) {
        obj("invite" to db.setting("gym.invite_code").isNotBlank(), "first_account" to db.users.rows.isEmpty(),
            "demo" to (db.setting("demo") == "true"), "gym" to obj("name" to db.setting("gym.name")))
    }

    r.post("auth/register", Access.PUBLIC) {
        if (!bool("terms")) fail(400, "Debes aceptar los términos y la política de privacidad")
        val name = str("name").trim()
        val email = str("email").trim().lowercase()
        val username = str("username").trim()
        val password = str("password")
        if (name.isBlank()) fail(400, "Escribe tu nombre")
        if (!Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+").matches(email)) fail(400, "Escribe un correo válido")
        if (!USERNAME.matches(username)) fail(400, "El usuario debe tener de 3 a 30 letras, números, puntos o guiones bajos")
        if (password.length < 8) fail(400, "La contraseña debe tener al menos 8 caracteres")
        if (str("gender") !in setOf("M", "F")) fail(400, "Elige tu género")
        val code = db.setting("gym.invite_code")
        if (code.isNotBlank() && !str("invite").trim().equals(code, ignoreCase = true)) fail(400, "Código de invitación no válido")
        if (db.users.rows.any { it.optString("email") == email }) fail(409, "Ya existe una cuenta con ese correo")
        if (db.users.rows.any { it.optString("username").equals(username, ignoreCase = true) }) fail(409, "Ese usuario ya está en uso")
        val first = db.users.rows.isEmpty()
        val u = db.users.add(obj("name" to name, "email" to email, "username" to username, "password" to db.hash(password),
            "gender" to str("gender"), "role" to if (first) "owner" else "user", "status" to if (first) "active" else "pending",
            "weekly_goal" to 3, "created_at" to now()))
        if (!first) db.notifyAdmins("pending", "${u.optString("name")} pidió unirse al club", "/admin", u.optInt("id"))
        setCookie = "sid=${db.newSession(u.optInt("id"))}; Path=/; HttpOnly"
        obj("user" to db.account(u))
    }

    r.post("auth/login", Access.PUBLIC) {
        val login = str("email").trim()
        val u = db.users.rows.firstOrNull {
            it.optString("email").equals(login, ignoreCase = true) || it.optString("username").equals(login, ignoreCase = true)
        }
        if (u == null || u.optString("password") != db.hash(str("password"))) fail(401, "Correo, usuario o contraseña incorrectos")
        if (u.optString("status") == "blocked") fail(403, "Tu cuenta está bloqueada. Habla con el club.")
        setCookie = "sid=${db.newSession(u.optInt("id"))}; Path=/; HttpOnly"
        obj("user" to db.account(u))
    }

    r.post("auth/forgot", Access.PUBLIC) {
        val login = str("email").trim()
        if (login.isBlank()) fail(400, "Escribe tu correo")
        val u = db.users.rows.firstOrNull {
            it.optString("email").equals(login, ignoreCase = true) || it.optString("username").equals(login, ignoreCase = true)
        }
        if (u != null) {
            db.resets.add(obj("user_id" to u.optInt("id"), "created_at" to now()))
            db.notifyAdmins("report", "${u.optString("name")} pidió recuperar su contraseña", "/admin/usuarios", u.optInt("id"))
        }
        obj("ok" to true, "message" to "Si la cuenta existe, el club te ayudará a recuperar tu contraseña.")
    }

    r.get("auth/me", Access.PUBLIC) {
        val u = user ?: return@get obj("user" to null)
        obj("user" to db.account(u), "counters" to db.counters(u.optInt("id")))
    }

    r.post("auth/logout", Access.PUBLIC) {
        sid?.let { db.sessions.remove(it) }
        setCookie = "sid=; Path=/; Max-Age=0"
        obj("ok" to true)
    }

    r.get("counters", Access.SIGNED_IN) { db.counters(meId) }

    r.put("me/password", Access.SIGNED_IN) {
        if (me.optString("password") != db.hash(str("current"))) fail(400, "La contraseña actual no es correcta")
        if (str("next").length < 8) fail(400, "La nueva contraseña debe tener al menos 8 caracteres")
        me.put("password", db.hash(str("next")))
        obj("ok" to true)
    }

    r.put("me", Access.SIGNED_IN) {
        val name = str("name").trim()
        val username = str("username").trim()
        if (name.isBlank()) fail(400, "Escribe tu nombre")
        if (!USERNAME.matches(username)) fail(400, "El usuario debe tener de 3 a 30 letras, números, puntos o guiones bajos")
        if (db.users.rows.any { it !== me && it.optString("username").equals(username, ignoreCase = true) }) fail(409, "Ese usuario ya está en uso")
        val weight = if (str("weight").isBlank()) 0.0 else dbl("weight") ?: fail(400, "Escribe un peso válido")
        me.put("name", name).put("username", username).put("bio", str("bio").trim()).put("age", int("age"))
            .put("weight", weight).put("goal", str("goal")).put("discipline", str("discipline"))
            .put("weekly_goal", int("weekly_goal", 3).coerceIn(1, 7)).put("phone", str("phone").trim())
        if (str("gender") in setOf("M", "F")) me.put("gender", str("gender"))
        upload("avatar").takeIf { it.isNotEmpty() }?.let { me.put("avatar", it) }
        obj("user" to db.account(me))
    }

    r.get("home/extras") {
        val position = db.pointsRanking().firstOrNull { it.optInt("id") == meId }?.optInt("position") ?: 0
        obj("me" to obj("points" to db.seasonPoints(meId), "position" to position),
            "streak" to db.streak(me),
            "checked_in" to db.checkins.rows.any { it.optInt("user_id") == meId && dateOf(it.optString("created_at")) == today() },
            "polls_pending" to db.polls.rows.count { p -> p.optBoolean("open", true) && db.votes.rows.none { it.optInt("poll_id") == p.optInt("id") && it.optInt("user_id") == meId } },
            "announcements" to db.announcements.where { it.optBoolean("pinned") }.reversed().map { announcementJson(it) },
            "prs" to db.prs.where { it.optString("status") == "approved" }.sortedByDescending { it.optString("reviewed_at") }.take(10)
                .map { obj("id" to it.optInt("id"), "exercise" to it.optString("exercise"), "value" to it.optDouble("value"), "unit" to it.optString("unit"),
                    "user" to db.miniOf(it.optInt("user_id"))) })
    }

    userRoutes(r)
}

private fun userRoutes(r: Router) {
    val db = r.db
    val follows = { from: Int, to: Int -> db.follows.rows.any { it.optInt("from_id") == from && it.optInt("to_id") == to } }

    r.get("users") {
        val q = q("q").trim()
        db.activeUsers().filter { q.isEmpty() || (it.optString("name") + " " + it.optString("username")).contains(q, ignoreCase = true) }
            .take(20).let { list -> arr(list.map { db.mini(it).put("wcat", db.wcat(it)) }) }
    }

    r.get("users/search") {
        val q = q("q").trim()
        val found = db.activeUsers().filter {
            it.optInt("id") != meId && q.isNotEmpty() && (it.optString("name") + " " + it.optString("username")).contains(q, ignoreCase = true)
        }
        obj("users" to found.take(20).map { db.mini(it) })
    }

    r.get("users/{id}") {
        val u = db.user(id())
        val uid = u.optInt("id")
        val ranking = db.pointsRanking()
        val best = db.prs.where { it.optInt("user_id") == uid && it.optString("status") == "approved" }
            .groupBy { it.optString("code") }.map { (_, list) -> list.maxByOrNull { it.optDouble("value") }!! }
        db.mini(u).put("bio", u.optString("bio")).put("role", u.optString("role")).put("status", u.optString("status"))
            .put("creator", u.optString("role") == "coach")
            .put("posts", db.posts.rows.count { it.optInt("user_id") == uid })
            .put("followers", db.follows.rows.count { it.optInt("to_id") == uid })
            .put("following", db.follows.rows.count { it.optInt("from_id") == uid })
            .put("isFollowing", follows(meId, uid))
            .put("discipline", u.optString("discipline")).put("goal", u.optString("goal"))
            .put("weight", u.optDouble("weight", 0.0)).put("wcat", db.wcat(u)).put("age", u.optInt("age"))
            .put("gender", u.optString("gender")).put("weekly_goal", u.optInt("weekly_goal", 3))
            .put("season_points", db.seasonPoints(uid))
            .put("season_position", ranking.firstOrNull { it.optInt("id") == uid }?.optInt("position") ?: 0)
            .put("streak", db.streak(u))
            .put("badges", arr(db.earnedBadges(uid)))
            .put("awards", arr(db.seasons.rows.flatMap { s -> s.optJSONArray("awards")?.objects().orEmpty() }.filter { it.optInt("user_id") == uid }))
            .put("prs", arr(best.map { obj("code" to it.optString("code"), "name" to it.optString("exercise"), "value" to it.optDouble("value"), "unit" to it.optString("unit")) }))
            .put("recent", arr(events(db, listOf(uid), setOf("pr", "badge")).take(10)))
            .put("activity", arr(events(db, db.follows.where { it.optInt("from_id") == uid }.map { it.optInt("to_id") }, setOf("pr", "badge", "workout")).take(20)))
    }

    r.get("users/{id}/posts") {
        val uid = db.user(id()).optInt("id")
        arr(db.posts.where { it.optInt("user_id") == uid && canSee(db, it, meId) }.reversed().map { postJson(db, it, meId) })
    }

    r.get("users/{id}/highlights") {
        val uid = db.user(id()).optInt("id")
        arr(db.posts.where { it.optInt("user_id") == uid && it.optString("kind") == "pr" }.reversed().take(6).map { postJson(db, it, meId) })
    }

    for (kind in listOf("followers", "following")) {
        r.get("users/{id}/$kind") {
            val uid = db.user(id()).optInt("id")
            val ids = if (kind == "followers") db.follows.where { it.optInt("to_id") == uid }.map { it.optInt("from_id") }
            else db.follows.where { it.optInt("from_id") == uid }.map { it.optInt("to_id") }
            arr(ids.map { db.miniOf(it).put("isFollowing", follows(meId, it)) })
        }
    }

    val setFollow = { req: Req, on: Boolean ->
        val target = db.user(req.id())
        val tid = target.optInt("id")
        if (tid == req.meId) fail(400, "No puedes seguirte a ti mismo")
        val was = follows(req.meId, tid)
        if (on && !was) {
            db.follows.add(obj("from_id" to req.meId, "to_id" to tid, "created_at" to now()))
            db.notify(tid, "follow", "${req.me.optString("name")} empezó a seguirte", "/user/${req.meId}", req.meId)
        }
        if (!on) db.follows.remove { it.optInt("from_id") == req.meId && it.optInt("to_id") == tid }
        obj("following" to on, "isFollowing" to on, "followers" to db.follows.rows.count { it.optInt("to_id") == tid })
    }
    r.post("users/{id}/follow") { setFollow(this, if (body.has("following")) bool("following") else !follows(meId, id())) }
    r.delete("users/{id}/follow") { setFollow(this, false) }

    r.get("badges") { arr(db.badges.rows.map { obj("id" to it.optInt("id"), "code" to it.optString("code"), "name" to it.optString("name"), "description" to it.optString("description"), "icon" to it.optString("icon")) }) }

    r.get("seasons") {
        val current = db.currentSeason()?.let { s ->
            seasonJson(s).put("top", arr(db.pointsRanking().take(3)))
        }
        obj("current" to current, "history" to db.seasons.where { it.optBoolean("closed") }.reversed().map { seasonJson(it) })
    }

    r.get("rankings/{id}") { ranking(db, this) }
}

/** What the members did, newest first: validated PRs, earned badges (those with a date) and workouts, of the kinds asked for. */
private fun events(db: Db, userIds: List<Int>, kinds: Set<String>): List<JSONObject> = userIds.flatMap { uid ->
    val user = db.miniOf(uid)
    val prs = db.prs.where { it.optInt("user_id") == uid && it.optString("status") == "approved" }.map {
        obj("kind" to "pr", "text" to "logró un PR en ${it.optString("exercise")}: ${it.optDouble("value").let { v -> if (v % 1.0 == 0.0) v.toLong().toString() else v.toString() }} ${it.optString("unit")}", "created_at" to it.optString("reviewed_at"))
    }
    val badges = db.earnedBadges(uid).filter { it.optString("created_at").isNotEmpty() }.map {
        obj("kind" to "badge", "text" to "consiguió la insignia ${it.optString("name")}", "created_at" to it.optString("created_at"))
    }
    val workouts = db.workouts.where { it.optInt("user_id") == uid }.map {
        obj("kind" to "workout", "text" to "registró el entrenamiento «${it.optString("title")}»", "created_at" to it.optString("created_at"))
    }
    (prs + badges + workouts).filter { it.optString("kind") in kinds }.map { it.put("user", user) }
}.sortedByDescending { it.optString("created_at") }

fun seasonJson(s: JSONObject) = obj("id" to s.optInt("id"), "name" to s.optString("name"), "start_at" to s.optString("start_at"),
    "end_at" to s.optString("end_at"), "closed" to s.optBoolean("closed"), "awards" to (s.optJSONArray("awards") ?: arr(emptyList())))

/** Closes a season: awards go to the best of the season, computed from what happened in it. */
fun closeSeason(db: Db, s: JSONObject) {
    val since = s.optString("start_at")
    val inSeason = { t: Table, uid: Int -> t.rows.count { it.optInt("user_id") == uid && it.optString("created_at") >= since } }
    val people = db.activeUsers()
    val awards = ArrayList<JSONObject>()
    fun give(award: String, u: JSONObject?) {
        if (u != null) awards.add(obj("award" to award, "user_id" to u.optInt("id"), "name" to u.optString("name"), "team" to "", "season" to s.optString("name")))
    }
    val points = people.associateWith { db.points(it.optInt("id"), since) }.filterValues { it > 0 }
    give("champion_m", points.filterKeys { it.optString("gender") == "M" }.maxByOrNull { it.value }?.key)
    give("champion_f", points.filterKeys { it.optString("gender") == "F" }.maxByOrNull { it.value }?.key)
    give("consistent", people.map { it to inSeason(db.checkins, it.optInt("id")) }.filter { it.second > 0 }.maxByOrNull { it.second }?.first)
    give("lifter", people.map { u -> u to db.prs.rows.count { it.optInt("user_id") == u.optInt("id") && it.optString("status") == "approved" && it.optString("reviewed_at") >= since } }
        .filter { it.second > 0 }.maxByOrNull { it.second }?.first)
    give("rookie", points.filterKeys { it.optString("created_at") >= since }.maxByOrNull { it.value }?.key)
    s.put("closed", true).put("end_at", minOf(s.optString("end_at"), now())).put("awards", arr(awards))
    awards.forEach { db.notify(it.optInt("user_id"), "season", "¡Ganaste un premio en ${s.optString("name")}!", "/temporadas") }
}

private fun ranking(db: Db, req: Req): JSONObject {
    val id = req.params["id"]!!
    val since = db.currentSeason()?.optString("start_at").orEmpty()
    val lifts = db.seed.getJSONArray("pr_exercises").objects()
    data class Row(val u: JSONObject, val result: Double, val pending: Double)
    fun bestPr(uid: Int, code: String, status: String) =
        db.prs.where { it.optInt("user_id") == uid && it.optString("code") == code && it.optString("status") == status }.maxOfOrNull { it.optDouble("value") } ?: 0.0
    var unit = ""
    val rows: List<Row> = when {
        id == "points" || id == "season" || id == "puntos" -> {
            unit = "pts"
            db.activeUsers().map { Row(it, db.seasonPoints(it.optInt("id")).toDouble(), 0.0) }
        }
        id == "workouts" -> {
            unit = "entrenos"
            db.activeUsers().map { u -> Row(u, db.workouts.rows.count { it.optInt("user_id") == u.optInt("id") && it.optString("created_at") >= since }.toDouble(), 0.0) }
        }
        id == "total" -> {
            unit = "kg"
            db.activeUsers().map { u -> Row(u, listOf("squat", "bench", "deadlift").sumOf { bestPr(u.optInt("id"), it, "approved") }, 0.0) }
        }
        id in setOf("lifts", "prs", "pr", "fuerza") -> {
            val lift = lifts.firstOrNull { it.optString("code") == req.q("lift") } ?: lifts.first()
            unit = lift.optString("unit")
            db.activeUsers().map { u ->
                val ok = bestPr(u.optInt("id"), lift.optString("code"), "approved")
                Row(u, ok, bestPr(u.optInt("id"), lift.optString("code"), "pending").takeIf { it > ok } ?: 0.0)
            }
        }
        id.toIntOrNull() != null -> {
            val c = db.challenges.get(id.toInt(), "Reto no encontrado")
            unit = c.optString("unit")
            db.activeUsers().map { u ->
                val mine = db.entries.where { it.optInt("challenge_id") == c.optInt("id") && it.optInt("user_id") == u.optInt("id") }
                val ok = mine.filter { it.optString("status") == "approved" }.maxOfOrNull { it.optDouble("result") } ?: 0.0
                Row(u, ok, mine.filter { it.optString("status") == "pending" }.maxOfOrNull { it.optDouble("result") }?.takeIf { it > ok } ?: 0.0)
            }
        }
        else -> fail(404, "Ranking no encontrado")
    }
    val gender = req.q("gender")
    val wcat = req.q("wcat")
    val shown = rows.filter { gender.isBlank() || gender == "all" || it.u.optString("gender") == gender }
        .filter { wcat.isBlank() || db.wcat(it.u) == wcat }
        .filter { unit == "pts" || it.result > 0 || it.pending > 0 }
        .sortedWith(compareByDescending<Row> { it.result }.thenByDescending { it.pending })
    return obj("id" to id, "unit" to unit, "lift" to req.q("lift"), "items" to shown.mapIndexed { i, row ->
        db.mini(row.u).put("position", i + 1).put("wcat", db.wcat(row.u)).put("result", row.result).put("pending", row.pending)
    })
}
