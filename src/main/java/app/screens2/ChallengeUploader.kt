/*
 * Casts eleven form states and posts them as one JSON body to admin/challenges; a state of the
 * wrong type throws ClassCastException before any request.
 */
package app.screens2

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation

internal suspend fun ChallengeUploader(
    title: MutableState<Any?>,
    description: MutableState<Any?>,
    exercise: MutableState<Any?>,
    type: MutableState<Any?>,
    classification: MutableState<Any?>,
    weight: MutableState<Any?>,
    points: MutableState<Any?>,
    attempts: MutableState<Any?>,
    prize: MutableState<Any?>,
    endOffsetDays: MutableState<Any?>,
    featured: MutableState<Any?>,
) {
    ApiService.instance.postJson(
        "admin/challenges",
        jsonOf(

            "title" to title.value as String,
            "description" to description.value as String,
            "exercise" to exercise.value as String,
            "type" to type.value as String,
            "classification" to classification.value as String,
            "weight" to weight.value as String,
            "points" to ((points.value as String).toIntOrNull() ?: 50),
            "attempts" to ((attempts.value as String).toIntOrNull() ?: 1),
            "prize" to prize.value as String,
            "start_at" to dateAfterDays(0L) + "T00:00:00",
            "end_at" to dateAfterDays((endOffsetDays.value as Int).toLong()) + "T23:59:59",
            "featured" to if (featured.value as Boolean) "1" else "0"

        ),
    )
}

// The form Java builds and launches (the continuation argument is not used).
internal class ChallengeUploader(
    private val title: MutableState<Any?>,
    private val description: MutableState<Any?>,
    private val exercise: MutableState<Any?>,
    private val type: MutableState<Any?>,
    private val classification: MutableState<Any?>,
    private val weight: MutableState<Any?>,
    private val points: MutableState<Any?>,
    private val attempts: MutableState<Any?>,
    private val prize: MutableState<Any?>,
    private val endOffsetDays: MutableState<Any?>,
    private val featured: MutableState<Any?>,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() =
        ChallengeUploader(title, description, exercise, type, classification, weight, points, attempts, prize, endOffsetDays, featured)
}
