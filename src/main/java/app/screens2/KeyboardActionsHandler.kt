/*
 * Builds keyboard actions where every IME action calls onNext, or does nothing when it is null.
 */
package app.screens2

import androidx.compose.foundation.text.KeyboardActions

fun KeyboardActionsHandler(digitsOnly: Int, onNext: (() -> Unit)?): KeyboardActions =
    KeyboardActions(onAny = { onNext?.invoke() })
