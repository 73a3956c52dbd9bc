/*
 * The scope that the admin cards launch their calls in, under the package OrderScreens imports.
 */
package actions

typealias ActionCallback = app.screens2.ActionCallback
