/*
 * Builds the Compose screens for browsing exercises, browsing and following training routines, and
 * listing logged workouts, all reading loosely typed JSONObject data through the opt* helpers.
 * Each screen gets its data from a repository call wrapped in rememberFetchState, then renders
 * either a loading or retry state or the content, keeping its filter and selection values in
 * remembered state. Navigation between screens goes through string routes on the shared
 * NavHostController, such as "rutina/{id}" and "ejercicio/{id}". The routine detail screen is the
 * most stateful: a selected day index, a busy flag and a reload of its fetch state after following
 * or unfollowing. The shared option lists at the top supply both chip labels and the keys sent
 * back as filter values.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavHostController
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * Maps lowercase, unaccented Spanish words to accented display labels; several keys fold into
 * broader groups, such as "cuerpo" to "Cuerpo completo".
 */
val muscleGroupAliases: Map<String, String> = mapOf(
    "pecho" to "Pecho", "espalda" to "Espalda", "hombros" to "Hombros", "biceps" to "Bíceps",
    "triceps" to "Tríceps", "antebrazos" to "Antebrazos", "abdomen" to "Abdomen",
    "gluteos" to "Glúteos", "cuadriceps" to "Cuádriceps", "isquios" to "Isquiotibiales",
    "pantorrillas" to "Pantorrillas", "cardio" to "Cardio", "cuerpo" to "Cuerpo completo",
    "estiramiento" to "Estiramiento",
)
/**
 * Each list pairs a filter key with its label, and the first pair's empty key stands for "no
 * filter"; the routine detail screen also reuses these lists to turn a stored key like "grasa"
 * into "Pérdida de grasa".
 */
val frequencyOptions = listOf("" to "Cualquier frecuencia", "2" to "2 días", "3" to "3 días", "4" to "4 días", "5" to "5 días", "6" to "6 días")

/**
 * Shows one exercise fetched by id, and passing exerciseId to rememberFetchState ties the fetch to
 * that id; the body is exerciseDetailContent.
 */
@Composable
fun ExerciseDetailScreen(exerciseId: Int, nav: NavHostController) {
    val state = rememberFetchState(exerciseId) { ExerciseRepository.exercise(exerciseId) }
    Column(Modifier.fillMaxSize()) {
        TopBar("Ejercicio", onBack = { nav.popBackStack() })
        RetryableContent(state) { result -> exerciseDetailContent(result) }
    }
}

/**
 * Loads the full exercise catalog once and filters it locally on every recomposition, so typing in
 * the search box or changing a chip needs no new request.
 */
@Composable
fun ExercisesScreen(nav: NavHostController) {
    val state = rememberFetchState { ExerciseRepository.loadCatalog() }
    val query = remember { mutableStateOf("") }
    val muscle = remember { mutableStateOf("") }
    val equipment = remember { mutableStateOf("") }
    val level = remember { mutableStateOf("") }
    val showFilters = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        TopBar("Ejercicios", onBack = { nav.popBackStack() })
        // All four conditions must hold, and a blank filter lets every item through, so with query
        // "press" and level "intermedio" only intermediate items whose name contains "press" in
        // any case remain. Name and equipment match as case-insensitive substrings, level as a
        // case-insensitive whole value, and muscles only as an exact, case-sensitive match of the
        // whole field.
        RetryableContent(state) { catalog ->
            val visible = catalog.filter { item ->
                (query.value.isBlank() ||
                        item.optStringOrEmpty("name").contains(query.value, ignoreCase = true)) &&
                        (muscle.value.isBlank() || item.optStringOrEmpty("muscles") == muscle.value) &&
                        (equipment.value.isBlank() || item.optStringOrEmpty("equipment")
                            .contains(equipment.value, ignoreCase = true)) &&
                        (level.value.isBlank() || item.optStringOrEmpty("level")
                            .equals(level.value, ignoreCase = true))
            }
            Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(horizontal = ScreenPadding),
                verticalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                OutlinedTextField(query.value, { query.value = it }, Modifier.fillMaxWidth(),
                    placeholder = { Text("Buscar ejercicio") })
                // Toggles the filter panel; hiding it does not clear the muscle, level or
                // equipment values, so the list stays filtered while the panel is closed.
                Btn("Filtros", variant = "ghost", size = "sm") { showFilters.value = !showFilters.value }
                if (showFilters.value) {
                    ChipSelector(listOf("" to "Todos") + muscleGroups.toList(), muscle.value, onSelect = { muscle.value = it })
                    ChipSelector(levelOptions, level.value, onSelect = { level.value = it })
                    OutlinedTextField(equipment.value, { equipment.value = it }, Modifier.fillMaxWidth(),
                        placeholder = { Text("Equipo") })
                }
                visible.forEach { exercise ->
                    AppCard(Modifier.fillMaxWidth(), onClick = { nav.navigate("ejercicio/${exercise.optIntOrZero("id")}") }) {
                        Text(exercise.optStringOrEmpty("name"), fontWeight = FontWeight.SemiBold)
                        // The separator is added only when muscles is non-blank, so an item with
                        // only equipment shows just the equipment, with no leading " · ".
                        Text(
                            exercise.optStringOrEmpty("muscles") +
                                    (if (exercise.optStringOrEmpty("muscles").isBlank()) "" else " · ") +
                                    exercise.optStringOrEmpty("equipment"),
                            color = AppColors.onSurfaceMuted, fontSize = 13.sp,
                        )
                    }
                }
            }
        }
    }
}


/**
 * Shows a routine with its metadata, a follow toggle, a row of day tabs and the exercises of the
 * chosen day. The chosen day lives in selectedDay, which is filled in on the first composition
 * that has data and reset after following changes so it is derived again from the reloaded
 * routine.
 */
@Composable
fun RoutineDetailScreen(routineId: Int, nav: NavHostController) {
    val scope = rememberCoroutineScope()
    val state = rememberFetchState(routineId) { RoutineRepository.routine(routineId) }
    val busy = remember { mutableStateOf(false) }
    // -1: todavía no se eligió qué día mostrar
    val selectedDay = remember { mutableStateOf(-1) }
    // Unlike the other screens this one reads state.value directly instead of using
    // RetryableContent, showing Loading while the routine is null and keeping the top bar visible
    // in both cases.
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 130.dp)) {
        val routine = state.value
        TopBar(if (routine != null) routine.optStringOrEmpty("title") else "Rutina", onBack = { nav.popBackStack() })
        if (routine != null) {
            val following = routine.optFlexibleBoolean("following")
            val personal = routine.optFlexibleBoolean("personal")
            val days = routine.optArray("days").toJsonList()
            // Picks the start day once per load: a followed routine with next_day 2 opens on the
            // third tab, and one that is not followed opens on the first. If next_day is past the
            // last day, getOrNull below yields null and the day section is not drawn.
            if (selectedDay.value < 0) {
                selectedDay.value = if (following) routine.optIntOrZero("next_day") else 0
            }
            val day = days.getOrNull(selectedDay.value)
            Column(Modifier.padding(horizontal = ScreenPadding), verticalArrangement = Arrangement.spacedBy(10.dp)) {
                if (personal) {
                    Row {
                        // A personal routine shows who assigned it when assigned_by is present,
                        // otherwise the generic "Rutina personal" chip.
                        val assignedBy = routine.optObject("assigned_by")
                        AppChip(assignedBy?.let { "Asignada por " + it.optStringOrEmpty("name") } ?: "Rutina personal",
                            AppColors.primary)
                    }
                }
                if (routine.optStringOrEmpty("note").isNotBlank()) {
                    Text(
                        "\ud83d\udcac " + routine.optStringOrEmpty("note"),
                        Modifier.fillMaxWidth().clip(RoundedCornerShape(12.dp)).background(AppColors.surfaceAlt)
                            .border(1.dp, Color(0x59FF5A1F), RoundedCornerShape(12.dp))
                            .padding(horizontal = 12.dp, vertical = 10.dp),
                        fontSize = 14.sp,
                        lineHeight = 20.sp,
                    )
                }
                Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // Looks up the display label for the stored key and falls back to the raw
                    // value when no option matches; an empty goal matches the first pair and so
                    // shows "Todas".
                    AppChip(goalOptions.firstOrNull { it.first == routine.optStringOrEmpty("goal") }?.second
                        ?: routine.optStringOrEmpty("goal"), AppColors.primary)
                    AppChip(levelOptions.firstOrNull { it.first == routine.optStringOrEmpty("level") }?.second
                        ?: routine.optStringOrEmpty("level"), AppColors.onSurfaceMuted)
                }
                Text(routine.optStringOrEmpty("description"), color = AppColors.onSurfaceMuted, fontSize = 15.sp,
                    lineHeight = 22.sp)
                Row(horizontalArrangement = Arrangement.spacedBy(14.dp)) {
                    // Days per week and duration are always listed, even when the fields are
                    // missing, while the equipment fact appears only when the routine names some.
                    val facts = buildList {
                        add("calendar" to "${routine.optIntOrZero("days_per_week")} días/semana")
                        add("clock" to "~${routine.optIntOrZero("duration_min")} min")
                        if (routine.optStringOrEmpty("equipment").isNotBlank()) {
                            add("dumbbell" to routine.optStringOrEmpty("equipment"))
                        }
                    }
                    facts.forEach { (icon, text) ->
                        Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
                            AppIcon(icon, 14.dp, AppColors.onSurfaceMuted)
                            Text(text, color = AppColors.onSurfaceMuted, fontSize = 13.sp, fontWeight = FontWeight.Medium)
                        }
                    }
                }
                Column(Modifier.padding(top = 2.dp, bottom = 4.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The label depends on two flags: following a personal routine offers "Quitar
                    // como mi rutina activa", following a shared one offers "Dejar de seguir esta
                    // rutina", and the two unfollowed cases offer to use or follow it.
                    val label = if (following) {
                        if (personal) "Quitar como mi rutina activa" else "Dejar de seguir esta rutina"
                    } else {
                        if (personal) "Usar como mi rutina" else "Seguir esta rutina"
                    }
                    // A followed routine shows a quieter ghost button at medium size, while an
                    // unfollowed one gets the primary large button, and busy puts it in its
                    // loading state during the request.
                    Btn(label, Modifier.fillMaxWidth(), if (following) "ghost" else "primary",
                        if (following) "md" else "lg", loading = busy.value,
                        onClick = FollowRoutineAction(scope, busy, !following, routineId, state, selectedDay)::invoke)
                    // The copy action is offered for any shared routine and for personal routines
                    // the user cannot edit; after the copy returns its new id the screen goes
                    // straight to that copy's edit route.
                    if (!personal || !routine.optFlexibleBoolean("can_edit")) {
                        Btn("Copiar como mi rutina y editarla", Modifier.fillMaxWidth(), "ghost") {
                            scope.launch {
                                val copyId = RoutineRepository.copy(routineId)
                                nav.navigate("rutina/$copyId/editar")
                            }
                        }
                    }
                }
                Row(
                    Modifier.horizontalScroll(rememberScrollState()).padding(vertical = 4.dp),
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    // A tab is marked as today only when the routine is followed and its index
                    // equals next_day, so the selected tab and today's tab can differ and are
                    // styled separately.
                    days.forEachIndexed { index, dayItem ->
                        val selected = index == selectedDay.value
                        val isToday = following && index == routine.optIntOrZero("next_day")
                        // Keeps only the part of the day name before the first "·", so "Día 1 ·
                        // Pecho" becomes "Día 1"; a name without "·" is kept whole.
                        val dayName = dayItem.optStringOrEmpty("name").substringBefore("·").trim()
                        Text(
                            dayName + (if (isToday) " · hoy" else ""),
                            Modifier.clip(RoundedCornerShape(12.dp))
                                .background(if (selected) AppColors.primary else AppColors.surfaceVariant)
                                .border(1.5.dp, if (selected || isToday) AppColors.primary else AppColors.outline,
                                    RoundedCornerShape(12.dp))
                                .clickable { selectedDay.value = index }
                                .padding(horizontal = 14.dp, vertical = 9.dp),
                            color = if (selected) Color.White else if (isToday) AppColors.onSurface else AppColors.onSurfaceMuted,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.SemiBold,
                        )
                    }
                }
                if (day != null) {
                    Text(day.optStringOrEmpty("name"), Modifier.padding(top = 2.dp), fontSize = 19.sp,
                        fontWeight = FontWeight.Bold)
                    if (day.optStringOrEmpty("focus").isNotBlank()) {
                        Text(day.optStringOrEmpty("focus"), color = AppColors.onSurfaceMuted, fontSize = 13.sp)
                    }
                    Column(Modifier.padding(top = 6.dp, bottom = 4.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        // Each exercise row can link to a catalog exercise, show its image and
                        // list rest, drop sets, notes and tip only when those fields have content.
                        day.optArray("exercises").toJsonList().forEachIndexed { index, item ->
                            // primero por id en el catálogo y, si no, por nombre
                            val exercise = (if (item.optIntOrZero("exercise_id") > 0) {
                                val exerciseId = item.optIntOrZero("exercise_id")
                                ExerciseRepository.catalog?.firstOrNull { it.optIntOrZero("id") == exerciseId }
                            } else null) ?: ExerciseRepository.findByName(item.optStringOrEmpty("name"))
                            Row(
                                Modifier.fillMaxWidth().clip(RoundedCornerShape(14.dp)).background(AppColors.surface)
                                    .border(1.dp, AppColors.surfaceVariant, RoundedCornerShape(14.dp))
                                    .clickable(enabled = exercise != null) {
                                        nav.navigate("ejercicio/${exercise?.optIntOrZero("id")}")
                                    }
                                    .padding(12.dp),
                                horizontalArrangement = Arrangement.spacedBy(12.dp),
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                if (exercise != null) {
                                    Box(Modifier.size(76.dp).clip(RoundedCornerShape(12.dp)).background(Color.White)) {
                                        // The white box is always drawn for matched exercises, but
                                        // the image inside it appears only when the exercise
                                        // reports at least one image.
                                        if (exercise.optIntOrZero("images") > 0) {
                                            RemoteImage(exerciseImageUrl(exercise), Modifier.fillMaxSize(),
                                                ContentScale.Crop, Color.White)
                                        }
                                    }
                                } else {
                                    // Unmatched exercises get a numbered circle instead of a
                                    // picture, counting from 1, so the third row shows "3".
                                    Box(Modifier.size(28.dp).clip(CircleShape).background(AppColors.surfaceAlt),
                                        contentAlignment = Alignment.Center) {
                                        Text((index + 1).toString(), color = AppColors.onSurface, fontSize = 13.sp,
                                            fontWeight = FontWeight.SemiBold)
                                    }
                                }
                                Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                                    Text(item.optStringOrEmpty("name"), fontSize = 15.sp, fontWeight = FontWeight.Bold)
                                    if (item.optStringOrEmpty("rest").isNotBlank()) {
                                        Text("Descanso " + item.optStringOrEmpty("rest"), color = AppColors.onSurfaceMuted,
                                            fontSize = 13.sp)
                                    }
                                    if (item.optIntOrZero("drop_sets") > 0) {
                                        val dropSets = item.optIntOrZero("drop_sets")
                                        // Adds the plural "s" only above one, so 1 gives "1 drop
                                        // set" and 3 gives "3 drop sets"; a non-blank drop_note is
                                        // appended after " · ".
                                        val plural = if (item.optIntOrZero("drop_sets") > 1) "s" else ""
                                        val dropNote = item.optStringOrEmpty("drop_note")
                                        Text(
                                            "\ud83d\udd3b $dropSets drop set$plural" +
                                                    (if (dropNote.isBlank()) "" else " · $dropNote"),
                                            Modifier.padding(top = 3.dp).clip(RoundedCornerShape(8.dp))
                                                .background(Color(0x29FF5A1F))
                                                .padding(horizontal = 8.dp, vertical = 2.dp),
                                            color = AppColors.onSurface,
                                            fontSize = 12.sp,
                                            fontWeight = FontWeight.SemiBold,
                                        )
                                    }
                                    if (item.optStringOrEmpty("notes").isNotBlank()) {
                                        Text("\ud83d\udcac " + item.optStringOrEmpty("notes"), color = AppColors.onSurfaceMuted,
                                            fontSize = 13.sp, lineHeight = 17.sp)
                                    }
                                    if (item.optStringOrEmpty("tip").isNotBlank()) {
                                        Text("\ud83d\udca1 " + item.optStringOrEmpty("tip"),
                                            color = AppColors.warning.copy(alpha = 0.85f), fontSize = 13.sp,
                                            lineHeight = 17.sp)
                                    }
                                }
                                Column(horizontalAlignment = Alignment.End) {
                                    // Sets are read as an integer and reps as a string, so ranges
                                    // such as "8-12" show as written, for example "4 × 8-12".
                                    Text("${item.optIntOrZero("sets")} × ${item.optStringOrEmpty("reps")}",
                                        fontSize = 17.sp, fontWeight = FontWeight.ExtraBold)
                                    Text("series × reps", color = AppColors.onSurfaceMuted, fontSize = 12.sp,
                                        fontWeight = FontWeight.Medium)
                                }
                            }
                        }
                    }
                    // The button only navigates to the workouts route; the route carries no day or
                    // exercise arguments.
                    Btn("Registrar este entrenamiento", Modifier.fillMaxWidth(), size = "lg", icon = "check") {
                        nav.navigate("entrenos")
                    }
                    Text("Se abre tu registro con estos ejercicios; solo agrega el peso que usaste.",
                        Modifier.fillMaxWidth(), color = AppColors.onSurfaceMuted, fontSize = 13.sp,
                        textAlign = TextAlign.Center)
                }
            }
        } else {
            Loading(null)
        }
    }
}

/**
 * Lists routines filtered by goal, level and days per week, and above them the routine assigned
 * for today when the today request returns one. The two fetches run separately, so the hero card
 * and the list can appear in either order.
 */
@Composable
fun RoutinesScreen(nav: NavHostController) {
    val goal = remember { mutableStateOf("") }
    val level = remember { mutableStateOf("") }
    val days = remember { mutableStateOf("") }
    // Admins and users with role "coach" get canSeeAll, which is passed straight to the search
    // request; everyone else searches with it false.
    val canSeeAll = Session.isAdmin || Session.currentUser()?.optStringOrEmpty("role") == "coach"
    // The three filters are joined into one key string, so choosing "fuerza" with no level and 3
    // days gives "fuerza||3"; any chip change produces a new key for the search fetch.
    val state = rememberFetchState("${goal.value}|${level.value}|${days.value}") {
        RoutineRepository.search(goal.value, level.value, days.value, canSeeAll)
    }
    val today = rememberFetchState { RoutineRepository.today() }
    Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(bottom = 130.dp)) {
        Row(
            Modifier.padding(start = ScreenPadding, top = 14.dp, end = ScreenPadding, bottom = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("Rutinas", Modifier.weight(1f), fontSize = 24.sp, fontWeight = FontWeight.Bold,
                letterSpacing = (-0.5).sp)
            Btn("Ejercicios", variant = "ghost", size = "sm", icon = "dumbbell") { nav.navigate("ejercicios") }
        }
        Text(
            "¿No sabes qué entrenar? Elige una rutina, síguela y cada día te diremos qué toca: ejercicios, series y repeticiones.",
            Modifier.padding(start = ScreenPadding, end = ScreenPadding, bottom = 12.dp),
            color = AppColors.onSurface,
            fontSize = 15.sp,
            lineHeight = 22.sp,
        )
        // The hero card is drawn only when today's response contains a routine object; while that
        // request is still pending, or when it has none, nothing takes its place.
        val routineOfDay = today.data.value?.optJSONObject("routine")
        if (routineOfDay != null) {
            Column(Modifier.padding(horizontal = ScreenPadding)) {
                Column(
                    Modifier.padding(bottom = 14.dp).fillMaxWidth().clip(RoundedCornerShape(18.dp))
                        .background(Brush.linearGradient(listOf(AppColors.heroTop, AppColors.surface)))
                        .border(1.dp, Color(0x66FF5A1F), RoundedCornerShape(18.dp))
                        .padding(14.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text("HOY TE TOCA · " + routineOfDay.optStringOrEmpty("title").uppercase(),
                        color = AppColors.primaryLight, fontSize = 11.sp, fontWeight = FontWeight.Bold,
                        letterSpacing = 0.08.em)
                    Text(routineOfDay.optStringOrEmpty("day"), fontSize = 19.sp, fontWeight = FontWeight.Bold)
                    val exercises = routineOfDay.optArray("exercises").toJsonList()
                    Column {
                        // Lists at most four exercises, and with six exercises the last line reads
                        // "y 2 más…".
                        exercises.take(4).forEach { exercise ->
                            Text("•  ${exercise.optStringOrEmpty("name")} · ${exercise.optIntOrZero("sets")} × " +
                                    exercise.optStringOrEmpty("reps"),
                                color = AppColors.onSurface, fontSize = 14.sp, lineHeight = 21.sp)
                        }
                        if (exercises.size > 4) {
                            Text("•  y ${exercises.size - 4} más…", color = AppColors.onSurface, fontSize = 14.sp,
                                lineHeight = 21.sp)
                        }
                    }
                    Btn("Ver el día completo", size = "sm") {
                        nav.navigate("rutina/${routineOfDay.optIntOrZero("id")}")
                    }
                }
            }
        }
        ChipSelector(goalOptions, goal.value, onSelect = { goal.value = it })
        Spacer(Modifier.height(10.dp))
        ChipSelector(levelOptions, level.value, onSelect = { level.value = it })
        Spacer(Modifier.height(10.dp))
        ChipSelector(frequencyOptions, days.value, onSelect = { days.value = it })
        Spacer(Modifier.height(12.dp))
        Column(Modifier.padding(horizontal = ScreenPadding), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            // Null data means the search has not finished and shows Loading, while an empty items
            // array means the filters matched nothing and shows the empty state instead.
            val routines = state.data.value?.let { it.optArray("items").toJsonList() }
            if (routines == null) {
                Loading(null)
            } else if (routines.isEmpty()) {
                EmptyState("dumbbell", "No hay rutinas con esos filtros", "Prueba con otro objetivo o nivel")
            } else {
                routines.forEach { RoutineItemCard(it, nav) }
            }
        }
    }
}

/**
 * Holds all the state for the workout log form, starting with one blank exercise row, and hands it
 * to WorkoutLogForm inside a dialog. Because the state is remembered here, it lasts while the
 * dialog is open and is dropped once the caller stops composing the dialog.
 */
@Composable
fun WorkoutLogDialog(onDismiss: () -> Unit, onSave: () -> Unit) {
    val scope = rememberCoroutineScope()
    val title = remember { mutableStateOf("") }
    val notes = remember { mutableStateOf("") }
    val shareToFeed = remember { mutableStateOf(false) }
    val durationMin = remember { mutableStateOf(0) }
    val saving = remember { mutableStateOf(false) }
    val exercises = remember { mutableStateListOf(WorkoutExerciseRow()) }
    Calendar.getInstance()
    val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.US)
    Dialog(onDismissRequest = onDismiss, properties = DialogProperties()) {
        WorkoutLogForm(
            onDismiss = onDismiss,
            exercises = exercises,
            scope = scope,
            dateFormat = dateFormat,
            onSave = onSave,
            title = title,
            durationMin = durationMin,
            notes = notes,
            shareToFeed = shareToFeed,
            saving = saving,
        )
    }
}

/**
 * Lists the user's logged workouts and opens the log dialog from the top bar; the dialog sits
 * outside the main Column so it overlays the whole screen.
 */
@Composable
fun WorkoutsScreen(nav: NavHostController) {
    val scope = rememberCoroutineScope()
    val state = rememberFetchState { WorkoutRepository.fetch() }
    val showLog = remember { mutableStateOf(false) }
    Column(Modifier.fillMaxSize()) {
        TopBar("Mis entrenos", onBack = { nav.popBackStack() }, actions = {
            Btn("Registrar entreno", variant = "ghost", size = "sm") { showLog.value = true }
        })
        // Each workout is ListItemContent's card (title, date, sets, notes, and the trash icon that
        // deletes it and reloads this list); an empty list shows noWorkoutsItem.
        RetryableContent(state) { workouts ->
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(bottom = 130.dp)) {
                items(workouts.size) { ListItemContent(workouts, scope, state, 2)(this, it, currentComposer, 0) }
                if (workouts.isEmpty()) item(content = noWorkoutsItem)
            }
        }
    }
    if (showLog.value) {
        // Saving hides the dialog first and then reloads the list in a coroutine, so the new
        // workout shows up once the fetch completes.
        WorkoutLogDialog({ showLog.value = false }) {
            showLog.value = false
            scope.launch { state.reload() }
        }
    }
}

/**
 * Builds a relative image path from the exercise's img number, so img 42 gives
 * "/ejercicios/t/42.webp"; the library tiles and the routine day rows use it.
 */
fun exerciseImageUrl(exercise: JSONObject): String =
    "/ejercicios/t/" + exercise.optIntOrZero("img") + ".webp"
