/*
 * The exercise library of the `ejercicios` route and the parts of the exercise detail body
 * (exerciseDetailContent) that live in other files: the catalogue is loaded once and shown as a grid
 * of tiles under ExerciseFilterScreen's header (ExerciseGridContent), filtered by
 * ExerciseListContent.matches; the detail's muscle pills are ScreenContentLambda's kind 0, its hint
 * and tip are SectionContent's kinds 4 and 5.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import org.json.JSONObject

/** An exercise of the catalogue, as the library grid holds it. */
typealias ThumbnailItem = JSONObject

/** The grid's key of a tile. */
internal val ThumbnailItem.id: Int get() = optIntOrZero("id")

/**
 * The library: search, muscle, equipment and level filters and "Solo del gimnasio" over the whole
 * catalogue; the equipment choices are the catalogue's own, sorted by name.
 */
@Composable
fun ExerciseLibraryScreen(nav: NavHostController) {
    val state = rememberFetchState { ExerciseRepository.loadCatalog() }
    val query = remember { mutableStateOf("") }
    val muscle = remember { mutableStateOf("") }
    val equipment = remember { mutableStateOf("") }
    val level = remember { mutableStateOf("") }
    val gymOnly = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        TopBar("Ejercicios", onBack = { nav.popBackStack() })
        RetryableContent(state) { catalog ->
            val visible = catalog.filter {
                ExerciseListContent.matches(query.value, muscle, equipment, level, gymOnly, it, ignoreMuscle = false)
            }
            val equipmentNames = catalog.map { it.optStringOrEmpty("equipment") }.filter { it.isNotBlank() }.distinct()
                .sortedWith(EntryValueComparator(0))
            val filtered = query.value.isNotBlank() || muscle.value.isNotBlank() || equipment.value.isNotBlank() ||
                level.value.isNotBlank() || gymOnly.value
            LazyVerticalGrid(
                GridCells.Fixed(2),
                Modifier.fillMaxSize(),
                contentPadding = PaddingValues(start = ScreenPadding, end = ScreenPadding, bottom = 130.dp),
                verticalArrangement = Arrangement.spacedBy(10.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                content = ExerciseGridContent(
                    ArrayList(visible), catalog, query, query.value, muscle, equipment, level, gymOnly, equipmentNames, filtered, nav,
                ),
            )
        }
    }
}

/** The tile of one catalogue item, in the form ExerciseGridContent draws it: WorkoutItemRenderer's variant 3. */
@Composable
fun LazyGridItemScope.WorkoutItemRenderer(exercise: ThumbnailItem, nav: NavHostController) {
    WorkoutItemRenderer(listOf(exercise), nav, 3)(this, 0, currentComposer, 0)
}

/** The primary and secondary muscle pills of the exercise detail. */
@Composable
fun MuscleGroups(primary: List<String>, secondary: List<String>) =
    ScreenContentLambda(0, ArrayList(primary), ArrayList(secondary)).Content()

/** The "Recomendación" card of the exercise detail. */
@Composable
fun ExerciseHint(exercise: JSONObject) = SectionContent(exercise, 4)()

/** The "💡 Consejo" card of the exercise detail. */
@Composable
fun ExerciseTip(exercise: JSONObject) = SectionContent(exercise, 5)()
