package app.screens2

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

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
        val carla = Member().register("Carla Soto", "carla")
        owner.send("PUT", "admin/users/${carla.optInt("id")}", JSONObject().put("status", "active").put("role", "coach"))
    }

    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    @Test
    fun logAWorkoutWithASuggestedExercise() {
        signIn("luis")
        tap("Perfil")
        waitFor("Progreso")
        tap("Progreso")
        waitFor("Entrenamiento")
        tap("Entrenamiento")
        waitFor("Todavía no registras entrenos")
        tap("Registrar entreno")
        type("Título", "Pierna")
        field(1).performTextReplacement("senta")
        waitFor("Sentadilla con barra")
        tap("Sentadilla con barra")
        field(2).performTextReplacement("4")
        field(3).performTextReplacement("8")
        field(4).performTextReplacement("100")
        tap("Guardar entreno")
        waitFor("¡Entreno guardado! +${server.db.pointsFor("workout")} pts")
        waitFor("1 ejercicio · 4 series")
        val set = server.db.workouts.rows.single().getJSONArray("sets").getJSONObject(0)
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
        compose.onAllNodesWithText("Registrar PR").onLast().performClick()
        waitFor("PR registrado: gana puntos al validarse")
        val pr = server.db.prs.rows.single()
        assertEquals(listOf("deadlift", 180.0, "pending"), listOf(pr.getString("code"), pr.getDouble("value"), pr.getString("status")))
    }

    @Test
    fun aCoachValidatesAPr() {
        luis.send("POST", "prs", JSONObject().put("code", "deadlift").put("value", 180))
        signIn("carla")
        tap("Perfil")
        waitFor("@carla")
        openProfileMenu()
        tap("Validar PRs de mis alumnos")
        waitFor("Récords por validar (1)")
        tap("Validar")
        waitFor("PR validado")
        waitFor("Todo al día")
        assertEquals("approved", server.db.prs.rows.single().getString("status"))
    }
}
