/*
 * The session jobs that LaunchAction launches beside the sign-out (LogoutJob, its kind 2), in
 * the form Java builds them (neither argument is used): kind 0 (RefreshUserJob) reloads the
 * signed-in user, failures ignored, and kind 1 (LoadCountersJob) the notification and message
 * counters.
 */
package app.screens2

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

@Suppress("UNUSED_PARAMETER")
class RefreshUserJob(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SessionRepository.refresh()
}

@Suppress("UNUSED_PARAMETER")
class LoadCountersJob(arity: Int, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = SessionRepository.loadCounters()
}

/**
 * The loader that LoadStateContinuation resumes. No file calls it or says what it loads into its
 * state, so it loads nothing.
 */
object StateLoaders {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "RedundantSuspendModifier")
    suspend fun loadState(kind: Int, state: androidx.compose.runtime.MutableState<*>?) {}
}
