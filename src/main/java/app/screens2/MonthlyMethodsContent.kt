/*
 * Draws the month's income broken down by payment method. It reads the "methods" array from
 * summary, and for each entry shows the method name, a bar sized by that method's share of total,
 * and the formatted amount. Shared helpers turn missing keys into empty arrays, empty strings or
 * zero, so an incomplete summary still renders instead of throwing.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight

/**
 * summary supplies the per-method entries. total is the denominator for every bar, and currency is
 * passed unchanged to formatPrice for each amount.
 */
internal class MonthlyMethodsContent(
    val summary: org.json.JSONObject,
    val total: Long,
    val currency: String,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) = invokeComposable(composer, changed) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text("Este mes por método", fontWeight = FontWeight.Bold)
            val methodsList: List<org.json.JSONObject> =
                toJsonObjectList(
                    optJsonArrayOrEmpty(summary, "methods"),
                )
            // An empty or missing "methods" array shows this placeholder line, and the loop below
            // then draws nothing.
            if (methodsList.isEmpty()) {
                Text(
                    "Sin ingresos este mes",
                    color = AppColors.onPrimary,
                    fontSize = 14.sp,
                )
            }
            for (method in methodsList) {
                val amount: Long = optLongOrZero(method, "total_c")
                // This is the method's share of the overall total: 2500 of 10000 gives 0.25. A
                // zero or negative total yields 0 instead of dividing by it.
                val share: Float = if (total > 0L) (amount.toFloat() / total) else 0f
                Row(
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        optStringOrEmpty(method, "method"),
                        modifier = Modifier.width(92.dp),
                        fontSize = 13.sp,
                        maxLines = 1,
                    )
                    // The grey track takes all the width left between the fixed 92dp label and the
                    // amount text.
                    Box(
                        modifier = Modifier
                            .weight(1f, fill = true)
                            .height(8.dp)
                            .clip(CircleShape)
                            .background(AppColors.surfaceVariant),
                    ) {
                        // The filled part of the track. coerceIn keeps at least 2% visible and
                        // stops it at full width, so a share of 0.005 draws as 0.02 and 1.4 draws
                        // as 1.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth(share.coerceIn(0.02f, 1f))
                                .height(8.dp)
                                .clip(CircleShape)
                                .background(AppColors.onBackground),
                        )
                    }
                    Text(
                        formatPrice(
                            currency,
                            optLongOrZero(method, "total_c"),
                        ),
                        fontSize = 13.sp,
                        fontWeight = FontWeight.Medium,
                    )
                }
            }
        }
    }
}
