/*
 * The shared UI values that code in app.lambdas reads through GymUI.
 */
package app.ui

object GymUI {
    val reactionEmojis get() = app.screens2.reactionEmojis
}
