/*
 * Renders a weight card with the latest weight and a signed change pill, a chart of all weights,
 * and the dates of the first and last entries under the chart. It reads the last weight and the
 * first and last entries, so both lists must be non-empty. On an empty list, first() or last()
 * throws NoSuchElementException.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.charts.LineChart
import org.json.JSONObject
import java.util.ArrayList

class WeightSummary(
    private val weights: ArrayList<Double>,
    private val weightChange: Double,
    private val entries: List<JSONObject>,
) {
    @Composable
    operator fun invoke() {
        Column {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                Column {
                    Text("PESO CORPORAL", color = AppColors.mutedText, fontSize = 12.5.sp)
                    Text(
                        "${formatNumber(weights.last())} kg",
                        fontSize = 32.sp,
                        fontWeight = FontWeight.Bold,
                        letterSpacing = (-0.03).em,
                    )
                }
                // Only a positive change gets a "+" and the gain colour. A negative change already
                // has "-" from the format, and zero shows "0.0 kg" in the loss colour. For
                // example, 2.34 gives "+2.3 kg" and -0.46 gives "-0.5 kg". The decimal separator
                // follows the default locale.
                Pill(
                    "${if (weightChange > 0.0) "+" else ""}${String.format("%.1f", weightChange)} kg",
                    if (weightChange > 0.0) AppColors.gain else AppColors.loss,
                )
            }
            LineChart(weights, Modifier.fillMaxWidth().height(130.dp).padding(top = 8.dp))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // Labels the two ends of the chart with the first and last entries' dates, in list
                // order.
                Text(formatDate(jsonString(entries.first(), "date")), color = AppColors.mutedText, fontSize = 12.5.sp)
                Text(formatDate(jsonString(entries.last(), "date")), color = AppColors.mutedText, fontSize = 12.5.sp)
            }
        }
    }
}
