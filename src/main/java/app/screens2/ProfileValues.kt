/*
 * The profile's tabs, which Java reads as ProfileScreens.profileItems.
 */
package app.screens2

/** (key, icon, label) of each profile tab. */
val profileTabs = listOf(
    Triple("posts", "grid", "Publicaciones"), Triple("prs", "trophy", "PRs"),
    Triple("ach", "star", "Logros"), Triple("prog", "trend", "Progreso")
)

object ProfileScreens {
    @JvmField
    val profileItems = profileTabs
}

/** The weekday initials, Monday first, under the names the week cards read. */
val dayLetters: List<String> get() = WEEK_DAY_LETTERS
val DAY_LETTERS: List<String> get() = WEEK_DAY_LETTERS
