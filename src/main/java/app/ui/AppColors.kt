/*
 * The palette under the package FunctionDispatcher imports it from.
 */
package app.ui

typealias AppColors = app.screens2.AppColors
