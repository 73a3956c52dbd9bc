/*
 * The dashboard's progress bar and bar chart, under the class name SocialLists that Java calls.
 */
@file:JvmName("SocialLists")

package app.social

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.screens2.AppColors
import app.screens2.ExpiringValue

/** A thin bar filled to progress (0 to 1) in the colour. */
@JvmName("ProgressBar")
@Composable
fun LinearProgress(progress: Float, modifier: Modifier, color: Color) {
    // The track is full width and 5 dp tall in Surface2. It is clipped to CircleShape, so its ends
    // are round.
    Box(modifier.fillMaxWidth().height(5.dp).clip(CircleShape).background(AppColors.Surface2)) {
        // The fill's width fraction is progress clamped to 0..1, so 1.4 draws a full bar and -0.2
        // an empty one.
        Box(Modifier.fillMaxWidth(progress.coerceIn(0f, 1f)).fillMaxHeight().clip(CircleShape).background(color))
    }
}

/**
 * This overload uses AppColors.Accent as the fill colour.
 */
@Composable
fun LinearProgress(progress: Float, modifier: Modifier = Modifier) = LinearProgress(progress, modifier, AppColors.Accent)

/**
 * One group of bars per label, one bar per series (key, packed colour, values), scaled to the
 * largest value, with a legend underneath.
 */
@JvmName("BarChart")
@Composable
fun BarChart(labels: ArrayList<String>, series: List<ExpiringValue>, modifier: Modifier, height: Dp) {
    // max is the largest value across all series, floored at 1, and is 1 when there are no values.
    // For example, values 0.4 and 0.6 give max 1, not 0.6, so they fill 40% and 60%. Every item
    // must be a Number for the cast.
    val max = series.flatMap { s -> s.items.map { (it as Number).toFloat() } }.maxOrNull()?.coerceAtLeast(1f) ?: 1f
    Column(modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Bars stand on the bottom edge, and the label groups are spread evenly across the width.
        Row(Modifier.fillMaxWidth().height(height), horizontalArrangement = Arrangement.SpaceEvenly, verticalAlignment = Alignment.Bottom) {
            labels.forEachIndexed { day, label ->
                Column(horizontalAlignment = Alignment.CenterHorizontally) {
                    // The bar row takes the height minus 18 dp, leaving the rest for the label
                    // text under it.
                    Row(Modifier.height(height - 18.dp), horizontalArrangement = Arrangement.spacedBy(2.dp), verticalAlignment = Alignment.Bottom) {
                        series.forEach { s ->
                            val value = (s.items.getOrNull(day) as Number?)?.toFloat() ?: 0f
                            // The bar colour is s.timestamp read as a packed Color (toULong), the
                            // same value the legend dot uses.
                            Box(
                                Modifier.width(6.dp).fillMaxHeight(value / max).clip(RoundedCornerShape(3.dp))
                                    .background(Color(s.timestamp.toULong())),
                            )
                        }
                    }
                    Text(label, color = AppColors.Muted, fontSize = 11.sp)
                }
            }
        }
        // The legend has one entry per series, in series order, matching the bar order inside each
        // group.
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            series.forEach { s ->
                Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
                    Box(Modifier.size(8.dp).clip(CircleShape).background(Color(s.timestamp.toULong())))
                    // The legend text is the series key.
                    Text(s.key, color = AppColors.Muted, fontSize = 12.sp)
                }
            }
        }
    }
}

/**
 * Copies the labels into an ArrayList and uses no extra modifier and a 140 dp chart height.
 */
@Composable
fun BarChart(labels: List<String>, series: List<ExpiringValue>) = BarChart(ArrayList(labels), series, Modifier, 140.dp)
