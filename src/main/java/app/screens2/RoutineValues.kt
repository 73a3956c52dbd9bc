/*
 * The muscle-group names that Java and Kotlin read as RoutineUi.muscleGroups, and the training
 * screens under the names Java calls them by.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController

object RoutineUi {
    @JvmField
    val muscleGroups = app.screens2.muscleGroups

    @JvmStatic
    @Composable
    fun WorkoutsScreen(nav: NavHostController) = app.screens2.WorkoutsScreen(nav)

    @JvmStatic
    @Composable
    fun RoutinesScreen(nav: NavHostController) = app.screens2.RoutinesScreen(nav)

    @JvmStatic
    @Composable
    fun ExercisesScreen(nav: NavHostController) = app.screens2.ExercisesScreen(nav)
}

val muscleGroups: Map<String, String> = mapOf(
    "chest" to "Pecho", "shoulders" to "Hombros", "biceps" to "Bíceps", "triceps" to "Tríceps",
    "forearms" to "Antebrazos", "abdominals" to "Abdomen", "quadriceps" to "Cuádriceps",
    "hamstrings" to "Isquiotibiales", "glutes" to "Glúteos", "calves" to "Pantorrillas",
    "lats" to "Dorsales", "middle back" to "Espalda media", "lower back" to "Espalda baja",
    "traps" to "Trapecios", "adductors" to "Aductores", "abductors" to "Abductores", "neck" to "Cuello",
)

/** (key, label) of the routine goal and level filters. */
val goalOptions = listOf("" to "Todas", "fuerza" to "Fuerza", "hipertrofia" to "Hipertrofia", "grasa" to "Pérdida de grasa", "resistencia" to "Resistencia", "general" to "General")
val levelOptions = listOf("" to "Todos los niveles", "principiante" to "Principiante", "intermedio" to "Intermedio", "avanzado" to "Avanzado")
