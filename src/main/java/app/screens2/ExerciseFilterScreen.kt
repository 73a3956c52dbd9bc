package app.screens2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

/**
 * Only queryText is a plain String (searchQuery's text when the header was built), so it stays
 * fixed for this instance, and "Limpiar filtros" cannot reset it.
 */
class ExerciseFilterScreen(
  private val exercises: List<JSONObject>,
  private val searchQuery: MutableState<String>,
  private val queryText: String,
  private val selectedMuscle: MutableState<String>,
  private val selectedEquipment: MutableState<String>,
  private val selectedLevel: MutableState<String>,
  private val gymOnly: MutableState<Boolean>,
  private val equipmentNames: List<String>,
  private val showClearButton: Boolean,
  private val filteredExercises: ArrayList<JSONObject>,
) {
  /**
   * The full-width header item of the library grid (ExerciseGridContent); it reads nothing of the
   * grid's item scope.
   */
  @Composable
  operator fun invoke() {
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
      Text(
        "${exercises.size} ejercicios con animación: mira cómo se hace y qué músculo trabaja.",
        color = MutedTextColor,
        fontSize = 15.sp,
        lineHeight = 22.sp,
      )
      // The label is empty, so only the placeholder explains the field; each keystroke replaces
      // searchQuery.
      labeledTextField(
        label = "",
        value = searchQuery.value,
        onValueChange = { searchQuery.value = it },
        placeholder = "Buscar por nombre, músculo o equipo…",
        modifier = Modifier.fillMaxWidth(),
      )
      // Per-muscle count of exercises that pass the other filters, whichever muscle is chosen.
      val muscleCounts = muscleGroupAliases.keys.associateWith { muscle ->
        exercises.filter {
          ExerciseListContent.matches(
            queryText,
            selectedMuscle,
            selectedEquipment,
            selectedLevel,
            gymOnly,
            it,
            ignoreMuscle = true,
          ) &&
            it.optStringOrEmpty("muscle") == muscle
        }.size
      }
      DataBinders.SelectableChipRow(
        options = buildList {
          val totalCount = muscleCounts.values.sum()
          add("" to "Todos $totalCount")
          muscleGroupAliases.forEach { (key, label) ->
            val count = muscleCounts[key] ?: 0
            // Muscles with a zero count get no chip, so in that example b is hidden and only a and
            // c appear.
            if (count > 0) add(key to "$label ${muscleCounts[key]}")
          }
        },
        selectedValue = selectedMuscle.value,
        horizontalPadding = 0.dp,
        onSelected = { selectedMuscle.value = it },
      )
      Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // Each equipment name is both the stored value and its label.
        DropdownSelector(
          options = listOf("" to "Todo el equipo") + equipmentNames.map { it to it },
          selectedValue = selectedEquipment.value,
          onSelected = { selectedEquipment.value = it },
          modifier = Modifier.weight(1f)
        )
      }
      // The lower-case keys are what selectedLevel holds and what matching compares against.
      SelectableList(
        options = listOf(
          "" to "Todos",
          "principiante" to "Principiante",
          "intermedio" to "Intermedio",
          "avanzado" to "Avanzado"
        ),
        selectedValue = selectedLevel.value,
        onSelected = { selectedLevel.value = it }
      )
      Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The toggle appears only if at least one exercise has a true "custom" flag, read
        // leniently by optFlexibleBoolean.
        val hasCustomExercises = exercises.any { it.optFlexibleBoolean("custom") }
        if (hasCustomExercises) {
          pillButton(
            text = "Solo del gimnasio",
            selected = gymOnly.value,
            onClick = { gymOnly.value = !gymOnly.value }
          )
        }
        if (showClearButton) {
          Text(
            "Limpiar filtros",
            modifier = Modifier.clickable {
              // Resets every mutable filter to its off value: empty strings and false.
              searchQuery.value = ""
              selectedMuscle.value = ""
              selectedEquipment.value = ""
              selectedLevel.value = ""
              gymOnly.value = false
            },
            color = AccentColor,
            fontSize = 13.sp,
            fontWeight = FontWeight.SemiBold,
            textDecoration = TextDecoration.Underline,
          )
        }
        // A count of 1 gives "1 ejercicio"; 0 or 2 give the plural "ejercicios".
        val count = filteredExercises.size
        Text(
          "$count ejercicio${if (count == 1) "" else "s"}",
          modifier = Modifier.weight(1f),
          color = MutedTextColor,
          fontSize = 13.sp,
          textAlign = TextAlign.End,
        )
      }
    }
  }
}
