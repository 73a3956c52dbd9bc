/*
 * Feed values and helpers that Java reads through FeedComposablesKt.
 */
@file:JvmName("FeedComposablesKt")

package app.screens2

import androidx.compose.runtime.MutableState

val SEASON_DAY_LETTERS = listOf("L", "M", "X", "J", "V", "S", "D")

/** Initials of the week days, Monday first. */
@JvmField
val dayInitials: List<String> = SEASON_DAY_LETTERS

/** Opens or closes an expandable block. */
fun setExpanded(state: MutableState<Boolean>, expanded: Boolean) {
    state.value = expanded
}
