/*
 * The scope that the admin and store cards (OrderScreens) launch their actions in.
 */
package actions

typealias ActionCallback = kotlinx.coroutines.CoroutineScope
