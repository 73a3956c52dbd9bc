/*
 * A click that does nothing (a chat bubble's tap, beside its long press; the comment field's
 * keyboard action).
 */
package app.screens2

@Suppress("UNUSED_PARAMETER")
class NoOpClick(kind: Int) : Function0<Unit> {
    override fun invoke() {}
}
