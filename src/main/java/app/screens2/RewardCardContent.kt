/*
 * Builds two composable lambdas from a reward JSON object: a list row and a payment-instructions
 * panel. Neither lambda changes its Boolean state directly. Each one passes that state into the
 * action built for its button, so the caller that owns the state reacts to it.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject

// Fila de una recompensa: icono, nombre y resumen; las de tipo "manual"
// llevan además el botón para otorgarla.
internal fun RewardCardContent(reward: JSONObject, claimState: MutableState<*>): @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // A missing or blank icon falls back to the medal emoji.
        Text(text = reward.optStringOrEmpty("icon").ifBlank { "🏅" }, fontSize = 30.sp)
        Spacer(Modifier.width(12.dp))
        // weight(1f) gives the text column the remaining width, which keeps the optional button at
        // the row's end.
        Column(Modifier.weight(1f)) {
            Text(reward.optStringOrEmpty("name"), fontWeight = FontWeight.Bold)
            // The holder count and the description share one line, e.g. 7 holders gives "7 la
            // tienen · " followed by the description.
            sizedText("${reward.optIntOrZero("holders")} la tienen · ${reward.optStringOrEmpty("description")}", null, 12, 2)
        }
        if (reward.optStringOrEmpty("kind") == "manual") {
            // Keyed by reward, so the action is rebuilt when a different reward object is shown.
            val onClaim = remember(reward) { JsonIdStateAction(reward, claimState, 0) }
            pillButton(
                label = "Otorgar",
                requestModal = onClaim::invoke,
            )
        }
    }
}

// Instrucciones de pago y botón para subir el comprobante.
internal fun PaymentInstructionsContent(reward: JSONObject, proofModal: MutableState<Boolean>): @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Text(text = "Cómo pagar", fontSize = 16.sp, fontWeight = FontWeight.Bold)
        val instructions = reward.optStringOrEmpty("instructions")
        // Blank or missing instructions are replaced by a default message.
        Text(
            text = instructions.ifBlank { "Pregunta en recepción cómo realizar tu pago." },
            color = AppColors.onPrimary,
            fontSize = 14.sp,
            lineHeight = 20.sp,
        )
        // With no keys, this keeps the first action built at this position, bound to the first
        // proofModal passed in.
        val onUpload = remember { StateSetterAction(0, proofModal) }
        lgButton(
            label = "Subir comprobante",
            modifier = Modifier.fillMaxWidth(),
            size = "lg",
            iconName = "camera",
            onClick = onUpload::invoke,
        )
    }
}
