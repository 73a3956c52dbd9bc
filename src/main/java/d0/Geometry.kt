/*
 * Names that the minified code gives to androidx.compose.ui.geometry value classes and their
 * unboxed accessors.
 */
package d0

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

typealias c_2 = Offset
typealias f = Size

/** Offset.getX-impl */
fun Offset.Companion.d(offset: Offset): Float = offset.x

/** Offset.getY-impl */
fun Offset.Companion.e(offset: Offset): Float = offset.y

/** Size.getHeight-impl */
fun Size.Companion.b(size: Size): Float = size.height

/** Size.getWidth-impl */
fun Size.Companion.d(size: Size): Float = size.width
