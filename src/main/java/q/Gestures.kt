/*
 * Names that the minified code gives to androidx.compose.foundation.gestures.
 */
package q

typealias W_2 = androidx.compose.foundation.gestures.Orientation
typealias n_2 = androidx.compose.foundation.gestures.FlingBehavior
