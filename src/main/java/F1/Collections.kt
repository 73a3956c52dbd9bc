/*
 * kotlin.collections functions under the names the minified code uses.
 */
package F1

/** ArraysKt */
object l_2 {
    @JvmStatic
    fun <T> b0(array: Array<T>): List<T> = array.asList()

    /** fill(array, null) over the whole array */
    @JvmStatic
    fun <T> o0(array: Array<T?>) = array.fill(null)
}

/** CollectionsKt */
object m_2 {
    @JvmStatic
    fun <T> z0(index: Int, list: List<T>): T? = list.getOrNull(index)
}

/** EmptyList: d = its instance */
object v_2 {
    @JvmField
    val d: List<Nothing> = emptyList()
}
