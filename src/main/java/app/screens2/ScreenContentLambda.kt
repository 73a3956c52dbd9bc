/*
 * Renders one of four small composable layouts, chosen by an integer kind, from two untyped
 * arguments whose expected types depend on that kind. Kind 0 shows primary and secondary
 * muscle-group pills, 1 hosts the app navigation, 2 draws a membership plan row with a status
 * pill, and any other value shows a running season with its top results. Each branch casts its
 * arguments on entry, so a caller passing the wrong types for a kind gets a ClassCastException
 * during composition.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.material.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import org.json.JSONObject
import java.util.ArrayList

internal class ScreenContentLambda(
    private val kind: Int,
    private val firstArg: Any?,
    private val secondArg: Any?,
){
    @Composable
    fun Content() {
        // Selection is exhaustive: 0, 1 and 2 are explicit, and every other integer, negative ones
        // included, takes the season branch.
        when (kind) {
            0 -> {
                val primaryGroups = firstArg as ArrayList<String>
                val secondaryGroups = secondArg as ArrayList<String>
                Column(
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    horizontalAlignment = Alignment.Start
                ) {
                    // Each section, heading included, is emitted only when its list has entries;
                    // with both lists empty the column draws nothing.
                    if (primaryGroups.isNotEmpty()) {
                        Text("Músculo principal", color = AppColors.onPrimary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            primaryGroups.forEach { value ->
                                // Show the translated label when the group has one
                                val spanishLabel = RoutineUi.muscleGroups[value] ?: value
                                Pill(spanishLabel)
                            }
                        }
                    }
                    if (secondaryGroups.isNotEmpty()) {
                        Text("Apoyo", color = AppColors.onPrimary, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                        Row(
                            horizontalArrangement = Arrangement.spacedBy(8.dp),
                            verticalAlignment = Alignment.Top
                        ) {
                            secondaryGroups.forEach { value ->
                                val spanishLabel = RoutineUi.muscleGroups[value] ?: value
                                // Secondary groups use the same label lookup and differ from the
                                // primary pills only in the pill colour passed.
                                Pill(spanishLabel, AppColors.onSurfaceVariant)
                            }
                        }
                    }
                }
            }
            1 -> {
                val navController = firstArg as NavHostController
                val authExpired = secondArg as String
                AppNavHost(navController, authExpired)
            }
            2 -> {
                val plan = firstArg as JSONObject
                @Suppress("UNCHECKED_CAST")
                val settingsState = secondArg as (LoadController<Any?>)
                // When resultState holds null the currency symbol falls back to "$"; a loaded
                // settings object always takes its symbol from optStringOrEmpty instead.
                val settings = settingsState.resultState.value as JSONObject?
                val currencySymbol = settings?.optStringOrEmpty("symbol") ?: "$"
                Row(
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The weighted column takes all remaining width, which keeps the status pill
                    // pinned at the row's end.
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(plan.optStringOrEmpty("name"), fontWeight = FontWeight.SemiBold)
                        Text(
                            text = MembershipScreens.planLabel(plan, currencySymbol),
                            color = AppColors.onPrimary,
                            fontSize = 13.sp
                        )
                    }
                    // The plan shows as "Activo" only when optFlexibleBoolean reports true for
                    // "active"; any other result gives the "Oculto" pill.
                    if (!plan.optFlexibleBoolean("active")) {
                        Pill("Oculto", AppColors.onPrimary)
                    } else {
                        Pill("Activo", AppColors.success)
                    }
                }
            }
            else -> {
                val season = firstArg as JSONObject
                val navController = secondArg as NavHostController
                Column(
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    Pill("En curso")
                    Text(season.optStringOrEmpty("name"), modifier = Modifier.padding(top = 6.dp), fontSize = 21.sp, fontWeight = FontWeight.Bold)
                    // Start and end are formatted separately and joined by an arrow into one range
                    // line.
                    Text("${formatDateEs(season.optStringOrEmpty("start_at"))} → ${formatDateEs(season.optStringOrEmpty("end_at"))}", color = AppColors.onPrimary)
                    // The season's "top" array is turned into a list of objects and shown with the
                    // "pts" label, with the navigation controller handed on to the list.
                    resultList(season.optJsonArrayOrEmpty("top").toJsonObjectList(), "pts", navController)
                }
            }
        }
    }
}
