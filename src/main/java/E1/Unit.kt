/*
 * kotlin.Unit under the minified name; a is its instance.
 */
package E1

object p_2 {
    @JvmField
    val a: Unit = Unit
}
