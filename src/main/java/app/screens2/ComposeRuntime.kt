/*
 * String joins used to build API paths and keys, named as the compiled code named them:
 * g(7, "chat/") is "chat/7", h("pagos/", 7, "/cancel") is "pagos/7/cancel", concat("7", "x/") is
 * "x/7".
 */
package app.screens2

object ComposeRuntime {
    fun g(value: Int, prefix: String): String = prefix + value
    fun h(prefix: String, value: Int, suffix: String): String = prefix + value + suffix
    fun concat(value: String, prefix: String): String = prefix + value
}
