/*
 * Renders a rounded, bordered card that tells the user how many polls are waiting for their vote,
 * between a chart icon and a chevron. Tapping anywhere on the card runs an action built from the
 * given controller.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import icons.AppIcon
import androidx.navigation.NavHostController

/**
 * Tarjeta con el número de encuestas pendientes; al tocarla ejecuta la acción del controlador.
 */
@Composable
fun PollCardItem(
    controller: NavHostController,
    pendingCount: Int
) {
    // Keyed on the controller, so the handler survives recompositions and is rebuilt only when a
    // different controller is passed.
    val onClick = remember(controller) { ControllerAction(controller, 3) }
    // Modifier order matters: the outer paddings sit outside the clipped, bordered background,
    // clickable covers the whole card, and the last padding insets the content inside the touch
    // area.
    Row(
        modifier = Modifier
            .padding(horizontal = Dimens.horizontalPadding)
            .padding(bottom = 12.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(16.dp))
            .background(AppColors.surface)
            .border(1.dp, AppColors.border, RoundedCornerShape(16.dp))
            .clickable(onClick = onClick)
            .padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        AppIcon("chart", 20, AppColors.accent)
        // A weight of 1 lets the text column take the remaining width, which pushes the chevron to
        // the right edge.
        Column(Modifier.weight(1f)) {
            // Only a count of exactly 1 uses the singular wording; 0 or 3 give the plural, for
            // example "Tienes 3 encuestas por votar".
            Text(
                text = if (pendingCount == 1) "Tienes 1 encuesta por votar" else "Tienes $pendingCount encuestas por votar",
                color = AppColors.primary,
                fontSize = 14.5.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = "Toca para dar tu opinión",
                color = AppColors.onSurface,
                fontSize = 12.5.sp
            )
        }
        AppIcon("chevR", 18, AppColors.accent)
    }
}
