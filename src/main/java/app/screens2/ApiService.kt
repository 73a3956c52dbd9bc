/*
 * Sends JSON and multipart requests through a shared OkHttpClient to one fixed API base URL. Every
 * request starts from buildRequest, and the send helpers run the blocking call on Dispatchers.IO
 * and return the response body as text, empty when there is none. The lateinit httpClient and app
 * must be assigned before any call, or the first access throws. The JSON helpers turn a blank
 * reply into an empty object before parsing.
 */
package app.screens2

import android.content.Context
import android.net.Uri
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.json.JSONArray
import org.json.JSONObject

object ApiService {
    lateinit var cookieJar: CookieJar
    lateinit var httpClient: OkHttpClient
    lateinit var app: Context
    val jsonMediaType = "application/json; charset=utf-8".toMediaType()

    /**
     * Leading slashes are stripped, so "/orders" and "orders" both resolve to the base URL plus
     * "orders".
     */
    fun buildRequest(path: String): Request.Builder {
        return Request.Builder()
            .url(System.getProperty("club.api", "https://shop.example/api/") + path.trimStart('/'))
            .addHeader("X-Client", "native")
    }

    suspend fun getJsonObject(path: String): JSONObject {
        val request = buildRequest(path).method("GET", null).build()
        // A missing body becomes an empty string here, which JSONObject rejects with a
        // JSONException rather than returning an empty object.
        return JSONObject(
            executeRequest(request)
        )
    }

    suspend fun getJsonArray(path: String): JSONArray {
        val request = buildRequest(path).method("GET", null).build()
        return JSONArray(
            executeRequest(request)
        )
    }

    suspend fun postJson(path: String, body: JSONObject?): JSONObject {
        val response = sendRequest("POST", path, body)
        // Replies with an empty body parse as "{}" instead of throwing.
        return JSONObject(response.ifBlank { "{}" })
    }

    suspend fun postWithoutBody(path: String): JSONObject = postJson(path, null)

    suspend fun putJson(path: String, body: JSONObject?): JSONObject {
        val response = sendRequest("PUT", path, body)
        return JSONObject(response.ifBlank { "{}" })
    }

    suspend fun deleteJson(path: String): JSONObject {
        val response = sendRequest("DELETE", path, null)
        return JSONObject(response.ifBlank { "{}" })
    }

    suspend fun uploadMultipart(
        method: String,
        path: String,
        fields: Map<String, String>,
        fileField: String?,
        fileUri: Uri?,
    ): String {
        val multipart = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Plain fields go out as form parts with no filename and no media type.
        fields.forEach { (k, v) -> multipart.addPart(MultipartBody.Part.createFormData(k, null, v.toRequestBody(null))) }
        if (fileField != null && fileUri != null) {
            val resolver = app.contentResolver
            val mime = resolver.getType(fileUri) ?: "application/octet-stream"
            // The extension comes from the MIME suffix: "video/quicktime" gives "mov", "image/png"
            // gives "png", any other video "mp4", and any unmatched type, including the
            // octet-stream fallback, gives "jpg".
            val ext = when {
                mime.endsWith("png") -> "png"
                mime.endsWith("webp") -> "webp"
                mime.endsWith("mp4") -> "mp4"
                mime.endsWith("quicktime") -> "mov"
                mime.startsWith("video") -> "mp4"
                else -> "jpg"
            }
            // The whole file is read into memory, so the size check below runs only after the read
            // completes.
            val bytes = withContext(Dispatchers.IO) {
                resolver.openInputStream(fileUri)?.use { it.readBytes() }
            } ?: throw AppException("No se pudo leer el archivo")
            // The limit is 60 × 1024 × 1024 = 62,914,560 bytes.
            if (bytes.size > 60 * 1024 * 1024) throw AppException("El archivo es muy pesado (máx. 60 MB)")
            multipart.addPart(
                MultipartBody.Part.createFormData(
                    fileField,
                    "archivo.$ext",
                    bytes.toRequestBody(mime.toMediaType(), 0, bytes.size),
                ),
            )
        }
        val request = buildRequest(path).method(method, multipart.build()).build()
        return executeRequest(request)
    }

    suspend fun sendRequest(method: String, path: String, body: JSONObject?): String {
        // A null body is sent as "{}", so POST, PUT and DELETE always carry a JSON body.
        val payload = (body ?: JSONObject()).toString()
        val requestBody = payload.toRequestBody(jsonMediaType)
        val request = buildRequest(path)
            .method(
                method,
                requestBody,
            )
            .build()
        return executeRequest(request)
    }

    // The other names callers use for this service and its calls.
    val instance get() = this
    val default get() = this
    val client: OkHttpClient get() = httpClient
    suspend fun get(path: String): JSONObject = getJsonObject(path)
    suspend fun getJson(path: String): JSONObject = getJsonObject(path)
    suspend fun post(path: String, body: JSONObject? = null): JSONObject = postJson(path, body)
    suspend fun sendJson(path: String, body: JSONObject?): JSONObject = putJson(path, body)
    suspend fun request(path: String): JSONObject = deleteJson(path)
    suspend fun postMultipart(method: String, path: String, fields: Map<String, String>, fileField: String?, fileUri: Uri?): String =
        uploadMultipart(method, path, fields, fileField, fileUri)
}
