/*
 * The membership and payments screens and the helpers that Java calls through MembershipScreens.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

object MembershipScreens {
    /** Payment status -> (label, colour). */
    @JvmField
    val statusLabels: Map<String, Pair<String, Color>> = mapOf(
        "pending" to ("En revisión" to AppColors.pendingColor),
        "approved" to ("Aprobado" to AppColors.Green),
        "rejected" to ("Rechazado" to AppColors.rejectedColor),
        "cancelled" to ("Cancelado" to AppColors.Muted),
        "void" to ("Anulado" to AppColors.Muted),
    )

    @JvmStatic
    fun launchCoroutine(scope: CoroutineScope, block: suspend () -> Unit, onDone: () -> Unit) =
        launchAdminAction(scope, block, onDone)

    @JvmStatic
    fun launchWithDefault(scope: CoroutineScope, block: suspend () -> Unit) = launchAdminAction(scope, block) {}

    @JvmStatic
    @Composable
    fun SectionTitle(text: String) = app.screens2.SectionTitle(text)

    /** A payment status as its label in its colour; an unknown status shows as it is. */
    @JvmStatic
    @Composable
    fun StatusLabel(status: String) {
        val (label, color) = statusLabels[status] ?: (status to AppColors.Muted)
        StatusLabel(label, color)
    }

    @JvmStatic
    @Composable
    fun SwitchRow(label: String, checked: Boolean, onCheckedChange: (Boolean) -> Unit) =
        app.screens2.SwitchRow(label, checked, onCheckedChange)

    @JvmStatic
    fun ContentContainer(content: Any, composer: Composer?, changed: Int) = app.screens2.ContentContainer(content, composer, changed)

    @JvmStatic
    fun formatDate(dateStr: String): String = app.screens2.formatDate(dateStr)

    @JvmStatic
    fun formatPrice(currency: String, amountCents: Long): String = app.screens2.formatPrice(currency, amountCents)

    /** A plan's price and length, for example "$500 · 1 mes" or "$150 · 7 días". */
    @JvmStatic
    fun planLabel(plan: JSONObject, currency: String): String {
        val dur = plan.optIntOrZero("dur")
        val unit = if (plan.optStringOrEmpty("unit") == "days") (if (dur == 1) "día" else "días") else (if (dur == 1) "mes" else "meses")
        return currency + formatNumber(plan.optDoubleOrZero("price_amount")) + " · " + dur + " " + unit
    }

    /** The days a membership has left, or how long ago it ran out. */
    @JvmStatic
    fun daysRemainingText(days: Int): String = when {
        days < 0 -> "venció hace " + (-days) + (if (days == -1) " día" else " días")
        days == 1 -> "queda 1 día"
        else -> "quedan $days días"
    }
}

val paymentStatusLabels get() = MembershipScreens.statusLabels
