/*
 * Renders a weekly training summary card with three rows: a header with this week's completed and
 * goal workout counts plus the current streak, a row of day circles built from trainingDays, and a
 * footer with the best streak, the points and an attendance control. Every displayed value is read
 * from the parameters on each composition. The only state this code writes is checkedState, which
 * the caller owns. It is set to true while onAttendClick runs inside a coroutine launched on the
 * caller's scope, which disables the attendance button, until the request that onAttendClick
 * starts resets it.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.social.AppIcon
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

@Composable
internal fun StreakSummaryContent(
    completedCount: Int,
    goalCount: Int,
    stats: JSONObject,
    trainingDays: List<JSONObject>,
    attendedToday: Boolean,
    scope: CoroutineScope,
    onAttendClick: () -> Unit,
    profile: JSONObject,
    checkedState: MutableState<Boolean>,
) {
    val current = stats.optIntOrZero("current")
    val best = stats.optIntOrZero("best")
    // Points are read from the nested "me" object of profile; if "me" is absent the safe call
    // yields null and the elvis operator falls back to 0.0.
    val points = profile.optJSONObject("me")
        ?.optDoubleOrZero("points")
        ?: 0.0
    // For example, 3 of 3 or 4 of 3 counts as reached and adds the flame suffix to the headline; a
    // goalCount of 0 is always reached.
    val goalReached = completedCount >= goalCount

    Column {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) gives the text column all the leftover width, so the streak column keeps
            // its natural width and is pushed to the right edge.
            Column(modifier = Modifier.weight(1f)) {
                Text(
                    "TU SEMANA",
                    color = AppColors.onPrimary,
                    fontSize = 12.5.sp,
                )
                Text(
                    "$completedCount de $goalCount entrenamientos" + (if (goalReached) " 🔥" else ""),
                    modifier = Modifier.padding(top = 2.dp),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = (-0.02).em,
                )
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                AppIcon("flame", size = 20.dp, color = AppColors.onBackground)
                Text(
                    current.toString(),
                    modifier = Modifier.padding(top = 2.dp),
                    fontSize = 28.sp,
                    fontWeight = FontWeight.ExtraBold,
                    lineHeight = 28.sp,
                )
                // Only exactly 1 takes the singular, so a streak of 0 reads "semanas".
                Text(
                    if (current == 1) "semana" else "semanas",
                    modifier = Modifier.padding(top = 2.dp),
                    color = AppColors.onPrimary,
                    fontSize = 11.sp,
                )
            }
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 14.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.spacedBy(6.dp),
            verticalAlignment = Alignment.Top,
        ) {
            // One equal-width column is drawn per entry in trainingDays, in list order. The index
            // picks the letter from DAY_LETTERS, so the entries must follow that order; any entry
            // past its size gets an empty label instead of throwing.
            trainingDays.forEachIndexed { index, day ->
                val trained = day.optFlexibleBoolean("trained")
                val today = day.optFlexibleBoolean("today")
                Column(
                    modifier = Modifier.weight(1f),
                    verticalArrangement = Arrangement.spacedBy(6.dp),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    Text(
                        DAY_LETTERS.getOrElse(index) { "" },
                        color = if (today) AppColors.onBackground else AppColors.onPrimary,
                        fontSize = 11.sp,
                        fontWeight = FontWeight.SemiBold,
                    )
                    // Modifier order matters here. The shadow comes before clip, so the glow is
                    // not cut off by the clip, and the accent background comes after clip, so it
                    // fills only the circle. Untrained days get a 2dp ring in onBackground if
                    // today and outline otherwise; trained days get a ring only when they are also
                    // today. For example, trained and today gives an accent fill, a glow and an
                    // onBackground ring; neither flag gives only an outline ring.
                    Box(
                        modifier = Modifier
                            .widthIn(max = 38.dp)
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .then(
                                // translucent glow behind trained days
                                if (trained) {
                                    Modifier.shadow(
                                        elevation = 6.dp,
                                        shape = CircleShape,
                                        ambientColor = Color(0x55FF5A1F),
                                        spotColor = Color(0x55FF5A1F),
                                    )
                                } else {
                                    Modifier
                                },
                            )
                            .clip(CircleShape)
                            .then(if (trained) Modifier.background(AppColors.accent) else Modifier)
                            .then(
                                if (trained) {
                                    Modifier
                                } else {
                                    Modifier.border(
                                        2.dp,
                                        if (today) AppColors.onBackground else AppColors.outline,
                                        CircleShape,
                                    )
                                },
                            )
                            .then(
                                if (trained && today) {
                                    Modifier.border(2.dp, AppColors.onBackground, CircleShape)
                                } else {
                                    Modifier
                                },
                            ),
                        contentAlignment = Alignment.Center,
                    ) {
                        // A trained day shows a white check over the accent fill; any other day
                        // shows a dot in the surface color.
                        if (trained) {
                            AppIcon("check", size = 14.dp, color = Color.White, strokeWidth = 2.6f)
                        } else {
                            Text(
                                "·",
                                color = AppColors.surface,
                            )
                        }
                    }
                }
            }
        }
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Both numbers are drawn as primary, semibold spans inside otherwise onPrimary text;
            // the points value goes through formatDecimal instead of being printed as a raw
            // Double.
            Text(
                buildAnnotatedString {
                    append("Mejor racha: ")
                    withStyle(
                        SpanStyle(
                            color = AppColors.primary,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    ) {
                        append(best.toString())
                    }
                    append(" sem · ")
                    withStyle(
                        SpanStyle(
                            color = AppColors.primary,
                            fontWeight = FontWeight.SemiBold,
                        ),
                    ) {
                        append(formatDecimal(points))
                    }
                    append(" pts")
                },
                modifier = Modifier.weight(1f),
                color = AppColors.onPrimary,
                fontSize = 13.sp,
            )
            // Once attendance is recorded for today, the button is replaced by a non-interactive
            // success chip.
            if (attendedToday) {
                StatusChip(label = "Asististe hoy", style = "check", color = AppColors.success)
            } else {
                AppButton(
                    label = "+ Asistencia de hoy",
                    size = "sm",
                    disabled = checkedState.value,
                    onClick = remember<() -> Unit>(scope, onAttendClick) {
                        {
                            scope.launch {
                                // The flag is raised before the callback, whose request lowers it
                                // when it ends; it is lowered here only if onAttendClick throws.
                                checkedState.value = true
                                try {
                                    onAttendClick()
                                } catch (e: Throwable) {
                                    checkedState.value = false
                                    throw e
                                }
                            }
                        }
                    },
                )
            }
        }
    }
}
