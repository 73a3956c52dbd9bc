/*
 * A stand-in for the club's backend, for the tests and the start command. It is a small in-memory
 * HTTP server on the JDK's com.sun.net.httpserver that answers the app's JSON calls under /api/
 * and serves uploaded files back under /uploads/. StubServer.start() binds a free loopback port;
 * useIt() points the app's club.api and club.media settings at it. This file holds the HTTP side:
 * routing, sessions by cookie, JSON and multipart bodies, uploads and errors.
 */
package stubs

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import org.json.JSONArray
import org.json.JSONObject

class StubServer private constructor(private val http: HttpServer, val db: Db) {
    /** The media host, e.g. http://127.0.0.1:40123 */
    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}"

    /** The API base URL, e.g. http://127.0.0.1:40123/api/ */
    val apiUrl: String get() = "$baseUrl/api/"

    /** Points the app's settings (club.api, club.media) at this server. */
    fun useIt(): StubServer {
        System.setProperty("club.api", apiUrl)
        System.setProperty("club.media", baseUrl)
        return this
    }

    /** Stops the server and drops the settings that useIt() pointed at it. */
    fun stop() {
        if (System.getProperty("club.api") == apiUrl) {
            System.clearProperty("club.api")
            System.clearProperty("club.media")
        }
        http.stop(0)
    }

    companion object {
        /** Starts a server on 127.0.0.1 and a free port, with the seed read from [seed]. */
        @JvmStatic
        @JvmOverloads
        fun start(seed: File = File("stubs/seed.json")): StubServer {
            val db = Db(JSONObject(seed.readText()))
            val router = Router(db)
            authRoutes(router)
            socialRoutes(router)
            trainingRoutes(router)
            challengeRoutes(router)
            shopRoutes(router)
            paymentRoutes(router)
            inboxRoutes(router)
            adminRoutes(router)
            val http = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
            http.createContext("/") { router.handle(it) }
            http.executor = Executors.newFixedThreadPool(4) { r -> Thread(r, "stub-server").apply { isDaemon = true } }
            http.start()
            return StubServer(http, db)
        }
    }
}

/** An answer other than 2xx; the message is shown to the user as is. */
class ApiError(val code: Int, message: String) : Exception(message)

fun fail(code: Int, message: String): Nothing = throw ApiError(code, message)

class Upload(val name: String, val type: String, val bytes: ByteArray)

/** Who may call a route: anyone, any signed-in account (pending too), or active members. */
enum class Access { PUBLIC, SIGNED_IN, MEMBER }

class Req(
    val db: Db,
    val method: String,
    val params: Map<String, String>,
    val query: Map<String, String>,
    val body: JSONObject,
    val files: Map<String, Upload>,
    val user: JSONObject?,
    val sid: String?,
) {
    var setCookie: String? = null

    /** The signed-in account; routes below PUBLIC always have one. */
    val me: JSONObject get() = user ?: fail(401, "Tu sesión expiró. Inicia sesión de nuevo.")
    val meId: Int get() = me.optInt("id")

    fun id(name: String = "id"): Int = params[name]?.toIntOrNull() ?: fail(404, "No encontrado")
    fun q(name: String): String = query[name].orEmpty()

    fun str(name: String): String {
        val v = body.opt(name)
        return if (v == null || v == JSONObject.NULL) "" else v.toString()
    }

    fun int(name: String, def: Int = 0): Int = str(name).trim().let { it.toIntOrNull() ?: it.toDoubleOrNull()?.toInt() } ?: def
    fun dbl(name: String): Double? = str(name).trim().replace(',', '.').toDoubleOrNull()
    fun bool(name: String): Boolean = when (val v = body.opt(name)) {
        is Boolean -> v
        is Number -> v.toInt() != 0
        is String -> v == "1" || v.equals("true", ignoreCase = true)
        else -> false
    }

    fun isAdmin(): Boolean = me.optString("role") in setOf("owner", "admin")
    fun isStaff(): Boolean = me.optString("role") in setOf("owner", "admin", "coach")
    fun admin(): JSONObject = me.also { if (!isAdmin()) fail(403, "Solo los administradores pueden hacer esto") }
    fun staff(): JSONObject = me.also { if (!isStaff()) fail(403, "No tienes permiso para hacer esto") }

    /** Stores the uploaded file [field], if sent, and returns its path ("" when absent). */
    fun upload(field: String): String = files[field]?.let { db.saveUpload(it) } ?: ""
}

class Route(val method: String, val parts: List<String>, val access: Access, val handler: Req.() -> Any)

class Router(val db: Db) {
    private val routes = ArrayList<Route>()

    fun add(method: String, pattern: String, access: Access = Access.MEMBER, handler: Req.() -> Any) {
        routes.add(Route(method, pattern.split('/'), access, handler))
    }

    fun get(pattern: String, access: Access = Access.MEMBER, handler: Req.() -> Any) = add("GET", pattern, access, handler)
    fun post(pattern: String, access: Access = Access.MEMBER, handler: Req.() -> Any) = add("POST", pattern, access, handler)
    fun put(pattern: String, access: Access = Access.MEMBER, handler: Req.() -> Any) = add("PUT", pattern, access, handler)
    fun delete(pattern: String, access: Access = Access.MEMBER, handler: Req.() -> Any) = add("DELETE", pattern, access, handler)

    private fun match(route: Route, method: String, segs: List<String>): Map<String, String>? {
        if (route.method != method || route.parts.size != segs.size) return null
        val params = HashMap<String, String>()
        for (i in segs.indices) {
            val p = route.parts[i]
            if (p.startsWith("{")) params[p.trim('{', '}')] = segs[i] else if (p != segs[i]) return null
        }
        return params
    }

    fun handle(ex: HttpExchange) {
        try {
            val path = ex.requestURI.rawPath
            if (ex.requestMethod == "GET" && path.startsWith("/uploads/")) {
                val up = synchronized(db) { db.uploads[path] } ?: return send(ex, 404, JSONObject().put("error", "Archivo no encontrado"))
                ex.responseHeaders.add("Content-Type", up.type)
                ex.sendResponseHeaders(200, up.bytes.size.toLong())
                ex.responseBody.use { it.write(up.bytes) }
                return
            }
            if (!path.startsWith("/api/")) return send(ex, 404, JSONObject().put("error", "Ruta no encontrada"))
            val segs = path.removePrefix("/api/").trim('/').split('/').map { URLDecoder.decode(it, "UTF-8") }
            val query = parseQuery(ex.requestURI.rawQuery)
            val body = ex.requestBody.use { it.readBytes() }
            val type = ex.requestHeaders.getFirst("Content-Type").orEmpty()
            val fields = JSONObject()
            val files = HashMap<String, Upload>()
            if (type.startsWith("multipart/form-data")) {
                parseMultipart(type, body, fields, files)
            } else if (body.isNotEmpty()) {
                val text = String(body, Charsets.UTF_8).trim()
                if (text.startsWith("{")) {
                    val parsed = try { JSONObject(text) } catch (e: Exception) { fail(400, "Solicitud no válida") }
                    parsed.keys().forEach { fields.put(it, parsed.get(it)) }
                }
            }
            val sid = ex.requestHeaders["Cookie"].orEmpty().flatMap { it.split(';') }
                .map { it.trim() }.firstOrNull { it.startsWith("sid=") }?.removePrefix("sid=")
            val method = ex.requestMethod.uppercase().let { if (it == "PATCH") "PUT" else it }
            val (status, answer, cookie) = synchronized(db) {
                // Literal segments win over {params}: users/search before users/{id}.
                val found: Pair<Route, Map<String, String>>? = routes.mapNotNull { r -> match(r, method, segs)?.let { Pair(r, it) } }
                    .maxByOrNull { p -> p.first.parts.count { !it.startsWith("{") } }
                val pathKnown = routes.any { match(it, it.method, segs) != null }
                if (found == null) fail(if (pathKnown) 405 else 404, "Ruta no encontrada")
                val (route, params) = found
                val user = sid?.let { db.sessions[it] }?.let { db.users.find(it) }?.takeIf { it.optString("status") != "blocked" }
                if (route.access != Access.PUBLIC && user == null) fail(401, "Tu sesión expiró. Inicia sesión de nuevo.")
                if (route.access == Access.MEMBER && user?.optString("status") == "pending") {
                    fail(403, "Tu cuenta está pendiente de aprobación")
                }
                val req = Req(db, method, params, query, fields, files, user, sid)
                Triple(200, route.handler.invoke(req), req.setCookie)
            }
            cookie?.let { ex.responseHeaders.add("Set-Cookie", it) }
            send(ex, status, answer)
        } catch (e: ApiError) {
            send(ex, e.code, JSONObject().put("error", e.message))
        } catch (e: Exception) {
            e.printStackTrace()
            send(ex, 500, JSONObject().put("error", "Error del servidor"))
        }
    }

    private fun send(ex: HttpExchange, status: Int, answer: Any) {
        val bytes = answer.toString().toByteArray(Charsets.UTF_8)
        ex.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        ex.sendResponseHeaders(status, bytes.size.toLong())
        ex.responseBody.use { it.write(bytes) }
    }

    private fun parseQuery(raw: String?): Map<String, String> =
        raw.orEmpty().split('&').filter { it.isNotEmpty() }.associate {
            val k = it.substringBefore('=')
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(it.substringAfter('=', ""), "UTF-8")
        }

    /** Splits a multipart/form-data body into plain fields and files. */
    private fun parseMultipart(type: String, body: ByteArray, fields: JSONObject, files: MutableMap<String, Upload>) {
        val boundary = ("--" + type.substringAfter("boundary=").trim('"', ' ')).toByteArray(Charsets.ISO_8859_1)
        val text = String(body, Charsets.ISO_8859_1)
        val marker = String(boundary, Charsets.ISO_8859_1)
        for (chunk in text.split(marker).drop(1)) {
            if (chunk.startsWith("--")) break
            val head = chunk.substringBefore("\r\n\r\n")
            val content = chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n")
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val filename = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            val bytes = content.toByteArray(Charsets.ISO_8859_1)
            if (filename == null) {
                fields.put(name, String(bytes, Charsets.UTF_8))
            } else if (bytes.isNotEmpty()) {
                val ctype = Regex("(?i)content-type:\\s*([^\\r\\n]+)").find(head)?.groupValues?.get(1)?.trim() ?: "application/octet-stream"
                files[name] = Upload(filename, ctype, bytes)
            }
        }
    }
}

/** A JSON object from pairs; lists and maps become arrays and objects, null becomes JSON null. */
fun obj(vararg pairs: Pair<String, Any?>): JSONObject {
    val o = JSONObject()
    for ((k, v) in pairs) o.put(k, wrap(v))
    return o
}

fun arr(items: Iterable<Any?>): JSONArray = JSONArray().also { a -> items.forEach { a.put(wrap(it)) } }

private fun wrap(v: Any?): Any = when (v) {
    null -> JSONObject.NULL
    is JSONObject, is JSONArray -> v
    is Iterable<*> -> arr(v)
    is Map<*, *> -> JSONObject().also { o -> v.forEach { (k, x) -> o.put(k.toString(), wrap(x)) } }
    else -> v
}

fun JSONArray.objects(): List<JSONObject> = (0 until length()).mapNotNull { optJSONObject(it) }
fun JSONArray.strings(): List<String> = (0 until length()).map { optString(it) }
