/*
 * A lambda class the minifier merged into this package: a click that does nothing (a chat bubble's
 * tap, beside its long press; the comment field's keyboard action).
 */
package coil

@Suppress("UNUSED_PARAMETER")
class b_2(kind: Int) : Function0<Unit> {
    override fun invoke() {}
}
