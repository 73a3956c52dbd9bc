/*
 * Maps a list index to an item key: both kinds read the element at that index and always return
 * null.
 */
package app.screens2

class ListItemLookup(
    private val list: List<*>,
    private val kind: Int
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        when (kind) {
            0 -> {
                list.get(index)
                return null
            }
            else -> {
                list.get(index)
                return null
            }
        }
    }
}
