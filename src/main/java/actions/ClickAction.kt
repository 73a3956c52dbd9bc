/*
 * The click handlers of WorkoutItemRenderer's rows, chosen by kind: 4 selects an option key in its
 * state, 5 opens a plan's route, 6 puts a suggested exercise's name into a workout form row.
 */
package actions

import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController
import app.screens2.FormState
import app.screens2.PlanItem
import app.screens2.optStringOrEmpty
import org.json.JSONObject

class ClickAction(private val kind: Int, private val first: Any?, private val second: Any?) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        when (kind) {
            4 -> (second as MutableState<Any?>).value = first
            5 -> (first as NavHostController).navigate((second as PlanItem).route)
            else -> (first as FormState).setText((second as JSONObject).optStringOrEmpty("name"))
        }
    }
}
