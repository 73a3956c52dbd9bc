/*
 * The launcher of the admin actions, which the other launchers (AppScreens.launchInScope,
 * MembershipScreens.launchCoroutine, AdminActions ...) hand on to. Java calls it as
 * AdminScreens.launchAdminAction.
 */
@file:JvmMultifileClass
@file:JvmName("AdminScreens")

package app.screens2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Runs [action] in [scope] and calls [onSuccess] once it has finished. */
fun launchAdminAction(scope: CoroutineScope, action: suspend () -> Unit, onSuccess: () -> Unit) {
    // The coroutine is tied to the caller's scope, so it is cancelled with that scope. `onSuccess`
    // runs only after `action` returns normally; if `action` throws, the exception propagates and
    // `onSuccess` is skipped.
    scope.launch {
        action()
        onSuccess()
    }
}
