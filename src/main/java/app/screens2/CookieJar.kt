/*
 * The OkHttp cookie jar of ApiService. It keeps the server's cookies in memory and mirrors each one
 * in SharedPreferences, keyed by domain, path and name, so the session survives a restart.
 * SessionRepository.logout clears both under a lock on the jar.
 */
package app.screens2

import android.content.Context
import android.content.SharedPreferences
import okhttp3.Cookie
import okhttp3.HttpUrl
import okhttp3.HttpUrl.Companion.toHttpUrl

class CookieJar(context: Context) : okhttp3.CookieJar {
    val prefs: SharedPreferences = context.getSharedPreferences("cookies", Context.MODE_PRIVATE)

    // A stored cookie is read back against its own domain, which its Set-Cookie text may omit.
    val cookies: MutableMap<String, Cookie> = prefs.all.mapNotNull { (key, text) ->
        Cookie.parse("https://${key.substringBefore('|')}/".toHttpUrl(), text as String)?.let { key to it }
    }.toMap(HashMap())

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) = synchronized(this) {
        val edit = prefs.edit()
        for (cookie in cookies) {
            val key = "${cookie.domain}|${cookie.path}|${cookie.name}"
            if (cookie.expiresAt < System.currentTimeMillis()) {
                this.cookies.remove(key)
                edit.remove(key)
            } else {
                this.cookies[key] = cookie
                edit.putString(key, cookie.toString())
            }
        }
        edit.apply()
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> = synchronized(this) {
        cookies.values.filter { it.expiresAt >= System.currentTimeMillis() && it.matches(url) }
    }
}
