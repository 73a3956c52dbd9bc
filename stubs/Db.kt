/*
 * A stand-in for the club's backend, for the tests and the start command: its in-memory data.
 * Every table is a list of JSON rows with an int id. The seed file (stubs/seed.json) fills what
 * no screen can create: settings, the exercise catalogue, PR lifts, automatic badges, the first
 * plans, club routines, store products and a first poll. Points, streaks, rankings and member
 * states are computed here from what happened.
 */
package stubs

import java.security.MessageDigest
import java.time.DayOfWeek
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.UUID
import org.json.JSONObject

class Table {
    val rows = ArrayList<JSONObject>()
    private var seq = 0

    fun add(row: JSONObject): JSONObject = row.put("id", ++seq).also { rows.add(it) }
    fun find(id: Int): JSONObject? = rows.firstOrNull { it.optInt("id") == id }
    fun get(id: Int, missing: String): JSONObject = find(id) ?: fail(404, missing)
    fun where(test: (JSONObject) -> Boolean): List<JSONObject> = rows.filter(test)
    fun remove(test: (JSONObject) -> Boolean) = rows.removeAll(test)
}

val TS: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

fun now(): String = LocalDateTime.now(ZoneOffset.UTC).format(TS)
fun today(): LocalDate = LocalDate.now(ZoneOffset.UTC)
fun dateOf(stamp: String): LocalDate? = runCatching { LocalDate.parse(stamp.take(10)) }.getOrNull()

class Db(val seed: JSONObject) {
    val users = Table()
    val sessions = HashMap<String, Int>()
    val resets = Table()
    val posts = Table()
    val comments = Table()
    val stories = Table()
    val follows = Table()
    val workouts = Table()
    val checkins = Table()
    val prs = Table()
    val bodyLogs = Table()
    val routines = Table()
    val routineFollows = Table()
    val exercises = Table()
    val challenges = Table()
    val joins = Table()
    val entries = Table()
    val seasons = Table()
    val products = Table()
    val orders = Table()
    val plans = Table()
    val payments = Table()
    val messages = Table()
    val notifications = Table()
    val polls = Table()
    val votes = Table()
    val announcements = Table()
    val badges = Table()
    val grants = Table()
    val reports = Table()
    /** When each user first held each automatic badge, by "user:code". */
    val badgeDates = HashMap<String, String>()
    val uploads = HashMap<String, Upload>()
    val settings: JSONObject = seed.getJSONObject("settings")
    val paySettings: JSONObject = seed.getJSONObject("payments")

    init {
        val seeded = mapOf("exercises" to exercises, "badges" to badges, "routines" to routines, "products" to products, "polls" to polls)
        for ((key, table) in seeded) seed.getJSONArray(key).objects().forEach { table.add(JSONObject(it.toString()).put("created_at", now())) }
        // In demo mode the demo accounts exist from the start, active, with the password the app's quick login sends.
        if (setting("demo") == "true") seed.getJSONArray("demo_accounts").objects().forEach {
            users.add(obj("name" to it.getString("name"), "email" to it.getString("username") + "@demo.example",
                "username" to it.getString("username"), "password" to hash(it.getString("password")), "gender" to "M",
                "role" to it.getString("role"), "status" to "active", "weekly_goal" to 3, "created_at" to now()))
        }
        seed.getJSONArray("plans").objects().forEach {
            plans.add(obj("name" to it.getString("name"), "price_c" to it.getLong("price_amount") * 100,
                "dur" to it.optInt("dur", 1), "unit" to it.optString("unit", "months"), "active" to true))
        }
    }

    fun hash(password: String): String =
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }

    fun newSession(userId: Int): String = UUID.randomUUID().toString().also { sessions[it] = userId }

    fun saveUpload(up: Upload): String {
        val ext = up.name.substringAfterLast('.', "bin")
        val path = "/uploads/${uploads.size + 1}.$ext"
        uploads[path] = up
        return path
    }

    fun setting(key: String): String = settings.optString(key)
    fun pointsFor(key: String): Int = setting("points.$key").toIntOrNull() ?: 0

    fun user(id: Int): JSONObject = users.get(id, "Usuario no encontrado")
    fun activeUsers(): List<JSONObject> = users.where { it.optString("status") == "active" }
    fun isStaff(u: JSONObject) = u.optString("role") in setOf("owner", "admin", "coach")
    fun isAdmin(u: JSONObject) = u.optString("role") in setOf("owner", "admin")

    /** id, name, username and avatar of a user, as most lists show them. */
    fun mini(u: JSONObject?): JSONObject =
        if (u == null) obj("id" to 0, "name" to "", "username" to "", "avatar" to "")
        else obj("id" to u.optInt("id"), "name" to u.optString("name"), "username" to u.optString("username"), "avatar" to u.optString("avatar"))

    fun miniOf(id: Int) = mini(users.find(id))

    /** The signed-in account as auth/me and login answer it. */
    fun account(u: JSONObject): JSONObject = obj(
        "id" to u.optInt("id"), "role" to u.optString("role"), "status" to u.optString("status"),
        "name" to u.optString("name"), "username" to u.optString("username"), "email" to u.optString("email"),
        "avatar" to u.optString("avatar"), "phone" to u.optString("phone"), "bio" to u.optString("bio"),
        "age" to u.optInt("age"), "weight" to u.optDouble("weight", 0.0), "gender" to u.optString("gender"),
        "goal" to u.optString("goal"), "discipline" to u.optString("discipline"),
        "weekly_goal" to u.optInt("weekly_goal", 3), "wcat" to wcat(u), "points" to seasonPoints(u.optInt("id")),
        "created_at" to u.optString("created_at"),
    )

    /** Weight class from gender and body weight, e.g. "-83" or "+120"; "" without a weight. */
    fun wcat(u: JSONObject): String {
        val w = u.optDouble("weight", 0.0)
        if (w <= 0) return ""
        val limits = if (u.optString("gender") == "F") listOf(47, 52, 57, 63, 69, 76, 84) else listOf(59, 66, 74, 83, 93, 105, 120)
        return limits.firstOrNull { w <= it }?.let { "-$it" } ?: "+${limits.last()}"
    }

    fun counters(userId: Int) = obj(
        "notifications" to notifications.rows.count { it.optInt("user_id") == userId && it.optInt("read") == 0 },
        "messages" to messages.rows.count { it.optInt("to_id") == userId && !it.optBoolean("read") },
    )

    fun notify(userId: Int, type: String, text: String, link: String, actorId: Int = 0) {
        if (userId == actorId) return
        notifications.add(obj("user_id" to userId, "type" to type, "text" to text, "link" to link, "actor_id" to actorId,
            "read" to 0, "created_at" to now()))
    }

    fun notifyAdmins(type: String, text: String, link: String, actorId: Int = 0, staff: Boolean = false) =
        users.where { if (staff) isStaff(it) else isAdmin(it) }.forEach { notify(it.optInt("id"), type, text, link, actorId) }

    fun currentSeason(): JSONObject? = seasons.rows.lastOrNull { !it.optBoolean("closed") }

    /** Points earned since [since] ("" = ever), computed from check-ins, workouts, PRs and challenges. */
    fun points(userId: Int, since: String = "", until: String = "9999"): Int {
        fun inRange(stamp: String) = stamp >= since && stamp < until
        val mine = { t: Table -> t.where { it.optInt("user_id") == userId && inRange(it.optString("created_at")) } }
        var total = mine(checkins).size * pointsFor("attendance")
        total += mine(workouts).map { it.optString("date") }.distinct().size * pointsFor("workout")
        total += prs.where { it.optInt("user_id") == userId && it.optString("status") == "approved" && inRange(it.optString("reviewed_at")) }
            .size * pointsFor("pr_validated")
        total += mine(joins).size * pointsFor("challenge_join")
        for (c in challenges.rows) {
            val done = entries.rows.firstOrNull {
                it.optInt("challenge_id") == c.optInt("id") && it.optInt("user_id") == userId && it.optString("status") == "approved"
            }
            if (done != null && inRange(done.optString("reviewed_at"))) {
                total += c.optInt("points").takeIf { it > 0 } ?: pointsFor("challenge_complete")
            }
            if (userId in c.optJSONArray("winners")?.let { w -> (0 until w.length()).map { w.optInt(it) } }.orEmpty() &&
                inRange(c.optString("finalized_at"))) total += pointsFor("challenge_win")
        }
        return total
    }

    fun seasonPoints(userId: Int): Int = points(userId, currentSeason()?.optString("start_at").orEmpty())

    /** Active members by season points, best first, as ranking rows. */
    fun pointsRanking(): List<JSONObject> =
        activeUsers().map { it to seasonPoints(it.optInt("id")) }.sortedByDescending { it.second }
            .mapIndexed { i, (u, p) -> mini(u).put("position", i + 1).put("result", p).put("wcat", wcat(u)).put("gender", u.optString("gender")) }

    /** Days on which the user trained: a workout or a check-in. */
    fun trainedDays(userId: Int): Set<LocalDate> =
        (workouts.where { it.optInt("user_id") == userId }.mapNotNull { dateOf(it.optString("date")) } +
            checkins.where { it.optInt("user_id") == userId }.mapNotNull { dateOf(it.optString("created_at")) }).toSet()

    /** Weekly streak: consecutive weeks that reached the weekly goal (this week counts once reached). */
    fun streak(u: JSONObject): JSONObject {
        val uid = u.optInt("id")
        val goal = u.optInt("weekly_goal", 3).coerceAtLeast(1)
        val days = trainedDays(uid)
        val monday = today().with(DayOfWeek.MONDAY)
        val perWeek = days.groupingBy { it.with(DayOfWeek.MONDAY) }.eachCount()
        var current = 0
        var week = if ((perWeek[monday] ?: 0) >= goal) monday else monday.minusWeeks(1)
        while ((perWeek[week] ?: 0) >= goal) { current++; week = week.minusWeeks(1) }
        var best = 0
        var run = 0
        val first = perWeek.keys.minOrNull()
        if (first != null) {
            var w: LocalDate = first
            while (!w.isAfter(monday)) {
                run = if ((perWeek[w] ?: 0) >= goal) run + 1 else 0
                best = maxOf(best, run)
                w = w.plusWeeks(1)
            }
        }
        val thisWeek = (0..6).map { monday.plusDays(it.toLong()) }
        return obj(
            "current" to current, "best" to best, "goal" to goal,
            "totalWorkouts" to workouts.rows.count { it.optInt("user_id") == uid },
            "thisWeek" to obj("trained" to (perWeek[monday] ?: 0), "goal" to goal,
                "days" to thisWeek.map { obj("date" to it.toString(), "trained" to (it in days), "today" to (it == today())) }),
        )
    }

    /** Badges a user holds: automatic ones whose rule is met, then manual grants. */
    fun earnedBadges(userId: Int): List<JSONObject> {
        val u = user(userId)
        val counts = mapOf(
            "workouts" to workouts.rows.count { it.optInt("user_id") == userId },
            "checkins" to checkins.rows.count { it.optInt("user_id") == userId },
            "prs" to prs.rows.count { it.optInt("user_id") == userId && it.optString("status") == "approved" },
            "posts" to posts.rows.count { it.optInt("user_id") == userId },
            "challenges" to joins.rows.count { it.optInt("user_id") == userId },
            "streak" to streak(u).optInt("best"),
        )
        val auto = badges.where { it.has("rule") && (counts[it.optString("rule")] ?: 0) >= it.optInt("min", 1) }
            .map { b ->
                val earned = badgeDates.getOrPut("$userId:${b.optString("code")}") { now() }
                obj("code" to b.optString("code"), "name" to b.optString("name"), "icon" to b.optString("icon"), "created_at" to earned)
            }
        val manual = grants.where { it.optInt("user_id") == userId }.mapNotNull { g ->
            badges.find(g.optInt("badge_id"))?.let { b ->
                obj("code" to b.optString("code"), "name" to b.optString("name"), "icon" to b.optString("icon"), "created_at" to g.optString("created_at"))
            }
        }
        return auto + manual
    }

    /** A member's membership as the payment screens show it. */
    fun member(u: JSONObject): JSONObject {
        val until = dateOf(u.optString("until"))
        val left = until?.let { java.time.temporal.ChronoUnit.DAYS.between(today(), it).toInt() } ?: 0
        val state = when {
            u.optBoolean("exempt") -> "exento"
            until == null -> "sin_plan"
            left < 0 -> "vencido"
            left <= paySettings.optInt("remind_days", 5) -> "por_vencer"
            else -> "activo"
        }
        return mini(u).put("state", state).put("until", until?.toString() ?: "").put("left", left)
            .put("pending", payments.rows.count { it.optInt("user_id") == u.optInt("id") && it.optString("status") == "pending" })
            .put("custom", if (u.has("custom_c")) u.optLong("custom_c") else JSONObject.NULL)
            .put("note", u.optString("member_note")).put("exempt", u.optBoolean("exempt"))
    }
}
