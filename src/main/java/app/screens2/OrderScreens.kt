/*
 * Draws one card for a list screen from a JSON record, picking the layout by a fixed integer index
 * given at construction. The class is itself a (Composer, Int) -> Unit function, so a host holding
 * a composer can call it directly. invoke forwards to a composable lambda, which calls Content,
 * which dispatches on screenIndex to one private card composable. Every card reads fields through
 * optStringOrEmpty, optIntOrZero and optDoubleOrZero, so absent keys show as empty text or zero.
 * Each button gets a callback object built once per set of keys with remember and tagged with an
 * integer code that the callback class receives.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import media.VideoLink
import org.json.JSONObject
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close

/**
 * screenIndex and item together fix what is drawn. item may be null only when screenIndex is 3,
 * because every other branch dereferences it with !! and would throw NullPointerException.
 */
class OrderScreens(private val scope: CoroutineScope, private val item: JSONObject?, private val controller: LoadController<*>, private val screenIndex: Int) : (ColumnScope, Composer, Int) -> Unit {

    // A composable lambda compiles to (Composer, Int) -> Unit, so the composer handed in here can drive it.
    private val content: @Composable () -> Unit = { Content() }

    /**
     * The cast cannot be checked at runtime, hence the suppression. changed is passed through
     * untouched, so the lambda sees the caller's change flags.
     */
    @Suppress("UNCHECKED_CAST")
    operator fun invoke(composer: Composer, changed: Int) {
        (content as (Composer, Int) -> Unit).invoke(composer, changed)
    }

    /** The card as a card's ColumnScope content, as ListItemContent hands it to iconButton. */
    override fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) = invoke(composer, changed)

    @Composable
    private fun Content() {
        // Indices 0 through 9 each map to a named card, and any other value, including a negative
        // one, falls through to WorkoutCard.
        when (screenIndex) {
            0 -> NoticeCard(item!!)
            1 -> ChallengeCard(item!!)
            2 -> ReportCard(item!!)
            3 -> SeasonCard(item)
            4 -> OrderCard(item!!)
            5 -> ApprovalCard(item!!)
            6 -> ChallengeResultCard(item!!)
            7 -> ExerciseResultCard(item!!)
            8 -> BlockToggle(item!!)
            9 -> ShopOrderCard(item!!)
            else -> WorkoutCard(item!!)
        }
    }

    @Composable
    private fun NoticeCard(item: JSONObject) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // This looks up the pair in noticeKinds whose first element equals the record's
                // "kind" field. If none matches, kind is null and the chip falls back to "AVISO".
                val kind = noticeKinds.firstOrNull { it.first == optStringOrEmpty(item, "kind") }
                chip(kind?.second?.uppercase() ?: "AVISO")
                Spacer(Modifier.width(8.dp))
                sizedText(timeAgo(optStringOrEmpty(item, "created_at")), size = 12)
            }
            Text(optStringOrEmpty(item, "title"), Modifier.padding(top = 8.dp), fontWeight = FontWeight.Bold)
            // The body line is drawn only when the body is non-blank, so an empty or whitespace
            // body leaves no gap.
            if (!optStringOrEmpty(item, "body").isBlank()) sizedText(optStringOrEmpty(item, "body"), Modifier.padding(top = 4.dp), 13, 3)
            // Keying remember on scope, item and controller keeps one CardAction instance across
            // recompositions and rebuilds it only when one of those changes. Code 0 tags this
            // card's delete button.
            val onDelete = remember(scope, item, controller) { CardAction(scope, item, controller, 0) }
            pillButton("Eliminar", Modifier.padding(top = 10.dp), onClick = onDelete)
        }
    }

    @Composable
    private fun ChallengeCard(item: JSONObject) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(optStringOrEmpty(item, "title"), fontWeight = FontWeight.Bold)
                    // Missing counts read as 0. For example, participants 12 and points 50 give
                    // "12 participantes · 50 pts · " followed by timeUntil applied to end_at.
                    sizedText(optIntOrZero(item, "participants").toString() + " participantes · " + optIntOrZero(item, "points") + " pts · " + timeUntil(optStringOrEmpty(item, "end_at")), size = 12)
                }
                val status = optStringOrEmpty(item, "status")
                // Any status other than "active" or "upcoming", including an empty or unknown one,
                // is labelled TERMINADO.
                chip(if (status == "active") "ACTIVO" else if (status == "upcoming") "PRÓXIMO" else "TERMINADO")
            }
            Row(Modifier.padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The finish button is hidden only for upcoming challenges, so active and ended
                // ones both show it beside the delete button.
                if (optStringOrEmpty(item, "status") != "upcoming") {
                    val onFinish = remember(scope, item, controller) { CardAction(scope, item, controller, 1) }
                    pillButton("Finalizar", onClick = onFinish)
                }
                val onDelete = remember(scope, item, controller) { CardAction(scope, item, controller, 2) }
                pillButton("Eliminar", onClick = onDelete)
            }
        }
    }

    @Composable
    private fun ReportCard(item: JSONObject) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // target_type is shown as stored, upper-cased; a missing value yields an empty
                // chip.
                chip(optStringOrEmpty(item, "target_type").uppercase())
                Spacer(Modifier.width(8.dp))
                sizedText("por " + optStringOrEmpty(item, "reporter") + " · " + timeAgo(optStringOrEmpty(item, "created_at")), size = 12)
            }
            if (!optStringOrEmpty(item, "reason").isBlank()) Text(optStringOrEmpty(item, "reason"), Modifier.padding(top = 8.dp), fontSize = 14.sp, fontWeight = FontWeight.SemiBold)
            // The preview is always wrapped in curly quotes, so an empty preview still prints a
            // pair of quote marks.
            sizedText("“" + optStringOrEmpty(item, "preview") + "”", Modifier.padding(top = 4.dp), 13, 4)
            Row(Modifier.padding(top = 10.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Removing the reported content is offered only for these three target types; any
                // other type shows only the dismiss button.
                if (listOf("post", "comment", "story").contains(optStringOrEmpty(item, "target_type"))) {
                    val onRemove = remember(scope, item, controller) { CardAction(scope, item, controller, 3) }
                    pillButton("Borrar contenido", primary = true, onClick = onRemove)
                }
                val onDismiss = remember(scope, item, controller) { CardAction(scope, item, controller, 4) }
                pillButton("Descartar", onClick = onDismiss)
            }
        }
    }

    @Composable
    private fun SeasonCard(item: JSONObject?) {
        Column {
            // A null item means there is no current season, so only the "SIN TEMPORADA" chip is
            // drawn and no close button.
            chip(if (item != null) "TEMPORADA ACTUAL" else "SIN TEMPORADA")
            if (item != null) {
                Text(optStringOrEmpty(item, "name"), Modifier.padding(top = 8.dp), fontSize = 18.sp, fontWeight = FontWeight.Bold)
                sizedText(optStringOrEmpty(item, "start_at") + " → " + optStringOrEmpty(item, "end_at"), size = 13)
                // This button uses SecondaryAction rather than CardAction, with code 0.
                val onClose = remember(scope, item, controller) { SecondaryAction(scope, item, controller, 0) }
                pillButton("Cerrar temporada", Modifier.padding(top = 12.dp), onClick = onClose)
            }
        }
    }

    @Composable
    private fun OrderCard(item: JSONObject) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    // The size suffix is added only when size is non-blank. For example, product
                    // "Camiseta" with size "M" gives "Camiseta · talla M".
                    Text(optStringOrEmpty(item, "product") + (if (!optStringOrEmpty(item, "size").isBlank()) " · talla " + optStringOrEmpty(item, "size") else ""), fontWeight = FontWeight.Bold)
                    val buyer = item.optJSONObject("buyer")
                    val buyerName = buyer?.let { b -> optStringOrEmpty(b, "name") } ?: ""
                    val qty = optIntOrZero(item, "qty")
                    // total is price times qty. For example, price 12.5 and qty 2 give 25.0, which
                    // has no fraction and prints as "$25". Price 9.99 and qty 3 give about 29.97,
                    // which String.format with Locale.US prints as "$29.97", always with a dot
                    // separator.
                    val total = optDoubleOrZero(item, "price") * optIntOrZero(item, "qty")
                    // Whole totals are shown without decimals.
                    sizedText(buyerName + " · x" + qty + " · " + "\$" + (if (total % 1.0 == 0.0) total.toInt().toString() else String.format(Locale.US, "%.2f", total)), size = 12)
                }
                chip(optStringOrEmpty(item, "status").uppercase())
            }
            if (!optStringOrEmpty(item, "phone").isBlank()) sizedText("Tel. " + optStringOrEmpty(item, "phone"), Modifier.padding(top = 4.dp), size = 12)
            // Confirm and reject buttons for the payment appear only while pay_status is exactly
            // "revision".
            if (optStringOrEmpty(item, "pay_status") == "revision") {
                sizedText("Comprobante en revisión", Modifier.padding(top = 6.dp), size = 12)
                Row(Modifier.padding(top = 8.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    val onConfirm = remember(scope, item, controller) { CardAction(scope, item, controller, 5) }
                    pillButton("Confirmar pago", primary = true, onClick = onConfirm)
                    val onReject = remember(scope, item, controller) { CardAction(scope, item, controller, 6) }
                    pillButton("Rechazar", onClick = onReject)
                }
            }
            Box(Modifier.padding(top = 10.dp)) {
                // Each status in orderStatuses becomes a pair of the raw value and a label with
                // its first letter capitalised, for example "enviado" to "Enviado". The current
                // status is matched by raw value.
                val options = orderStatuses.map { it to it.replaceFirstChar { ch -> ch.uppercase() } }
                // The keys are the same three as the other remembered callbacks, listed in a
                // different order, so the handler is rebuilt only when the item, scope or
                // controller changes.
                val onStatusChange = remember(item, scope, controller) { OrderStatusChangeHandler(scope, item, controller) }
                showFilterChips(options, optStringOrEmpty(item, "status"), onStatusChange)
            }
        }
    }

    @Composable
    private fun ApprovalCard(item: JSONObject) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                showAvatar(optStringOrEmpty(item, "avatar"), optStringOrEmpty(item, "name"), 44)
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(optStringOrEmpty(item, "name"), fontWeight = FontWeight.Bold)
                    sizedText("@" + optStringOrEmpty(item, "username") + " · " + optStringOrEmpty(item, "email"), size = 12)
                }
            }
            Row(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Codes 7 and 8 tag the approve and reject buttons of this card.
                val onApprove = remember(scope, item, controller) { CardAction(item, controller, scope, 7) }
                pillButton("Aprobar", primary = true, onClick = onApprove)
                val onReject = remember(scope, item, controller) { CardAction(item, controller, scope, 8) }
                pillButton("Rechazar", onClick = onReject)
            }
        }
    }

    @Composable
    private fun ChallengeResultCard(item: JSONObject) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                showAvatar(optStringOrEmpty(item, "avatar"), optStringOrEmpty(item, "name"), 40)
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(optStringOrEmpty(item, "name"), fontWeight = FontWeight.Bold)
                    sizedText(optStringOrEmpty(item, "challenge"), size = 12)
                }
                // The numeric result goes through formatNumber and is followed by the free-text
                // unit, with a single space between.
                Text(formatNumber(optDoubleOrZero(item, "result")) + " " + optStringOrEmpty(item, "unit"), fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
            }
            if (!optStringOrEmpty(item, "note").isBlank()) sizedText(optStringOrEmpty(item, "note"), Modifier.padding(top = 6.dp), size = 13)
            // VideoLink is called unconditionally with the video field, including when that field
            // is missing.
            VideoLink(optStringOrEmpty(item, "video"))
            Row(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                // Codes 9 and 10 tag validation and rejection of a challenge result; the exercise
                // card below uses 11 and 12.
                val onValidate = remember(scope, item, controller) { CardAction(item, controller, scope, 9) }
                pillButton("Validar", primary = true, onClick = onValidate)
                val onReject = remember(scope, item, controller) { CardAction(item, controller, scope, 10) }
                pillButton("Rechazar", onClick = onReject)
            }
        }
    }

    @Composable
    private fun ExerciseResultCard(item: JSONObject) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                showAvatar(optStringOrEmpty(item, "avatar"), optStringOrEmpty(item, "name"), 40)
                Spacer(Modifier.width(12.dp))
                Column(Modifier.weight(1f)) {
                    Text(optStringOrEmpty(item, "name"), fontWeight = FontWeight.Bold)
                    sizedText(optStringOrEmpty(item, "exercise"), size = 12)
                }
                Text(formatNumber(optDoubleOrZero(item, "value")) + " " + optStringOrEmpty(item, "unit"), fontSize = 18.sp, fontWeight = FontWeight.ExtraBold)
            }
            if (!optStringOrEmpty(item, "note").isBlank()) sizedText(optStringOrEmpty(item, "note"), Modifier.padding(top = 6.dp), size = 13)
            VideoLink(optStringOrEmpty(item, "video"))
            Row(Modifier.padding(top = 12.dp), horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                val onValidate = remember(scope, item, controller) { CardAction(item, controller, scope, 11) }
                pillButton("Validar", primary = true, onClick = onValidate)
                val onReject = remember(scope, item, controller) { CardAction(item, controller, scope, 12) }
                pillButton("Rechazar", onClick = onReject)
            }
        }
    }

    /**
     * This composable emits nothing when the guard fails, so owners and the current user get an
     * empty slot with no button. A record without "id" reads as 0 and is compared against
     * CurrentUser.userId() like any other id.
     */
    @Composable
    private fun BlockToggle(item: JSONObject) {
        // Owners and the signed-in user can't be blocked.
        if (optStringOrEmpty(item, "role") != "owner" && optIntOrZero(item, "id") != CurrentUser.userId) {
            // blocked is true only when status is exactly "blocked". Any other status shows
            // "Bloquear".
            val blocked = optStringOrEmpty(item, "status") == "blocked"
            // blocked is a remember key, so once the status flips, a fresh ToggleBlockAction is
            // built that carries the new state.
            val onToggle = remember(scope, item, blocked, controller) { ToggleBlockAction(scope, item, blocked, controller) }
            pillButton(if (blocked) "Activar" else "Bloquear", onClick = onToggle)
        }
    }

    @Composable
    private fun ShopOrderCard(item: JSONObject) {
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
            remoteImage(optStringOrEmpty(item, "model_image"), Modifier.size(56.dp, 64.dp).clip(RoundedCornerShape(10.dp)).background(ImageBackground, RectangleShape))
            Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                Text(optStringOrEmpty(item, "product_name"), fontSize = 15.sp, fontWeight = FontWeight.SemiBold, maxLines = 2)
                val size = optStringOrEmpty(item, "size")
                // A blank size is shown as "única". For example, model "Negro" with no size and
                // qty 1 gives "Negro · talla única · x1".
                Text(optStringOrEmpty(item, "model_label") + " · talla " + (if (size.isBlank()) "única" else size) + " · x" + optIntOrZero(item, "qty"), color = MutedText, fontSize = 12.5.sp)
                // The displayed price is the line total, unit price times qty, passed to
                // formatPrice.
                Text(formatPrice(optDoubleOrZero(item, "price") * optIntOrZero(item, "qty")), color = Accent, fontSize = 13.sp, fontWeight = FontWeight.Bold)
            }
            Column(verticalArrangement = Arrangement.spacedBy(6.dp), horizontalAlignment = Alignment.End) {
                val status = optStringOrEmpty(item, "status")
                // Two statuses get custom wording; every other status is shown with only its first
                // letter capitalised.
                val label = when (status) {
                    "preparando" -> "En preparación"
                    "listo" -> "Listo para recoger"
                    else -> status.replaceFirstChar { ch -> ch.uppercase() }
                }
                // Any status not listed here, including an empty one, is coloured Warning.
                val statusColor = when (status) {
                    "preparando", "confirmado" -> Accent
                    "entregado", "listo" -> Success
                    "cancelado" -> Danger
                    else -> Warning
                }
                chip(label, statusColor)
                // Cancelling is offered only while the order status is "nuevo", through
                // SecondaryAction with code 1.
                if (status == "nuevo") {
                    val onCancel = remember(scope, item, controller) { SecondaryAction(scope, item, controller, 1) }
                    Text("Cancelar", Modifier.clickable(onClick = onCancel), color = Danger, fontSize = 12.sp, fontWeight = FontWeight.SemiBold)
                }
            }
        }
    }

    @Composable
    private fun WorkoutCard(item: JSONObject) {
        Column {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Column(Modifier.weight(1f)) {
                    Text(optStringOrEmpty(item, "title"), fontSize = 17.sp, fontWeight = FontWeight.Bold)
                    sizedText(localDate(optStringOrEmpty(item, "date")), size = 12)
                }
                // SecondaryAction is built here without a code argument, unlike the season and
                // shop-order cards.
                val onDelete = remember(scope, item, controller) { SecondaryAction(scope, item, controller) }
                // clip comes before clickable, so the touch feedback is confined to the circle,
                // and the trailing padding shrinks only the icon, not the touch area. The icon has
                // no content description.
                Icon(Icons.Default.Close, null, Modifier.size(32.dp).clip(CircleShape).clickable(onClick = onDelete).padding(6.dp), tint = IconTint)
            }
            Spacer(Modifier.height(8.dp))
            // One row is drawn per object in the "sets" array, in array order; a missing array
            // draws no rows.
            for (entry in toObjectList(optArray(item, "sets"))) {
                Row(Modifier.padding(vertical = 2.dp)) {
                    Text(optStringOrEmpty(entry, "exercise"), Modifier.weight(1f), fontSize = 14.sp, fontWeight = FontWeight.Medium)
                    // The weight suffix appears only when weight is above 0. For example, sets 3,
                    // reps 10 and no weight give "3×10".
                    sizedText(optIntOrZero(entry, "sets").toString() + "×" + optIntOrZero(entry, "reps") + (if (optDoubleOrZero(entry, "weight") > 0.0) " · " + formatNumber(optDoubleOrZero(entry, "weight")) + " kg" else ""), size = 13)
                }
            }
            // Notes are drawn only when non-blank, after all the set rows.
            if (!optStringOrEmpty(item, "notes").isBlank()) sizedText(optStringOrEmpty(item, "notes"), Modifier.padding(top = 6.dp), size = 13)
        }
    }

    companion object {
        /** A member row's block / activate button (the card of kind 8). */
        @Composable
        fun renderUserCard(item: JSONObject, onActionDirty: LoadController<*>, onAction: CoroutineScope) {
            val card = remember(onAction, item, onActionDirty) { OrderScreens(onAction, item, onActionDirty, 8) }
            card(currentComposer, 0)
        }
    }
}
