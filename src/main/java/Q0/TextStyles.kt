/*
 * androidx.compose.ui.text.style.TextAlign under the minified name; the app boxes it from its Int.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package Q0

import androidx.compose.ui.text.style.TextAlign

/** TextAlign.box-impl(value) */
fun g_2(value: Int): TextAlign = TextAlign(value)
