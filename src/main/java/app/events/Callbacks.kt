/*
 * The app-wide action that FunctionDispatcher's kind 0 runs.
 */
package app.events

object Callbacks {
    var action: () -> Any? = {}
}
