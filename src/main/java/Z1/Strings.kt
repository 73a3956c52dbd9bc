/*
 * kotlin.text functions under the names the minified code uses (its arguments come first or last as
 * the minifier reordered them).
 */
package Z1

/** StringsKt */
object j_2 {
    @JvmStatic
    fun s0(text: CharSequence): Boolean = text.isBlank()

    @JvmStatic
    fun G0(count: Int, text: String): String = text.take(count)

    @JvmStatic
    fun H0(text: String): CharSequence = text.trim()

    @JvmStatic
    fun D0(text: String, delimiter: Char): String = text.substringBefore(delimiter)
}

/**
 * A lambda class the minifier merged into this package: the click of the user's own entry in the
 * stories row. With no story yet (index < 0) it runs callback, which adds one; otherwise it calls
 * extra with the story's index.
 */
@Suppress("UNCHECKED_CAST")
class f(private val index: Int, private val extra: Function1<*, *>, private val callback: Function0<*>) : () -> Unit {
    override fun invoke() {
        if (index < 0) callback() else (extra as (Int) -> Any?)(index)
    }
}
