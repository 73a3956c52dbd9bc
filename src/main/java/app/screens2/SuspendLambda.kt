/*
 * Base of the suspend actions written as classes with an arity (the arity is not read); each one
 * is a suspend function that gives its result.
 */
package app.screens2

@Suppress("UNUSED_PARAMETER")
abstract class SuspendLambda(arity: Int) : suspend () -> Any?
