/*
 * androidx.compose.ui.window.DialogProperties under the minified name.
 */
package U0

typealias r = androidx.compose.ui.window.DialogProperties
