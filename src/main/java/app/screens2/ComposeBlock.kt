/*
 * Draws one of two pill-shaped text blocks, chosen by kind. Any non-zero kind gives a small
 * centred caption chip, and zero gives the toast body. The toast background follows the shared
 * toastIsError state, so error and normal toasts differ only in colour.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

class ComposeBlock(
    private val text: String?,
    private val kind: Int,
) {
    @Composable
    operator fun invoke() {
        if (kind != 0) {
            // Caption chip above a list section
            Box(
                Modifier.fillMaxWidth().padding(top = 12.dp, bottom = 6.dp),
                contentAlignment = Alignment.Center,
            ) {
                // The chip path needs non-null text; a null here throws NullPointerException
                // through !!.
                Text(
                    text!!,
                    Modifier.clip(CircleShape).background(AppColors.chipBackground).padding(horizontal = 12.dp, vertical = 3.dp),
                    color = AppColors.mutedText,
                    fontSize = 11.5.sp,
                )
            }
        } else {
            // Toast content
            Box(
                Modifier
                    .padding(horizontal = 24.dp)
                    .clip(CircleShape)
                    .background(if (toastIsError.value) AppColors.errorBackground else AppColors.Surface2)
                    .padding(horizontal = 20.dp, vertical = 12.dp),
            ) {
                // Unlike the chip, the toast accepts null text and shows an empty string.
                Text(text ?: "", color = Color.White, fontSize = 14.sp, fontWeight = FontWeight.Medium)
            }
        }
    }
}
