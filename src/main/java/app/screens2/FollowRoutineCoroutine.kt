/*
 * The request of the routine follow button (FollowRoutineAction): sends the new follow flag, then sets the
 * chosen day back to -1 so the reloaded routine picks its start day again, and only then reloads the
 * routine. The finally block clears busy whether or not the request succeeds.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

class FollowRoutineCoroutine(
    private val following: Boolean,
    private val routineId: Int,
    private val routine: LoadController<*>,
    private val selectedDay: MutableState<Any?>,
    private val busy: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            RoutineRepository.setFollowing(routineId, following)
            selectedDay.value = -1
            routine.reload()
        } finally {
            busy.value = false
        }
    }
}
