/*
 * Admin option lists that Java reads through AdminScreens.
 */
@file:JvmMultifileClass
@file:JvmName("AdminScreens")

package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import java.time.LocalDate

/**
 * Pairs are (stored key, shown label). The first key matches the default metric in
 * `addChallengeDialog`.
 */
val leaderboardMetricOptions = listOf(
    "max_reps" to "Máx. reps",
    "max_weight" to "Peso máx.",
    "max_pullups" to "Dominadas",
    "max_plank" to "Plancha",
    "weekly_volume" to "Volumen semanal",
    "most_workouts" to "Más entrenos"
)

@Composable
fun showFilterChips(
    items: List<Pair<String, String>>, selected: String, onSelect: (String) -> Unit,
) {
    LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each pair is destructured as (key, label). Only the key is compared with `selected` and
        // passed to `onSelect`, so labels can change freely. Duplicate keys would highlight every
        // matching chip.
        items(items) { (key, label) ->
            pillButton(label, gold = key == selected) { onSelect(key) }
        }
    }
}

val notificationTypes = listOf(
    "notice" to "Aviso", "promo" to "Promoción", "discount" to "Descuento", "event" to "Evento",
    "schedule" to "Horario", "closure" to "Cierre", "competition" to "Competencia"
)

/**
 * Order here is the order of the filter chips in `showOrdersScreen`.
 */
val orderStatuses = listOf(
    "nuevo", "confirmado", "preparando", "listo", "entregado", "cancelado"
)

/**
 * Uses the system clock and zone, and `LocalDate.toString` gives ISO yyyy-MM-dd. `days` = 0 yields
 * today, negative values give past dates, and month or year ends roll over.
 */
fun dateAfterDays(days: Long): String = LocalDate.now().plusDays(days).toString()
