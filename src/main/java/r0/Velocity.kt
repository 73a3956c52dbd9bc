/*
 * androidx.compose.ui.input.pointer.util under the minified name.
 */
package r0

import androidx.compose.ui.input.pointer.util.VelocityTracker

typealias c_2 = VelocityTracker
