/*
 * Training tests in a club seeded with an owner, an active member and an active coach. The
 * member's API client can post workouts and PRs before the app signs in. The exercise library
 * tests filter by muscle chips, level, a gym-only toggle and a search box, and open an exercise's
 * detail. Other tests delete a posted workout through its unlabelled trash icon, log a new workout
 * in the dialog, file a PR as the member and validate one as the coach, checking server.db each
 * time.
 */
package app.screens2

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.click
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.time.LocalDate

/** The workouts list's empty state. */
private const val NO_WORKOUTS = "Aún no registras entrenamientos.\nToca «Registrar» para el primero."

/** Workouts, routines, exercises and PRs, for Luis, a member of Ana's club, and Carla, its coach. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// On the default 400 dp screen, Robolectric's window for the workout log dialog never settles its
// layout, so compose never gets idle; at 320 dp it does.
@Config(qualifiers = "w320dp-h800dp")
class TrainingJobsTest : AppHarness() {
    private lateinit var luis: Member

    override fun club() {
        val owner = Member().apply { register("Ana Ruiz", "ana") }
        luis = Member()
        val luisId = luis.register("Luis Gil", "luis").optInt("id")
        owner.send("PUT", "admin/users/$luisId", JSONObject().put("status", "active"))
        // The coach registers like any member, then one owner PUT both activates the account and
        // sets its role.
        val carla = Member().register("Carla Soto", "carla")
        owner.send("PUT", "admin/users/${carla.optInt("id")}", JSONObject().put("status", "active").put("role", "coach"))
    }

    /**
     * Indexes all editable text nodes in tree order: 0 is the library search box, and in the
     * workout dialog 0 is the title and 1 to 4 are the exercise, sets, reps and weight.
     */
    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    /** Scrolls the list or grid on screen until [text] shows. */
    private fun scrollTo(text: String) = compose.onAllNodes(hasScrollToNodeAction())[0].performScrollToNode(hasText(text))

    private fun openLibrary() {
        signIn("luis")
        tap("Perfil")
        openProfileMenu()
        tap("Biblioteca de ejercicios")
        // The seeded catalogue has 16 exercises; waiting for this count also shows that the
        // library has loaded.
        waitFor("16 ejercicios")
    }

    @Test
    fun filterTheExerciseLibrary() {
        // Marks one seeded exercise as custom, so the gym-only filter below finds exactly one.
        server.db.exercises.rows.first { it.getString("name") == "Hip thrust" }.put("custom", true)
        openLibrary()
        // Every exercise's muscle has a chip: the catalogue's muscles are the filter's own keys.
        waitFor("Todos 16")
        // Chip labels carry their count, so "Pecho 2" both selects the muscle and checks that two
        // chest exercises exist.
        tap("Pecho 2")
        waitFor("2 ejercicios")
        scrollTo("Flexiones")
        scrollTo("Press de banca")
        // The other muscles keep their chips and counts, so another muscle is one tap away.
        waitFor("Todos 16")
        tap("Espalda 4")
        waitFor("4 ejercicios")
        tap("Pecho 2")
        waitFor("2 ejercicios")
        // The level filter combines with the muscle filter: of the two chest exercises, only one
        // is a beginner exercise.
        tap("Principiante")
        waitFor("1 ejercicio")
        scrollTo("Flexiones")
        // The excluded chest exercise must be absent from the tree, not just scrolled out of view.
        assertEquals(0, compose.onAllNodesWithText("Press de banca").fetchSemanticsNodes().size)
        tap("Limpiar filtros")
        waitFor("16 ejercicios")
        tap("Solo del gimnasio")
        waitFor("1 ejercicio")
        scrollTo("Hip thrust")
        // Tapping the toggle again turns it off, so the text search starts from all 16 exercises.
        tap("Solo del gimnasio")
        field(0).performTextReplacement("remo")
        waitFor("1 ejercicio")
        scrollTo("Remo con barra")
        // Any search text that matches nothing shows the zero count and the empty results message.
        field(0).performTextReplacement("remox")
        waitFor("0 ejercicios")
        scrollTo("Sin resultados")
    }

    @Test
    fun openAnExerciseFromTheLibrary() {
        openLibrary()
        scrollTo("Press de banca")
        tap("Press de banca")
        waitFor("Cómo hacerlo")
        listOf("Músculo principal", "Pecho", "Apoyo", "Tríceps", "Hombros", "Recomendación",
            "Controla el movimiento en press de banca.", "Colócate en posición inicial.", "💡 Consejo",
            "Mantén la técnica antes de subir el peso.").forEach { waitFor(it) }
    }

    @Test
    fun followARoutine() {
        signIn("luis")
        tap("Perfil")
        waitFor("Mi rutina")
        tap("Mi rutina")
        waitFor("Fuerza 3 días")
        tap("Fuerza 3 días")
        waitFor("Seguir esta rutina")
        tap("Seguir esta rutina")
        waitFor("Dejar de seguir esta rutina")
        val routineId = server.db.routines.rows.first { it.getString("title") == "Fuerza 3 días" }.getInt("id")
        // The member follows exactly one routine, the one tapped.
        assertEquals(listOf(routineId), server.db.routineFollows.rows.map { it.getInt("routine_id") })
    }

    @Test
    fun deleteAWorkout() {
        // One entry with 4 sets of 8 reps, which the history card shows as "4×8".
        luis.send("POST", "workouts", JSONObject().put("title", "Pierna")
            .put("sets", JSONArray().put(JSONObject().put("exercise", "Sentadilla con barra").put("sets", 4).put("reps", 8))))
        signIn("luis")
        tap("Perfil")
        waitFor("Progreso")
        tap("Progreso")
        waitFor("Entrenamiento")
        scrollToEnd()
        tap("Entrenamiento")
        waitFor("4×8")
        // The card's trash icon: the clickable without a text or a description beside its title.
        val title = compose.onNodeWithText("Pierna").fetchSemanticsNode().boundsInRoot
        // Example: with the title's bounds spanning 100 to 140 vertically and ending at x 200, a
        // textless clickable from 105 to 135 at left 280 matches, while icons in other rows or
        // left of the title do not.
        val trash = compose.onAllNodes(hasClickAction()).fetchSemanticsNodes()
            .filter { !it.config.contains(SemanticsProperties.Text) && !it.config.contains(SemanticsProperties.ContentDescription) }
            .first { it.boundsInRoot.top < title.bottom && it.boundsInRoot.bottom > title.top && it.boundsInRoot.left > title.right }
        compose.onRoot().performTouchInput { click(trash.boundsInRoot.center) }
        waitFor(NO_WORKOUTS)
        assertEquals(0, server.db.workouts.rows.size)
    }

    @Test
    fun logAWorkoutWithASuggestedExercise() {
        signIn("luis")
        tap("Perfil")
        waitFor("Progreso")
        tap("Progreso")
        waitFor("Entrenamiento")
        tap("Entrenamiento")
        waitFor(NO_WORKOUTS)
        tap("Registrar entreno")
        type("Título", "Pierna")
        tap("Ayer")
        // Typing part of a name brings up a suggestion, and tapping it fills the exercise with the
        // catalogue's full name.
        field(1).performTextReplacement("senta")
        waitFor("Sentadilla con barra")
        tap("Sentadilla con barra")
        field(2).performTextReplacement("4")
        field(3).performTextReplacement("8")
        field(4).performTextReplacement("100")
        tap("Guardar entreno")
        // Takes the points value from the server's rules, so the toast check follows any change to
        // those rules.
        waitFor("¡Entreno guardado! +${server.db.pointsFor("workout")} pts")
        waitFor("4×8 · 100 kg")
        val workout = server.db.workouts.rows.single()
        // The "Ayer" chip dates the workout one day before today.
        assertEquals(LocalDate.now().minusDays(1).toString(), workout.getString("date"))
        val set = workout.getJSONArray("sets").getJSONObject(0)
        assertEquals(listOf("Sentadilla con barra", 4, 8, 100.0),
            listOf(set.getString("exercise"), set.getInt("sets"), set.getInt("reps"), set.getDouble("weight")))
    }

    @Test
    fun registerAPrForValidation() {
        signIn("luis")
        tap("Perfil")
        waitFor("PRs")
        tap("PRs")
        waitFor("Registrar nuevo PR")
        tap("Registrar nuevo PR")
        waitFor("Peso muerto")
        tap("Peso muerto")
        type("Marca (kg)", "180")
        // The label can match more than one node, so the last one is clicked.
        compose.onAllNodesWithText("Registrar PR").onLast().performClick()
        waitFor("PR registrado: gana puntos al validarse")
        val pr = server.db.prs.rows.single()
        // The lift is stored by its code and stays pending until a coach validates it.
        assertEquals(listOf("deadlift", 180.0, "pending"), listOf(pr.getString("code"), pr.getDouble("value"), pr.getString("status")))
    }

    @Test
    fun aCoachValidatesAPr() {
        // A pending PR posted as the member gives the coach's list exactly one item.
        luis.send("POST", "prs", JSONObject().put("code", "deadlift").put("value", 180))
        signIn("carla")
        tap("Perfil")
        waitFor("@carla")
        openProfileMenu()
        tap("Validar PRs de mis alumnos")
        // The count in the heading shows that the coach sees the member's pending PR.
        waitFor("Récords por validar (1)")
        tap("Validar")
        waitFor("PR validado")
        waitFor("Todo al día")
        assertEquals("approved", server.db.prs.rows.single().getString("status"))
    }
}
