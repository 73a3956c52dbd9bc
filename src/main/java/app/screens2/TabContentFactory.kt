/*
 * Maps a tab key to the screen composable it shows, and renders one row of a shared user list.
 * Both methods use the same navigation controller and list state given at construction.
 * ItemContent needs an index that is in range for the list's current value.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import org.json.JSONObject
import app.social.SocialScreens
import app.screens.AppScreens

internal class TabContentFactory(
    private val navController: NavHostController,
    private val itemsState: MutableState<List<JSONObject>>,
) {
    @Composable
    fun TabContent(tab: String) {
        // Keys match exactly; any key not listed here falls through to the stats screen.
        when (tab) {
            "resumen" -> {
                // Summary
                AppScreens.SummaryScreen(remember { ItemsStateLambda(24, itemsState) })
            }
            "usuarios" -> {
                // Users
                AppScreens.SearchScreen(navController)
            }
            "puntos" -> {
                // Points
                showPointsSettingsScreen()
            }
            "retos" -> {
                // Challenges
                showChallengesScreen()
            }
            "temporadas" -> {
                // Seasons
                showSeasonsScreen()
            }
            "tienda" -> {
                // Shop
                showOrdersScreen()
            }
            "anuncios" -> {
                // Announcements
                showNoticesScreen()
            }
            "insignias" -> {
                // Badges
                showBadgesScreen()
            }
            "pagos" -> {
                // Payments
                MembershipScreens.TabbedContent()
            }
            "validar" -> {
                // Validation
                AppScreens.ValidationScreen()
            }
            else -> {
                // Any other tab
                showStatsScreen()
            }
        }
    }

    @Composable
    fun ItemContent(index: Int) {
        val item = itemsState.value[index]
        // The click handler is remembered per controller and item, so it is rebuilt only when
        // either of them changes for this row.
        SocialScreens.UserRow(item, onClick = remember(navController, item) { ItemClickLambda(navController, item, 5) })
    }
}
