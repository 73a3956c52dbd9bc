/*
 * PointerEvent's pressed buttons as the packed int the minified code reads (the Android event's
 * button state, which PointerButtons wraps).
 */
package q0

import androidx.compose.ui.input.pointer.PointerEvent

val PointerEvent.b: Int get() = motionEvent?.buttonState ?: 0
