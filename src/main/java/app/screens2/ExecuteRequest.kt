/*
 * Runs a prepared HTTP request off the main thread and turns every outcome into either the body
 * text or an AppException with a user-facing message.
 */
package app.screens2

import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.Request
import org.json.JSONObject

/** Execute an OkHttp request on IO thread, return body string, throw on error. */
suspend fun executeRequest(request: Request): String = withContext(Dispatchers.IO) {
    try {
        val response = ApiClient.client.newCall(request).execute()
        response.use {
            val body = response.body?.string().orEmpty()
            if (response.code !in 200..299) {
                // An empty or non-JSON body, or one with no error field, falls back to the status
                // code: a bare 404 gives "Error 404".
                val msg = try { JSONObject(body).optString("error") } catch (_: Throwable) { null } ?: ""
                // A 401 while signed in clears the user and flags a refresh.
                if (response.code == 401 && CurrentUser.userState.value != null) {
                    CurrentUser.userState.value = null
                    CurrentUser.refreshing.value = true
                }
                throw AppException(msg.ifBlank { "Error ${response.code}" })
            }
            body
        }
    } catch (e: AppException) {
        throw e
    } catch (e: IOException) {
        throw AppException("Sin conexión. Revisa tu internet.")
    }
}
