/*
 * A stand-in for the club's backend, for the tests and the start command: training. Workouts,
 * routines with follow, copy and the routine of the day, the exercise catalogue, PR lifts, PRs
 * with staff review, body measurements and the daily check-in with its points.
 */
package stubs

import java.time.LocalDate
import org.json.JSONArray
import org.json.JSONObject

private val MONTHS = listOf("ene", "feb", "mar", "abr", "may", "jun", "jul", "ago", "sep", "oct", "nov", "dic")

fun workoutJson(w: JSONObject): JSONObject {
    val date = dateOf(w.optString("date"))
    val label = when (date) {
        null -> ""
        today() -> "Hoy"
        today().minusDays(1) -> "Ayer"
        else -> "${date.dayOfMonth} ${MONTHS[date.monthValue - 1]}"
    }
    val sets = w.getJSONArray("sets").objects()
    return obj("id" to w.optInt("id"), "user_id" to w.optInt("user_id"), "title" to w.optString("title"), "date" to w.optString("date"),
        "date_label" to label, "subtitle" to "${sets.size} ${if (sets.size == 1) "ejercicio" else "ejercicios"} · ${sets.sumOf { it.optInt("sets", 1) }} series",
        "notes" to w.optString("notes"), "sets" to w.getJSONArray("sets"), "created_at" to w.optString("created_at"))
}

fun trainingRoutes(r: Router) {
    val db = r.db

    r.get("workouts") {
        val uid = q("user").toIntOrNull() ?: meId
        arr(db.workouts.where { it.optInt("user_id") == uid }.sortedWith(compareByDescending<JSONObject> { it.optString("date") }.thenByDescending { it.optInt("id") }).map { workoutJson(it) })
    }

    r.post("workouts") {
        val date = str("date").ifBlank { today().toString() }.let { runCatching { LocalDate.parse(it) }.getOrNull() } ?: fail(400, "Fecha no válida")
        val sets = (body.optJSONArray("sets") ?: JSONArray()).objects().filter { it.optString("exercise").isNotBlank() }
        if (sets.isEmpty()) fail(400, "Agrega al menos un ejercicio")
        val clean = sets.map {
            obj("exercise" to it.optString("exercise").trim(), "sets" to it.optInt("sets", 1).coerceAtLeast(1),
                "reps" to (it.opt("reps")?.takeIf { r -> r != JSONObject.NULL } ?: 1), "weight" to it.optDouble("weight", 0.0))
        }
        val firstOfDay = db.workouts.rows.none { it.optInt("user_id") == meId && it.optString("date") == date.toString() }
        val title = str("title").trim().ifBlank { "Entreno" }
        val w = db.workouts.add(obj("user_id" to meId, "title" to title, "notes" to str("notes").trim(), "date" to date.toString(),
            "sets" to clean, "created_at" to now()))
        if (bool("publish")) addPost(db, meId, "workout", title, meta = obj("exercise" to title, "value" to clean.size, "unit" to "ejercicios"))
        obj("id" to w.optInt("id"), "points" to if (firstOfDay) db.pointsFor("workout") else 0)
    }

    r.delete("workouts/{id}") {
        val w = db.workouts.get(id(), "Entreno no encontrado")
        if (w.optInt("user_id") != meId && !isAdmin()) fail(403, "No puedes borrar este entreno")
        db.workouts.remove { it === w }
        obj("ok" to true)
    }

    routineRoutes(r)

    r.get("exercises") { obj("items" to db.exercises.rows) }
    r.get("exercises/{id}") { db.exercises.get(id(), "Ejercicio no encontrado") }
    r.get("pr-exercises") { db.seed.getJSONArray("pr_exercises") }

    r.get("prs/{userId}") {
        val uid = db.user(id("userId")).optInt("id")
        arr(db.prs.where { it.optInt("user_id") == uid }.reversed().map { prJson(db, it) })
    }

    r.post("prs") {
        val lifts = db.seed.getJSONArray("pr_exercises").objects()
        val given = str("exercise").ifBlank { str("code") }.trim()
        val lift = lifts.firstOrNull { it.optString("code") == given || it.optString("name").equals(given, ignoreCase = true) }
            ?: fail(400, "Elige un ejercicio")
        val value = dbl("value")?.takeIf { it > 0 } ?: fail(400, "Escribe un valor válido")
        val pr = db.prs.add(obj("user_id" to meId, "code" to lift.optString("code"), "exercise" to lift.optString("name"), "value" to value,
            "unit" to lift.optString("unit"), "reps" to int("reps", 1).coerceAtLeast(1), "note" to str("note").trim(), "video" to upload("video"),
            "status" to "pending", "review_note" to "", "created_at" to now()))
        db.notifyAdmins("pr_pending", "${me.optString("name")} registró un PR para validar", "/admin", meId, staff = true)
        prJson(db, pr)
    }

    r.get("review/prs") {
        staff()
        val status = q("status").ifBlank { "pending" }
        arr(db.prs.where { it.optString("status") == status }.map { prJson(db, it) })
    }

    r.put("review/prs/{id}") {
        staff()
        val pr = db.prs.get(id(), "PR no encontrado")
        val status = str("status")
        if (status !in setOf("approved", "rejected")) fail(400, "Estado no válido")
        if (pr.optString("status") != "pending") fail(409, "Este PR ya fue revisado")
        pr.put("status", status).put("review_note", str("note").trim()).put("reviewed_at", now())
        val uid = pr.optInt("user_id")
        if (status == "approved") {
            addPost(db, uid, "pr", "Nuevo PR en ${pr.optString("exercise")}", pr.optString("video"), if (pr.optString("video").isBlank()) "" else "video",
                meta = obj("exercise" to pr.optString("exercise"), "value" to pr.optDouble("value"), "unit" to pr.optString("unit")))
            db.notify(uid, "pr", "Tu PR de ${pr.optString("exercise")} fue validado (+${db.pointsFor("pr_validated")} pts)", "/perfil", meId)
        } else {
            db.notify(uid, "pr_rejected", "Tu PR de ${pr.optString("exercise")} no fue validado", "/perfil", meId)
        }
        prJson(db, pr)
    }

    r.get("progress/{userId}") {
        val uid = db.user(id("userId")).optInt("id")
        arr(db.bodyLogs.where { it.optInt("user_id") == uid }.reversed().map {
            obj("id" to it.optInt("id"), "weight" to it.optDouble("weight"), "note" to it.optString("note"), "photo" to it.optString("photo"), "date" to it.optString("date"))
        })
    }

    r.post("progress") {
        val weight = dbl("weight")?.takeIf { it > 0 } ?: fail(400, "Escribe tu peso")
        val log = db.bodyLogs.add(obj("user_id" to meId, "weight" to weight, "note" to str("note").trim(), "photo" to upload("photo"),
            "date" to today().toString(), "created_at" to now()))
        me.put("weight", weight)
        obj("id" to log.optInt("id"))
    }

    r.post("checkin") {
        if (db.checkins.rows.any { it.optInt("user_id") == meId && dateOf(it.optString("created_at")) == today() }) return@post obj("points" to 0)
        db.checkins.add(obj("user_id" to meId, "created_at" to now()))
        obj("points" to db.pointsFor("attendance"))
    }
}

fun prJson(db: Db, p: JSONObject): JSONObject {
    val u = db.users.find(p.optInt("user_id"))
    return obj("id" to p.optInt("id"), "user_id" to p.optInt("user_id"), "name" to u?.optString("name").orEmpty(), "avatar" to u?.optString("avatar").orEmpty(),
        "code" to p.optString("code"), "exercise" to p.optString("exercise"), "value" to p.optDouble("value"), "unit" to p.optString("unit"),
        "reps" to p.optInt("reps"), "note" to p.optString("note"), "video" to p.optString("video"), "status" to p.optString("status"),
        "review_note" to p.optString("review_note"), "created_at" to p.optString("created_at"))
}

private fun routineRoutes(r: Router) {
    val db = r.db
    fun following(uid: Int, rid: Int) = db.routineFollows.rows.firstOrNull { it.optInt("user_id") == uid && it.optInt("routine_id") == rid }
    fun nextDay(uid: Int, rt: JSONObject): Int {
        val since = following(uid, rt.optInt("id"))?.optString("created_at") ?: return 0
        val days = rt.getJSONArray("days").length().coerceAtLeast(1)
        return db.workouts.rows.count { it.optInt("user_id") == uid && it.optString("created_at") >= since } % days
    }
    fun card(rt: JSONObject, uid: Int) = obj("id" to rt.optInt("id"), "title" to rt.optString("title"), "description" to rt.optString("description"),
        "goal" to rt.optString("goal"), "level" to rt.optString("level"), "days_per_week" to rt.optInt("days_per_week"),
        "duration_min" to rt.optInt("duration_min"), "exercises" to rt.getJSONArray("days").objects().sumOf { it.getJSONArray("exercises").length() },
        "following" to (following(uid, rt.optInt("id")) != null), "personal" to (rt.optInt("owner_id") > 0))
    val routine = { req: Req ->
        db.routines.get(req.id(), "Rutina no encontrada").also {
            if (it.optInt("owner_id") > 0 && it.optInt("owner_id") != req.meId && !req.isStaff()) fail(404, "Rutina no encontrada")
        }
    }

    r.get("routines") {
        val all = q("all") == "1" && isStaff()
        val shown = db.routines.where { rt ->
            (rt.optInt("owner_id") == 0 || rt.optInt("owner_id") == meId || all) &&
                (q("goal").isBlank() || rt.optString("goal") == q("goal")) &&
                (q("level").isBlank() || rt.optString("level") == q("level")) &&
                (q("days").isBlank() || rt.optInt("days_per_week").toString() == q("days"))
        }
        obj("items" to shown.map { card(it, meId) })
    }

    r.get("routines/today") {
        val rt = db.routineFollows.where { it.optInt("user_id") == meId }.mapNotNull { db.routines.find(it.optInt("routine_id")) }.firstOrNull()
            ?: return@get JSONObject()
        val day = rt.getJSONArray("days").optJSONObject(nextDay(meId, rt)) ?: return@get JSONObject()
        obj("routine" to obj("id" to rt.optInt("id"), "title" to rt.optString("title"), "day" to day.optString("name"),
            "exercises" to day.getJSONArray("exercises").objects().map { obj("name" to it.optString("name"), "sets" to it.optInt("sets"), "reps" to it.optString("reps")) }))
    }

    r.get("routines/{id}") {
        val rt = routine(this)
        card(rt, meId).put("equipment", rt.optString("equipment")).put("note", rt.optString("note"))
            .put("can_edit", rt.optInt("owner_id") == meId || (rt.optInt("owner_id") == 0 && isStaff()))
            .put("next_day", nextDay(meId, rt)).put("days", rt.getJSONArray("days"))
    }

    r.post("routines/{id}/follow") {
        val rt = routine(this)
        val on = if (body.has("following")) bool("following") else following(meId, rt.optInt("id")) == null
        db.routineFollows.remove { it.optInt("user_id") == meId && it.optInt("routine_id") == rt.optInt("id") }
        if (on) db.routineFollows.add(obj("user_id" to meId, "routine_id" to rt.optInt("id"), "created_at" to now()))
        obj("following" to on)
    }

    r.post("routines/{id}/copy") {
        val rt = routine(this)
        val copy = db.routines.add(JSONObject(rt.toString()).put("owner_id", meId).put("title", "Copia de " + rt.optString("title")).put("created_at", now()))
        obj("id" to copy.optInt("id"))
    }
}
