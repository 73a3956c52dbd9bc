package app.screens2

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextReplacement
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

/** Workouts, routines, exercises and PRs, for Luis, a member of Ana's club. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class TrainingJobsTest : AppHarness() {
    override fun club() {
        val owner = Member().apply { register("Ana Ruiz", "ana") }
        val luis = Member().register("Luis Gil", "luis")
        owner.send("PUT", "admin/users/${luis.optInt("id")}", JSONObject().put("status", "active"))
    }

    /** Signs Luis in, the app opening on [route] as from a link to it. */
    private fun openAs(route: String) {
        org.robolectric.shadows.ShadowLog.stream = System.out
        scenario.onActivity { it.intent = Intent().setData(Uri.parse("android-app://androidx.navigation/$route")) }
        type("Correo o usuario", "luis")
        type("Contraseña", "secreta123")
        tap("Entrar")
    }

    private fun field(index: Int) = compose.onAllNodes(hasSetTextAction())[index]

    @Test
    fun logAWorkoutWithASuggestedExercise() = try { logAWorkout() } catch (t: Throwable) { System.err.println("FAILED: $t\n" + texts()); throw t }

    fun logAWorkout() {
        openAs("entrenos")
        System.err.println("STEP opened")
        waitFor("Inicio")
        scenario.onActivity { a ->
            System.err.println("INTENT " + a.intent + " data=" + a.intent.data)
            val reg = a.lifecycle as androidx.lifecycle.LifecycleRegistry
            val f = androidx.lifecycle.LifecycleRegistry::class.java.getDeclaredField("observerMap").apply { isAccessible = true }
            val map = f.get(reg) as Iterable<*>
            for (e in map) {
                val obs = (e as Map.Entry<*, *>).key!!
                System.err.println("OBS " + obs.javaClass.name)
                for (fld in obs.javaClass.declaredFields) {
                    fld.isAccessible = true
                    val v = fld.get(obs)
                    if (v is androidx.navigation.internal.NavControllerImpl) {
                        val nf = v.javaClass.getDeclaredField("navController").apply { isAccessible = true }
                        val nav = nf.get(v) as androidx.navigation.NavController
                        System.err.println("NAV current=" + nav.currentDestination?.route + " handled=" + nav.handleDeepLink(a.intent))
                        System.err.println("NAV after=" + nav.currentDestination?.route)
                    }
                }
            }
        }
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
}
