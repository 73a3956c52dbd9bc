/*
 * androidx.compose.ui.focus.FocusState under the minified name (the value an onFocusChanged callback
 * receives); a is isFocused.
 */
package c0

import androidx.compose.ui.focus.FocusState

typealias r = FocusState

/** isFocused */
fun FocusState.a(): Boolean = isFocused
