package app.screens2

/** Navigation tab definition. */
data class Tab(
    val route: String,
    val label: String,
    val icon: String,
    val kind: String,
)
