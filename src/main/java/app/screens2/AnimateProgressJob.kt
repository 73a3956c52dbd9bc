package app.screens2

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.EaseOutCubic
import androidx.compose.animation.core.tween
import kotlinx.coroutines.CoroutineScope

// Anima la barra hasta el progreso objetivo, limitado a 0..1.
private fun AnimateProgressJob(animatable: Animatable<Float, AnimationVector1D>, target: Float): suspend CoroutineScope.() -> Unit = {
    animatable.animateTo(
        target.coerceIn(0f, 1f),
        tween(durationMillis = 700, easing = EaseOutCubic),
    )
}
