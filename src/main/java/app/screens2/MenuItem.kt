/*
 * Holds a menu entry's text, icon and action. The short constructor marks the entry as non-danger.
 */
package app.screens2

data class MenuItem(
    val label: String,
    val icon: String,
    val danger: Boolean,
    val run: () -> Unit,
) {
    constructor(label: String, icon: String, run: () -> Unit) : this(label, icon, false, run)
}
