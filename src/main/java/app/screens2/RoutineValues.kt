/*
 * The muscle-group names that Java and Kotlin read as RoutineUi.muscleGroups.
 */
package app.screens2

object RoutineUi {
    @JvmField
    val muscleGroups = app.screens2.muscleGroups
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
