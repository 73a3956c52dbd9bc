/*
 * A click action the minifier merged into a class of its own under this package: kind 11 takes the
 * tap and does nothing (the comment field's keyboard action, a tap on a sheet's body).
 */
package coil

@Suppress("UNUSED_PARAMETER")
class b_2(kind: Int) : R1.a_2<Unit> {
    override fun invoke() = Unit
}
