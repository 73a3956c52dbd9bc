/*
 * A stand-in for the club's backend, for the tests and the start command: the social side. Feed
 * with cursor paging, posts with media, reactions, saves, comments with replies, likes and pins,
 * comments on/off, edit and delete, stories with views and groups, news and user reports.
 */
package stubs

import java.time.LocalDateTime
import java.time.ZoneOffset
import org.json.JSONObject

val REACTIONS = setOf("fire", "muscle", "trophy", "bolt", "gorilla", "beast")

fun canSee(db: Db, p: JSONObject, viewer: Int): Boolean =
    p.optString("visibility") != "followers" || p.optInt("user_id") == viewer ||
        db.follows.rows.any { it.optInt("from_id") == viewer && it.optInt("to_id") == p.optInt("user_id") }

fun mediaType(up: Upload?): String = if (up == null) "" else if (up.type.startsWith("video") || up.name.endsWith(".mp4") || up.name.endsWith(".mov")) "video" else "image"

fun postJson(db: Db, p: JSONObject, viewer: Int): JSONObject {
    val reactions = p.getJSONObject("reactions")
    val counts = reactions.keys().asSequence().map { reactions.getString(it) }.groupingBy { it }.eachCount()
    val pid = p.optInt("id")
    return obj("id" to pid, "type" to "post", "kind" to p.optString("kind"), "text" to p.optString("text"),
        "media" to p.optString("media"), "media_type" to p.optString("media_type"), "meta" to p.optJSONObject("meta"),
        "location" to p.optString("location"), "visibility" to p.optString("visibility"), "created_at" to p.optString("created_at"),
        "author" to db.miniOf(p.optInt("user_id")), "no_comments" to p.optBoolean("no_comments"),
        "reactions" to counts, "reaction" to reactions.optString(viewer.toString()), "liked" to reactions.has(viewer.toString()),
        "likes" to reactions.length(), "comments" to db.comments.rows.count { it.optInt("post_id") == pid },
        "saved" to p.getJSONObject("saved").has(viewer.toString()))
}

fun announcementJson(a: JSONObject) = obj("id" to a.optInt("id"), "kind" to a.optString("kind"), "title" to a.optString("title"),
    "body" to a.optString("body"), "pinned" to a.optBoolean("pinned"), "in_story" to a.optBoolean("in_story"), "created_at" to a.optString("created_at"))

/** Creates a post; workouts and validated PRs publish one too. */
fun addPost(db: Db, userId: Int, kind: String, text: String, media: String = "", mediaType: String = "",
            location: String = "", visibility: String = "all", meta: JSONObject? = null): JSONObject =
    db.posts.add(obj("user_id" to userId, "kind" to kind, "text" to text, "media" to media, "media_type" to mediaType,
        "location" to location, "visibility" to visibility, "meta" to meta, "no_comments" to false,
        "reactions" to JSONObject(), "saved" to JSONObject(), "created_at" to now()))

fun socialRoutes(r: Router) {
    val db = r.db
    val post = { id: Int -> db.posts.get(id, "Publicación no encontrada") }
    val ownPost = { req: Req, p: JSONObject -> if (p.optInt("user_id") != req.meId && !req.isAdmin()) fail(403, "Solo el autor puede cambiar esta publicación") }

    r.get("feed") {
        val before = q("before").toIntOrNull() ?: Int.MAX_VALUE
        val visible = db.posts.where { it.optInt("id") < before && canSee(db, it, meId) }.sortedByDescending { it.optInt("id") }
        val page = visible.take(10)
        obj("items" to page.map { postJson(db, it, meId) }, "next" to if (visible.size > page.size) page.last().optInt("id").toString() else null)
    }

    r.post("posts") {
        val media = files["media"]
        if (str("text").isBlank() && media == null) fail(400, "Escribe algo o agrega una foto o video")
        val p = addPost(db, meId, "post", str("text").trim(), upload("media"), mediaType(media), str("location").trim(),
            if (str("visibility") == "followers") "followers" else "all")
        postJson(db, p, meId)
    }

    r.get("posts/{id}") { post(id()).also { if (!canSee(db, it, meId)) fail(403, "Esta publicación es solo para seguidores") }.let { postJson(db, it, meId) } }

    val edit: Req.() -> Any = {
        val p = post(id())
        ownPost(this, p)
        if (body.has("no_comments")) p.put("no_comments", bool("no_comments"))
        if (body.has("text")) p.put("text", str("text").trim())
        postJson(db, p, meId)
    }
    r.post("posts/{id}", handler = edit)
    r.put("posts/{id}", handler = edit)

    r.delete("posts/{id}") {
        val p = post(id())
        ownPost(this, p)
        db.posts.remove { it === p }
        db.comments.remove { it.optInt("post_id") == p.optInt("id") }
        obj("ok" to true)
    }

    r.get("posts/{id}/comments") {
        val pid = post(id()).optInt("id")
        // A thread each: the comments (the pinned one first), each followed by its replies.
        val all = db.comments.where { it.optInt("post_id") == pid }
        val threads = all.filter { it.optInt("parent_id") == 0 }.sortedByDescending { it.optInt("pinned") }
            .flatMap { c -> listOf(c) + all.filter { it.optInt("parent_id") == c.optInt("id") } }
        arr(threads.map { c ->
            val u = db.users.find(c.optInt("user_id"))
            obj("id" to c.optInt("id"), "post_id" to pid, "parent_id" to c.optInt("parent_id"), "user_id" to c.optInt("user_id"),
                "name" to u?.optString("name").orEmpty(), "username" to u?.optString("username").orEmpty(), "avatar" to u?.optString("avatar").orEmpty(),
                "text" to c.optString("text"), "created_at" to c.optString("created_at"), "liked" to c.getJSONObject("likes").has(meId.toString()),
                "likes" to c.getJSONObject("likes").length(), "pinned" to c.optInt("pinned"))
        })
    }

    r.post("posts/{id}/comments") {
        val p = post(id())
        if (p.optBoolean("no_comments")) fail(403, "Los comentarios están desactivados")
        val text = str("text").trim()
        if (text.isEmpty()) fail(400, "Escribe un comentario")
        var parent = int("parent_id")
        if (parent > 0) {
            val pc = db.comments.find(parent)?.takeIf { it.optInt("post_id") == p.optInt("id") } ?: fail(404, "Comentario no encontrado")
            if (pc.optInt("parent_id") > 0) parent = pc.optInt("parent_id")
            db.notify(pc.optInt("user_id"), "comment", "${me.optString("name")} respondió tu comentario", "/post/${p.optInt("id")}", meId)
        }
        val c = db.comments.add(obj("post_id" to p.optInt("id"), "user_id" to meId, "parent_id" to parent, "text" to text,
            "pinned" to 0, "likes" to JSONObject(), "created_at" to now()))
        db.notify(p.optInt("user_id"), "comment", "${me.optString("name")} comentó tu publicación", "/post/${p.optInt("id")}#c${c.optInt("id")}", meId)
        obj("id" to c.optInt("id"))
    }

    r.post("posts/{id}/like") {
        val p = post(id())
        val reaction = str("reaction").ifBlank { "fire" }
        if (reaction !in REACTIONS) fail(400, "Reacción no válida")
        val reactions = p.getJSONObject("reactions")
        val key = meId.toString()
        if (reactions.optString(key) == reaction) reactions.remove(key) else {
            if (!reactions.has(key)) db.notify(p.optInt("user_id"), "like", "A ${me.optString("name")} le gustó tu publicación", "/post/${p.optInt("id")}", meId)
            reactions.put(key, reaction)
        }
        postJson(db, p, meId).let { obj("reaction" to it.optString("reaction"), "reactions" to it.getJSONObject("reactions")) }
    }

    r.post("posts/{id}/save") {
        val saved = post(id()).getJSONObject("saved")
        val key = meId.toString()
        if (saved.has(key)) saved.remove(key) else saved.put(key, now())
        obj("saved" to saved.has(key))
    }

    r.get("saved") {
        val key = meId.toString()
        arr(db.posts.where { it.getJSONObject("saved").has(key) }.sortedByDescending { it.getJSONObject("saved").optString(key) }.map { postJson(db, it, meId) })
    }

    r.get("news") {
        val author = obj("id" to 0, "name" to db.setting("gym.name"), "avatar" to "")
        arr(db.announcements.rows.reversed().map { a ->
            announcementJson(a).put("type", "announcement").put("text", a.optString("title") + "\n" + a.optString("body")).put("author", author)
        })
    }

    val comment = { id: Int -> db.comments.get(id, "Comentario no encontrado") }
    r.post("comments/{id}/like") {
        val c = comment(id())
        val likes = c.getJSONObject("likes")
        val key = meId.toString()
        if (likes.has(key)) likes.remove(key) else {
            likes.put(key, 1)
            db.notify(c.optInt("user_id"), "like", "A ${me.optString("name")} le gustó tu comentario", "/post/${c.optInt("post_id")}#c${c.optInt("id")}", meId)
        }
        obj("liked" to likes.has(key), "likes" to likes.length())
    }

    r.post("comments/{id}/pin") {
        val c = comment(id())
        ownPost(this, post(c.optInt("post_id")))
        val pin = if (c.optInt("pinned") > 0) 0 else 1
        db.comments.where { it.optInt("post_id") == c.optInt("post_id") }.forEach { it.put("pinned", 0) }
        c.put("pinned", pin)
        obj("pinned" to pin)
    }

    r.delete("comments/{id}") {
        val c = comment(id())
        val p = post(c.optInt("post_id"))
        if (c.optInt("user_id") != meId && p.optInt("user_id") != meId && !isAdmin()) fail(403, "No puedes borrar este comentario")
        db.comments.remove { it === c || it.optInt("parent_id") == c.optInt("id") }
        obj("ok" to true)
    }

    r.post("stories") {
        val media = files["media"] ?: fail(400, "Agrega una foto o video")
        val s = db.stories.add(obj("user_id" to meId, "media" to upload("media"), "media_type" to mediaType(media),
            "caption" to str("caption").trim(), "viewers" to arr(emptyList()), "created_at" to now()))
        obj("id" to s.optInt("id"))
    }

    r.get("stories") { storyGroups(db, meId) }

    r.post("stories/{id}/view") {
        val s = db.stories.get(id(), "Historia no encontrada")
        val viewers = s.getJSONArray("viewers")
        if (s.optInt("user_id") != meId && meId !in (0 until viewers.length()).map { viewers.optInt(it) }) viewers.put(meId)
        obj("ok" to true)
    }

    r.post("reports") {
        val type = str("target_type")
        if (type !in setOf("post", "comment", "story", "user")) fail(400, "No se puede reportar esto")
        if (str("reason").isBlank()) fail(400, "Cuéntanos el motivo del reporte")
        db.reports.add(obj("reporter_id" to meId, "target_type" to type, "target_id" to int("target_id"), "reason" to str("reason").trim(),
            "open" to true, "created_at" to now()))
        db.notifyAdmins("report", "${me.optString("name")} reportó contenido", "/admin", meId)
        obj("ok" to true)
    }
}

/** Stories of the last 24 hours grouped by author: own first, then club cards, then unseen, then seen. */
private fun storyGroups(db: Db, meId: Int): Any {
    val since = LocalDateTime.now(ZoneOffset.UTC).minusHours(24).format(TS)
    val groups = ArrayList<JSONObject>()
    val cards = db.announcements.where { it.optBoolean("in_story") && it.optString("created_at") >= since }.map { a ->
        obj("id" to -a.optInt("id"), "media" to "", "media_type" to "card", "caption" to "Anuncio", "kind" to a.optString("kind"),
            "card" to obj("title" to a.optString("title"), "body" to a.optString("body")), "text" to a.optString("body"),
            "created_at" to a.optString("created_at"), "mine" to false)
    }
    if (cards.isNotEmpty()) {
        groups.add(obj("user" to obj("id" to 0, "name" to db.setting("gym.name"), "avatar" to ""), "name" to db.setting("gym.name"),
            "seen" to false, "mine" to false, "stories" to cards))
    }
    val authors = (db.stories.where { it.optString("created_at") >= since }.map { it.optInt("user_id") } +
        db.prs.where { it.optString("status") == "approved" && it.optString("reviewed_at") >= since }.map { it.optInt("user_id") }).distinct()
    for (uid in authors) {
        val u = db.users.find(uid) ?: continue
        val author = obj("name" to u.optString("name"), "avatar" to u.optString("avatar"))
        val own = db.stories.where { it.optInt("user_id") == uid && it.optString("created_at") >= since }.map { s ->
            val viewers = s.getJSONArray("viewers")
            val ids = (0 until viewers.length()).map { viewers.optInt(it) }
            obj("id" to s.optInt("id"), "media" to s.optString("media"), "media_type" to s.optString("media_type"), "caption" to s.optString("caption"),
                "text" to s.optString("caption"), "kind" to "story", "created_at" to s.optString("created_at"), "mine" to (uid == meId),
                "seen" to (meId in ids), "author" to author,
                "views" to if (uid == meId) ids.size else 0, "viewers" to if (uid == meId) ids.map { db.miniOf(it) } else emptyList<Any>())
        }
        val prCards = db.prs.where { it.optInt("user_id") == uid && it.optString("status") == "approved" && it.optString("reviewed_at") >= since }.map { p ->
            obj("id" to -100000 - p.optInt("id"), "media" to "", "media_type" to "card", "caption" to "Nuevo PR", "kind" to "pr", "mine" to (uid == meId),
                "card" to obj("title" to p.optString("exercise"), "body" to "${p.optDouble("value")} ${p.optString("unit")}"),
                "text" to p.optString("exercise"), "created_at" to p.optString("reviewed_at"), "author" to author)
        }
        val stories = (own + prCards).sortedBy { it.optString("created_at") }
        val seen = own.isNotEmpty() && own.all { it.optBoolean("seen") } && prCards.isEmpty()
        groups.add(obj("user" to db.mini(u), "name" to u.optString("name"), "seen" to seen, "mine" to (uid == meId), "stories" to stories))
    }
    return arr(groups.sortedBy { if (it.optBoolean("mine")) 0 else if (it.optJSONObject("user")?.optInt("id") == 0) 1 else if (!it.optBoolean("seen")) 2 else 3 })
}
