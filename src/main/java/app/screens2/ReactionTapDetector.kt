/*
 * Installs a tap detector on the pointer input scope. Its tap handler is a SendActionHandler built
 * from the coroutine scope, the reply text, the story id, the story groups and the pop animation.
 */
package app.screens2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

suspend fun PointerInputScope.detectReactionTaps(
  scope: CoroutineScope,
  reply: MutableState<String>,
  storyId: Int,
  storyGroups: MutableState<List<JSONObject>>,
  pop: Animatable<Float, AnimationVector1D>,
) {
  // detectTapGestures keeps suspending while the pointer input is active, so this call does not
  // return until it is cancelled.
  detectTapGestures(onTap = SendActionHandler(scope, reply, storyId, storyGroups, pop))
}
