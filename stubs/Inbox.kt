/*
 * A stand-in for the club's backend, for the tests and the start command: chat and notifications.
 * A conversation is keyed by the other member's id; both inbox shapes the app reads are served
 * from the same messages.
 */
package stubs

import org.json.JSONObject

fun inboxRoutes(r: Router) {
    val db = r.db
    fun partner(m: JSONObject, me: Int) = if (m.optInt("from_id") == me) m.optInt("to_id") else m.optInt("from_id")
    fun shown(m: JSONObject) = if (m.optBoolean("deleted")) "" else m.optString("text")
    /** Last message per partner, newest conversation first. */
    fun threads(me: Int): List<Pair<Int, List<JSONObject>>> =
        db.messages.where { it.optInt("from_id") == me || it.optInt("to_id") == me }.groupBy { partner(it, me) }.toList()
            .sortedByDescending { (_, list) -> list.last().optInt("id") }
    fun unread(list: List<JSONObject>, me: Int) = list.count { it.optInt("to_id") == me && !it.optBoolean("read") }

    r.get("messages") {
        obj("conversations" to threads(meId).map { (uid, list) ->
            db.miniOf(uid).put("last_message", shown(list.last())).put("last_message_at", list.last().optString("created_at")).put("unread", unread(list, meId))
        })
    }

    r.get("conversations") {
        arr(threads(meId).map { (uid, list) ->
            val last = list.last()
            obj("user" to db.miniOf(uid), "unread" to unread(list, meId),
                "last" to obj("from_me" to (last.optInt("from_id") == meId), "text" to shown(last), "created_at" to last.optString("created_at")))
        })
    }

    r.get("messages/{id}") {
        val other = db.user(id()).optInt("id")
        val list = db.messages.where { (it.optInt("from_id") == meId && it.optInt("to_id") == other) || (it.optInt("from_id") == other && it.optInt("to_id") == meId) }
        val answer = obj("user" to db.miniOf(other), "messages" to list.map { m ->
            obj("id" to m.optInt("id"), "mine" to if (m.optInt("from_id") == meId) 1 else 0, "from_id" to m.optInt("from_id"), "to_id" to m.optInt("to_id"),
                "text" to shown(m), "kind" to if (m.optBoolean("deleted")) "deleted" else m.optString("kind"), "ref" to m.optJSONObject("ref"),
                "created_at" to m.optString("created_at"), "read" to m.optBoolean("read"))
        })
        list.filter { it.optInt("to_id") == meId }.forEach { it.put("read", true) }
        answer
    }

    r.post("messages/{id}") {
        val other = db.user(id())
        if (other.optInt("id") == meId) fail(400, "No puedes escribirte a ti mismo")
        val kind = str("kind").ifBlank { "text" }
        if (kind == "text" && str("text").isBlank()) fail(400, "Escribe un mensaje")
        val m = db.messages.add(obj("from_id" to meId, "to_id" to other.optInt("id"), "text" to str("text").trim(), "kind" to kind,
            "ref" to body.optJSONObject("ref"), "read" to false, "deleted" to false, "created_at" to now()))
        obj("id" to m.optInt("id"))
    }

    r.delete("messages/{id}/{messageId}") {
        val m = db.messages.get(id("messageId"), "Mensaje no encontrado")
        if (m.optInt("from_id") != meId) fail(403, "Solo puedes borrar tus mensajes")
        m.put("deleted", true)
        obj("ok" to true)
    }

    r.get("notifications") {
        obj("notifications" to db.notifications.where { it.optInt("user_id") == meId }.reversed().take(100).map { n ->
            val actor = db.users.find(n.optInt("actor_id"))
            obj("id" to n.optInt("id"), "type" to n.optString("type"), "text" to n.optString("text"), "link" to n.optString("link"),
                "read" to n.optInt("read"), "actor_name" to actor?.optString("name").orEmpty(), "actor_avatar" to actor?.optString("avatar").orEmpty(),
                "created_at" to n.optString("created_at"))
        })
    }

    for (path in listOf("notifications/read-all", "notifications/read")) {
        r.post(path) {
            db.notifications.where { it.optInt("user_id") == meId }.forEach { it.put("read", 1) }
            obj("ok" to true)
        }
    }
}
