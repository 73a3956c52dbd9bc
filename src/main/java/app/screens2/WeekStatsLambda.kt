/*
 * Renders one of two Compose layouts picked by kind, casting the untyped data, extra and items
 * fields to what that layout needs. For kind 0 these are a title, a no-argument callback for the
 * top bar and a composable content lambda. For any other kind they are an optional summary JSON
 * object, a required stats JSON object and an iterable of per-day JSON objects. Callers must pass
 * matching types, because a mismatched value throws when its cast runs.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.icons.Icon
import org.json.JSONObject

// kind 0: screen with a top bar and scrollable content; otherwise: the current week's training streak card.
class WeekStatsLambda(
    val kind: Int,
    val data: Any?,
    val extra: Any?,
    val items: Any?,
) {


    /**
     * As an operator, invoke lets an instance be called like a composable function, and the when
     * picks the layout again on each recomposition.
     */
    @Composable operator fun invoke() { when (kind) {
        0 -> {
            Box(Modifier.fillMaxSize().background(AppColors.background, RectangleShape)) {
                // Status bar padding comes before scrolling, so the content starts below the
                // status bar. The bottom padding comes after verticalScroll, so it adds 30 dp
                // after the last item rather than shrinking the viewport.
                Column(Modifier.fillMaxSize().statusBarsPadding().verticalScroll(rememberScrollState()).padding(bottom = 30.dp)) {
                    topbar(title = data as String, extra as () -> Unit)

                    // The content lambda runs with this Column as its receiver and with the
                    // current composer, so its children get 16 dp side padding and 12 dp gaps.
                    Column(Modifier.padding(horizontal = 16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        (items as Function3<androidx.compose.foundation.layout.ColumnScope, androidx.compose.runtime.Composer, Int, Unit>).invoke(this@Column, androidx.compose.runtime.currentComposer, 6)
                    }
                }

                // This is drawn after the scrolling Column in the same Box, so it sits on top of
                // the content and does not scroll.
                AnimatedMessage()
            }
        }
        else -> {
            Column {
                // A null summary shows a trained count of 0. stats is cast as non-null, so a null
                // there throws.
                val summary = data as JSONObject?
                val stats = extra as JSONObject
                // Each element of the iterable is cast to JSONObject inside the loop below.
                val days = items as Iterable<*>

                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                    Column(Modifier.weight(1f)) {
                        Text("SEMANA ACTUAL", color = AppColors.textSecondary, fontSize = 12.5.sp)

                        // With trained 3 and goal 4, the text reads "3 de 4 entrenamientos".
                        Text(
                            "${(if (summary != null) optIntOrZero(summary, "trained") else 0)} de ${optIntOrZero(
                                stats,
                                "goal"
                            )} entrenamientos", Modifier.padding(top = 2.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                    }

                    Column(horizontalAlignment = Alignment.CenterHorizontally) {
                        Icon(name = "flame", size = 20.dp, tint = AppColors.accent)
                        Text("${optIntOrZero(stats, "current")}", fontSize = 28.sp, fontWeight = FontWeight.ExtraBold)
                        Text("semanas", color = AppColors.textSecondary, fontSize = 11.sp)
                    }
                }

                Row(Modifier.fillMaxWidth().padding(top = 14.dp, bottom = 10.dp), horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    // The day's position, not any JSON field, picks its letter, so days must
                    // arrive in display order. An index past the end of dayLetters gets an empty
                    // label.
                    days.forEachIndexed { i, element ->
                        val day = element as JSONObject
                        // trained chooses a filled or an outlined circle. today colors the letter
                        // and the outline with the accent, but a trained circle keeps its success
                        // fill even on today.
                        val trained = optFlexibleBoolean(day, "trained")
                        val today = optFlexibleBoolean(day, "today")
                        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                            val label = dayLetters.getOrElse(i) { "" }
                            Text(label, color = if (today) AppColors.accent else AppColors.textSecondary, fontSize = 11.sp, fontWeight = FontWeight.SemiBold)
                            // Clipping to CircleShape rounds the success background. The outline
                            // for untrained days draws its own circular border.
                            Box(
                                Modifier.width(38.dp).aspectRatio(1f).clip(CircleShape).then(
                                    if (trained) Modifier.background(AppColors.success)
                                    else Modifier.border(2.dp, if (today) AppColors.accent else AppColors.border, CircleShape)
                                ),
                                contentAlignment = Alignment.Center
                            ) {
                                if (trained) Icon(name = "check", size = 14.dp, tint = Color.White, strokeWidth = 2.6f)
                                else Text("·", color = AppColors.textDim)
                            }
                        }
                    }
                }

                // Only the two numbers get the primary color and semibold weight. With best 6 and
                // totalWorkouts 42, the text reads "Mejor racha histórica: 6 sem · 42 días
                // entrenados".
                Text(buildAnnotatedString {
                    append("Mejor racha histórica: ")
                    withStyle(SpanStyle(color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold)) {
                        append("${optIntOrZero(stats, "best")}")
                    }
                    append(" sem · ")
                    withStyle(SpanStyle(color = AppColors.textPrimary, fontWeight = FontWeight.SemiBold)) {
                        append("${optIntOrZero(stats, "totalWorkouts")}")
                    }
                    append(" días entrenados")
                }, color = AppColors.textSecondary, fontSize = 13.sp)
            }
        }
    } }
}
