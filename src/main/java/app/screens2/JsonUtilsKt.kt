/*
 * Reads loosely typed backend JSON into Kotlin values with defaults rather than exceptions, and
 * turns backend timestamps into short Spanish labels. All the date helpers go through parseDate
 * and its shared UTC pattern, and each returns a plain fallback when a timestamp cannot be read.
 */
@file:JvmName("JsonUtilsKt")

package app.screens2

import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import java.util.Date

import org.json.JSONArray
import org.json.JSONObject

/**
 * Backend timestamps carry no zone, so the zone is pinned to UTC, and parsed instants compare
 * correctly with the current time whatever the device zone is.
 */
val DATE_TIME_FORMAT = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply {
    timeZone = TimeZone.getTimeZone("UTC")
}

// Array JSON de la clave, o uno vacío si no existe.
fun JSONObject.safeArray(k: String): JSONArray = optJSONArray(k) ?: JSONArray()


// Tiempo relativo desde la fecha: "ahora", "5 min", "3 h", "2 d" o la fecha corta.
fun timeAgo(dateStr: String?): String {
    val date = parseDate(dateStr) ?: return ""
    // Elapsed whole seconds, and integer division truncates: 7,500 s gives "2 h". A timestamp in
    // the future gives a negative value, which shows as "ahora".
    val diff = (System.currentTimeMillis() - date.time) / 1000
    return when {
        diff < 60     -> "ahora"
        diff < 3600   -> "${diff / 60} min"
        diff < 86400  -> "${diff / 3600} h"
        diff < 604800 -> "${diff / 86400} d"
        else          -> SimpleDateFormat("d MMM", Locale("es")).format(date)
    }
}

// Fecha UTC "yyyy-MM-dd HH:mm:ss", o null si no se puede leer.
fun parseDate(dateStr: String?): Date? {
    return try {
        // A null input becomes an empty string, which fails to parse and lands in the catch, so
        // null and unreadable text both yield null.
        DATE_TIME_FORMAT.parse(dateStr ?: "")
    } catch (e: Throwable) {
        null
    }
}


// Booleans del backend pueden llegar como true/false, 1/0 o "1"/"0". Lo regula a Boolean.
fun JSONObject.safeBool(k: String): Boolean {
    // A number is truncated first, so 0.5 reads as false, and only the exact strings "1" and
    // "true" count as true.
    if (isNull(k)) return false
    return when (val v = opt(k)) {
        is Boolean -> v
        is Number -> v.toInt() != 0
        is String -> v == "1" || v == "true"
        else -> false
    }
}

// Formatea un decimal: 12.0 -> "12", 12.5 -> "12.5".
fun formatNumber(d: Double): String =
    if (d % 1.0 == 0.0) d.toInt().toString() else String.format(java.util.Locale.US, "%.1f", d)

// "2026-06-10 00:00:00" -> "10 jun 2026".
fun formatDate(dateStr: String?): String {
    if (dateStr == null) return ""
    // Tries the full UTC timestamp first, then a bare date, and returns the input unchanged when
    // neither parses. Both are read and shown in UTC, so the day is the one written.
    val d = parseDate(dateStr)
        ?: runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).apply { timeZone = DATE_TIME_FORMAT.timeZone }.parse(dateStr) }.getOrNull()
        ?: return dateStr
    return SimpleDateFormat("d MMM yyyy", Locale("es")).apply { timeZone = DATE_TIME_FORMAT.timeZone }.format(d)
}

// "Termina en 5 d" / "Terminó".
fun endsIn(dateStr: String): String {
    val d = parseDate(dateStr) ?: return ""
    // Seconds left until the date: 5,400 s gives "Termina en 1 h", and a remaining 30 s gives
    // "Termina en 0 min".
    val diff = (d.time - System.currentTimeMillis()) / 1000
    return when {
        diff <= 0     -> "Terminó"
        diff < 3600   -> "Termina en ${diff / 60} min"
        diff < 86400  -> "Termina en ${diff / 3600} h"
        else          -> "Termina en ${diff / 86400} d"
    }
}

// Convierte un array JSON de objetos en una lista.
fun JSONArray.toObjectList(): List<JSONObject> =
    (0 until length()).mapNotNull { optJSONObject(it) }

// Convierte un array JSON de strings en una lista.
fun stringList(arr: JSONArray): List<String> =
    (0 until arr.length()).map { arr.optString(it) }


// Un campo String que puede venir null desde la API devuelve "" en vez de la palabra literal "null".
fun JSONObject.safeString(key: String): String {
    if (this.isNull(key)) return ""
    return this.optString(key, "")
}

// Un campo numérico que puede venir null desde la API devuelve 0.
fun JSONObject.safeInt(key: String): Int = if (isNull(key)) 0 else optInt(key, 0)
fun JSONObject.safeLong(key: String): Long = if (isNull(key)) 0L else optLong(key, 0L)
fun JSONObject.safeDouble(key: String): Double = if (isNull(key)) 0.0 else optDouble(key, 0.0)

// true si la clave existe y no es null.
fun JSONObject.hasNonNull(key: String): Boolean = has(key) && !isNull(key)

// Objeto JSON de la clave, o null.
fun JSONObject.safeObject(key: String): JSONObject? = optJSONObject(key)

// Construye un JSONObject a partir de pares; los valores null se guardan como JSONObject.NULL.
fun jsonOf(vararg pairs: Pair<String, Any?>): JSONObject = JSONObject().apply {
    // org.json drops a key that is put with null, so JSONObject.NULL keeps the key present in the
    // output.
    pairs.forEach { (k, v) -> put(k, v ?: JSONObject.NULL) }
}

// Normaliza una URL que puede llegar como path relativo ("uploads/x.jpg"),
// como absoluto ("/uploads/x.jpg") o ya completa ("https://..."). Devuelve la URL absoluta o null.
fun absoluteUrl(raw: String?): String? {
    if (raw.isNullOrBlank()) return null
    // This prefix also matches https, so any full URL is returned as it is.
    if (raw.startsWith("http")) return raw
    val path = if (raw.startsWith("/")) raw else "/$raw"
    return System.getProperty("club.media", "https://app.example") + path
}

// The other names callers use for the readers above, on an object that may be null (which reads
// as the default). A name called both on the object and with the object as first argument has
// both forms.
@JvmName("optStringOrEmptyOf")
fun optStringOrEmpty(o: JSONObject?, k: String): String = o?.safeString(k) ?: ""
fun JSONObject?.optStringOrEmpty(k: String): String = optStringOrEmpty(this, k)
fun JSONObject?.optFlexibleString(k: String): String = optStringOrEmpty(this, k)
fun JSONObject?.str(k: String): String = optStringOrEmpty(this, k)
fun JSONObject?.readString(k: String): String = optStringOrEmpty(this, k)
fun JSONObject?.stringOf(k: String): String = optStringOrEmpty(this, k)
fun jsonString(o: JSONObject?, k: String): String = optStringOrEmpty(o, k)
fun readField(o: JSONObject?, k: String): String = optStringOrEmpty(o, k)

@JvmName("optIntOrZeroOf")
fun optIntOrZero(o: JSONObject?, k: String): Int = o?.safeInt(k) ?: 0
fun JSONObject?.optIntOrZero(k: String): Int = optIntOrZero(this, k)
fun JSONObject?.optFlexibleInt(k: String): Int = optIntOrZero(this, k)
fun JSONObject?.int(k: String): Int = optIntOrZero(this, k)
fun JSONObject?.readInt(k: String): Int = optIntOrZero(this, k)
fun jsonInt(o: JSONObject?, k: String): Int = optIntOrZero(o, k)

@JvmName("optLongOrZeroOf")
fun optLongOrZero(o: JSONObject?, k: String): Long = o?.safeLong(k) ?: 0L
fun JSONObject?.optLongOrZero(k: String): Long = optLongOrZero(this, k)

@JvmName("optDoubleOrZeroOf")
fun optDoubleOrZero(o: JSONObject?, k: String): Double = o?.safeDouble(k) ?: 0.0
fun JSONObject?.optDoubleOrZero(k: String): Double = optDoubleOrZero(this, k)
fun JSONObject?.dbl(k: String): Double = optDoubleOrZero(this, k)
fun JSONObject?.doubleOf(k: String): Double = optDoubleOrZero(this, k)
fun JSONObject?.readDouble(k: String): Double = optDoubleOrZero(this, k)

@JvmName("optFlexibleBooleanOf")
fun optFlexibleBoolean(o: JSONObject?, k: String): Boolean = o?.safeBool(k) ?: false
fun JSONObject?.optFlexibleBoolean(k: String): Boolean = optFlexibleBoolean(this, k)
fun JSONObject?.optBooleanOrFalse(k: String): Boolean = optFlexibleBoolean(this, k)
fun JSONObject?.bool(k: String): Boolean = optFlexibleBoolean(this, k)
fun JSONObject?.readBoolean(k: String): Boolean = optFlexibleBoolean(this, k)
fun jsonBoolean(o: JSONObject?, k: String): Boolean = optFlexibleBoolean(o, k)
fun hasValue(o: JSONObject?, k: String): Boolean = o?.hasNonNull(k) ?: false

@JvmName("optJsonArrayOrEmptyOf")
fun optJsonArrayOrEmpty(o: JSONObject?, k: String): JSONArray = o?.safeArray(k) ?: JSONArray()
fun JSONObject?.optJsonArrayOrEmpty(k: String): JSONArray = optJsonArrayOrEmpty(this, k)
fun JSONObject?.optArray(k: String): JSONArray = optJsonArrayOrEmpty(this, k)
fun JSONObject?.jsonArray(k: String): JSONArray = optJsonArrayOrEmpty(this, k)
fun JSONObject?.arr(k: String): JSONArray = optJsonArrayOrEmpty(this, k)
fun JSONObject?.readArray(k: String): JSONArray = optJsonArrayOrEmpty(this, k)
@JvmName("optArrayOf")
fun optArray(o: JSONObject?, k: String): JSONArray = optJsonArrayOrEmpty(o, k)
@JvmName("jsonArrayOf")
fun jsonArray(o: JSONObject?, k: String): JSONArray = optJsonArrayOrEmpty(o, k)
fun optJsonArray(o: JSONObject?, k: String): JSONArray = optJsonArrayOrEmpty(o, k)

fun JSONObject?.optJsonObject(k: String): JSONObject? = this?.safeObject(k)
fun JSONObject?.optJsonObjectOrNull(k: String): JSONObject? = optJsonObject(k)
fun JSONObject?.optObject(k: String): JSONObject? = optJsonObject(k)
fun JSONObject?.obj(k: String): JSONObject? = optJsonObject(k)
fun JSONObject?.readObject(k: String): JSONObject? = optJsonObject(k)

// Some callers keep the list as an ArrayList.
fun JSONArray?.toJsonObjectList(): ArrayList<JSONObject> = ArrayList(this?.toObjectList().orEmpty())
@JvmName("toJsonObjectListOf")
fun toJsonObjectList(arr: JSONArray?): ArrayList<JSONObject> = arr.toJsonObjectList()
fun JSONArray?.toJsonList(): ArrayList<JSONObject> = toJsonObjectList()
@JvmName("toObjectListOf")
fun toObjectList(arr: JSONArray?): ArrayList<JSONObject> = arr.toJsonObjectList()
fun objectList(arr: JSONArray?): ArrayList<JSONObject> = arr.toJsonObjectList()
fun JSONArray.toStringList(): List<String> = stringList(this)

fun jsonObjectOf(vararg pairs: Pair<String, Any?>): JSONObject = jsonOf(*pairs)

fun formatDecimal(d: Double): String = formatNumber(d)
@JvmName("formatDecimalOf")
fun Double.formatDecimal(): String = formatNumber(this)
fun formatDateEs(dateStr: String): String = formatDate(dateStr)
@JvmName("formatDateEsOf")
fun String.formatDateEs(): String = formatDate(this)
fun localDate(dateStr: String): String = formatDate(dateStr)
fun timeUntil(dateStr: String): String = endsIn(dateStr)

// Membership amounts come in cents: ("$", 125050) -> "$1250.50".
fun formatPrice(currency: String, amountCents: Long): String =
    currency + String.format(Locale.US, "%.2f", amountCents / 100.0)

object JsonUtils {
    fun str(o: JSONObject?, k: String): String = optStringOrEmpty(o, k)
    fun getText(o: JSONObject?, k: String): String = optStringOrEmpty(o, k)
    fun getString(o: JSONObject?, k: String): String = optStringOrEmpty(o, k)
    fun isTrue(o: JSONObject?, k: String): Boolean = optFlexibleBoolean(o, k)
    fun getArray(o: JSONObject?, k: String): JSONArray = optJsonArrayOrEmpty(o, k)
    fun optArray(o: JSONObject?, k: String): JSONArray = optJsonArrayOrEmpty(o, k)
    fun objectList(arr: JSONArray?): ArrayList<JSONObject> = arr.toJsonObjectList()
    fun toObjectList(arr: JSONArray?): ArrayList<JSONObject> = arr.toJsonObjectList()
    fun formatDate(dateStr: String): String = app.screens2.formatDate(dateStr)
}

typealias Formats = JsonUtils
