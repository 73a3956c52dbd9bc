/*
 * Stores edited text in the shared map under one fixed key; mode 0 keeps only digits, so "12a3" is
 * stored as "123".
 */
package app.screens2

class FormFieldUpdater(
    private val target: MutableMap<String, String>,
    private val key: String,
    private val mode: Int
) : Function1<String, Unit> {
    override fun invoke(value: String) {
        when (mode) {
            0 -> target[key] = value.filter { it.isDigit() }
            else -> target[key] = value
        }
    }
}
