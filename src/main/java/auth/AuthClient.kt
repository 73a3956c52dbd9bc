/*
 * What the sign-in forms hand their actions to run requests in: the screen's coroutine scope, the
 * type that ObserveStateAction, ToggleStateAction, ResetSeriesAction and DemoLoginAction take.
 */
package auth

typealias AuthClient = kotlinx.coroutines.CoroutineScope
