/*
 * Installs a tap detector on the pointer input scope. Its tap handler is a FeedListContent built
 * from the coroutine scope, the busy and error states, the request id and the animation.
 */
package app.screens2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope

suspend fun PointerInputScope.SaveFormAction(
  scope: CoroutineScope,
  busyState: MutableState<Boolean>,
  requestId: Int,
  errorState: MutableState<String?>,
  onDone: Animatable<Float, AnimationVector1D>,
) {
  // detectTapGestures keeps suspending while the pointer input is active, so this call does not
  // return until it is cancelled.
  detectTapGestures(onTap = FeedListContent(scope, busyState, requestId, errorState, onDone))
}
