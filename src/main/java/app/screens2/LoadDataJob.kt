/*
 * Returns a coroutine body whose only work is SessionRepository.logout().
 */
package app.screens2

import kotlinx.coroutines.CoroutineScope

private fun LoadDataJob(): suspend CoroutineScope.() -> Unit =
    { SessionRepository.logout() }
