/*
 * The merged lambda class that the minifier named Y1.m_2 is the app's FunctionDispatcher.
 */
package Y1

typealias m_2 = app.lambdas.FunctionDispatcher
