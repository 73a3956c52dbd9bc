/*
 * Names that the minified code gives to androidx.compose.ui.input.pointer, with the members it reads
 * under their short names.
 */
package q0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.HistoricalChange
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.changedToDownIgnoreConsumed
import androidx.compose.ui.input.pointer.changedToUpIgnoreConsumed

typealias y_2 = AwaitPointerEventScope
typealias i_2 = PointerEventPass
typealias h_2 = PointerEvent
typealias q_2 = PointerInputChange
typealias d_2 = HistoricalChange

/** awaitPointerEvent(pass) */
suspend fun AwaitPointerEventScope.c(pass: PointerEventPass): PointerEvent = awaitPointerEvent(pass)

/** changes */
val PointerEvent.a: List<PointerInputChange> get() = changes

// PointerInputChange members.
fun PointerInputChange.b(): Boolean = isConsumed
val PointerInputChange.h: Boolean get() = previousPressed
val PointerInputChange.d: Boolean get() = pressed
val PointerInputChange.b: Long get() = uptimeMillis
val PointerInputChange.l: Offset get() = position
val PointerInputChange.k: List<HistoricalChange>? get() = historical

// HistoricalChange members.
val HistoricalChange.a: Long get() = uptimeMillis
val HistoricalChange.c: Offset get() = position

/** PointerEventKt */
object o_2 {
    @JvmStatic
    fun a(change: PointerInputChange): Boolean = change.changedToDownIgnoreConsumed()

    @JvmStatic
    fun c(change: PointerInputChange): Boolean = change.changedToUpIgnoreConsumed()
}
