/*
 * The launcher of the admin actions, which the other launchers (AppScreens.launchInScope,
 * MembershipScreens.launchCoroutine, AdminActions ...) hand on to. Java calls it as
 * AdminScreens.launchAdminAction.
 */
@file:JvmMultifileClass
@file:JvmName("AdminScreens")

package app.screens2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Runs [action] in [scope], then [onSuccess]; a refused request shows the server's message instead. */
fun launchAdminAction(scope: CoroutineScope, action: suspend () -> Unit, onSuccess: () -> Unit): Job =
    scope.launch {
        try {
            action()
        } catch (e: AppException) {
            setStatus(e.message.orEmpty(), true)
            return@launch
        }
        onSuccess()
    }
