/*
 * What the sign-in forms hand their actions to run requests in: the screen's coroutine scope, the
 * type that LoginClickAction, ToggleStateAction, PasswordOrSeasonAction and CreateSeasonAction take.
 */
package auth

typealias AuthClient = kotlinx.coroutines.CoroutineScope
