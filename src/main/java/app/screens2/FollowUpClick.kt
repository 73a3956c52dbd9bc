/*
 * A follow-up click or callback, chosen by kind:
 * 9 after the admin settings were saved (reloads them), 10 after a member payment was saved
 * (runs both callbacks, the dialog's first), 18 a sheet row's tap (closes the sheet, then runs the
 * row's action).
 */
package app.screens2

class FollowUpClick(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            9 -> (second as LoadController<*>).load()
            10 -> {
                (first as () -> Any?).invoke()
                (second as () -> Any?).invoke()
            }
            18 -> {
                (first as () -> Any?).invoke()
                (second as SheetItem).run()
            }
        }
    }
}
