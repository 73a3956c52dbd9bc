/*
 * A routine summary card, used by the routine lists, the chat's shared routines and the list rows.
 */
package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import org.json.JSONObject

/**
 * Renders one routine summary as a tappable card that opens the routine detail route for its id.
 */
@Composable
fun RoutineItemCard(routine: JSONObject, nav: NavHostController) {
    AppCard(Modifier.fillMaxWidth(), onClick = { nav.navigate("rutina/${routine.optIntOrZero("id")}") }) {
        Text(routine.optStringOrEmpty("title"), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        Text(routine.optStringOrEmpty("description"), color = AppColors.onSurfaceMuted, fontSize = 13.sp)
    }
}

/** The same card from the untyped captures of the list lambdas. */
@Composable
fun RoutineItemCard(routine: Any?, nav: Any?) = RoutineItemCard(routine as JSONObject, nav as NavHostController)
