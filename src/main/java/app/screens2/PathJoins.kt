/*
 * String joins used to build API paths and keys:
 * join(7, "chat/") is "chat/7", join("pagos/", 7, "/cancel") is "pagos/7/cancel", concat("7", "x/") is
 * "x/7".
 */
package app.screens2

object PathJoins {
    fun join(value: Int, prefix: String): String = prefix + value
    fun join(prefix: String, value: Int, suffix: String): String = prefix + value + suffix
    fun concat(value: String, prefix: String): String = prefix + value
}
