/*
 * Admin option lists that Java reads through AdminScreens.
 */
@file:JvmMultifileClass
@file:JvmName("AdminScreens")

package app.screens2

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

/**
 * Uses the system clock and zone, and `LocalDate.toString` gives ISO yyyy-MM-dd. `days` = 0 yields
 * today, negative values give past dates, and month or year ends roll over.
 */
fun dateAfterDays(days: Long): String = LocalDate.now().plusDays(days).toString()
