/*
 * Base of the suspend actions written as classes with an arity (the arity is not read). As a
 * suspend function, an instance can be handed to the launchers from Java and Kotlin.
 */
package app.screens2

@Suppress("UNUSED_PARAMETER")
abstract class SuspendLambda(arity: Int) : suspend () -> Any?
