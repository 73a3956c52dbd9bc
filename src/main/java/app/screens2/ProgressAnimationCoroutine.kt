/*
 * Restarts a progress animation: it jumps to 0 first and then eases to 1 over 900 ms.
 */
package app.screens2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.FastOutSlowInEasing

class ProgressAnimationCoroutine(private val progress: Animatable<Float, *>) {
    suspend operator fun invoke() {
        progress.snapTo(0f)
        progress.animateTo(1f, tween(durationMillis = 900, easing = FastOutSlowInEasing))
    }
}
