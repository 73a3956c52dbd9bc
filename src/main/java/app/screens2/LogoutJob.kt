/*
 * Returns a coroutine body whose only work is SessionRepository.logout().
 */
package app.screens2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

private fun LogoutJob(): suspend CoroutineScope.() -> Unit =
    { SessionRepository.logout() }

// The form Java builds and launches (neither argument is used).
class LogoutJob(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = LogoutJob()(scope)
}
