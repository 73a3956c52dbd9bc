/*
 * Builds the challenges feed as one lazy list: fixed alert and banner cards, then optional cards
 * driven by the pending and onboarding controllers, then challenge cards split around a carousel,
 * ending with a calendar preview.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import org.json.JSONObject

@Composable
fun ChallengesScreenContent(
    pendingController: LoadController<*>,
    onboardingController: LoadController<*>,
    challenges: SnapshotStateList<JSONObject>,
    userController: LoadController<*>,
    router: Router,
    alertState: MutableState<Boolean>,
    footerExpanded: MutableState<Boolean>,
    footerQuery: MutableState<String>,
    modifier: Modifier,
) {
    LazyColumn(modifier = modifier) {

        // Health alert card
        item {
            HealthAlertCard(userController, router, alertState)
        }

        // Smart day banner
        item {
            SmartDayBanner(router)
        }

        // Pending poll banner
        val pendingData = pendingController.state.value as JSONObject?
        if (pendingData != null) {
            val pending = pendingData.optIntOrZero("pending")
            if (pending > 0) {
                item {
                    PollPendingBanner(pending, router)
                }
            }
        }

        // Onboarding summary card
        val onboard = onboardingController.state.value as JSONObject?
        if (onboard != null) {
            item {
                OnboardingSummaryCard(onboard, router, onboardingController)
            }
        }

        // First two challenges
        val all = challenges.toList()
        // Keys come from each challenge's id, so ids must be unique across both slices.
        items(all.take(2), key = { it.optInt("id") }) { challenge ->
            ChallengeCard(challenge, router, challenges)
        }

        // Recent PRs carousel
        val onboardData = onboardingController.state.value as JSONObject?
        if (onboardData != null) {
            item {
                RecentPRsCarousel(onboardData, router)
            }
        }

        // Remaining challenges
        items(all.drop(2), key = { it.optInt("id") }) { challenge ->
            ChallengeCard(challenge, router, challenges)
        }

        // Upcoming calendar preview
        item {
            UpcomingCalendarPreview(challenges, footerExpanded, footerQuery)
        }
    }
}
