/*
 * Suspends while ExerciseRepository reloads exercises, passing false as its only argument.
 */
package app.screens2

private suspend fun DelayedAction() = ExerciseRepository.loadExercises(false)
