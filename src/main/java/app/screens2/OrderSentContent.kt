/*
 * Shows the confirmation after an order or reservation is sent. The heading changes its wording
 * with isReservation, an optional payment-info line comes from the result JSON held in orderState,
 * and a button uses navigator to lead to the orders list.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.text.font.FontWeight
import org.json.JSONObject
import androidx.navigation.NavHostController

internal class OrderSentContent(
    val isReservation: Boolean,
    val orderState: LoadController<JSONObject>,
    val navigator: NavHostController,
) : (Composer, Int) -> Unit {
    override operator fun invoke(composer: Composer, changed: Int) = invokeComposable(composer, changed) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(
                "¡${(if (isReservation) "Reserva" else "Pedido")} enviado!",
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
            )
            Text(
                "Avisamos a la tienda con tu modelo y talla.",
                color = AppColors.onPrimary,
                fontSize = 14.sp,
            )
            // resultState may still be null. Then payInfo is null and the block is skipped, just
            // as it is for a missing or blank "payment_info" key.
            val payInfo: String? =
                orderState.resultState.value?.let { optStringOrEmpty(it, "payment_info") }
            if ((payInfo ?: "").isNotBlank()) {
                Text(
                    payInfo ?: "",
                    color = AppColors.onPrimary,
                    fontSize = 13.sp,
                )
            }
            // The click action is an OpenOrdersAction built from navigator and the value 25.
            button(
                "Mis pedidos",
                Modifier.fillMaxWidth(),
                "ghost",
                onClick = OpenOrdersAction(
                    navigator,
                    25,
                )::invoke,
            )
        }
    }
}
