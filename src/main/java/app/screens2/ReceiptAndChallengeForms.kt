/*
 * Renders two Compose forms that only read and write MutableState holders owned by the caller: a
 * receipt-submission sheet for a plan payment and a challenge-creation form. Because the caller
 * keeps every field's state, values survive recomposition and are handed whole to submitReceipt or
 * createChallenge when the submit button is pressed. receiptSheet wraps the receipt body in SheetBody,
 * while challengeFormFields lays its fields out directly in whatever container calls it. Chip and dropdown
 * widgets select by string key, so integer and boolean state is converted to and from strings at
 * each of them.
 */
package app.screens2

import android.net.Uri
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Lays out the receipt form from top to bottom; the send button stays disabled until a receipt
 * image is set and the amount is non-blank, and it shows as busy while sending is true.
 */
@Composable
private fun receiptSheetBody(
    plans: List<JSONObject>,
    currency: String,
    bank: JSONObject,
    pickImage: ActivityResultLauncher<String>,
    scope: CoroutineScope,
    onSubmitted: () -> Unit,
    planId: MutableState<Int>,
    amount: MutableState<String>,
    method: MutableState<String>,
    paidAt: MutableState<String>,
    reference: MutableState<String>,
    note: MutableState<String>,
    receiptUri: MutableState<Uri?>,
    sending: MutableState<Boolean>,
) {
    // Plan picker only when there are several plans.
    if (plans.size > 1) {
        SectionTitle("Plan")
        DropdownSelector(
            planId.value.toString(),
            plans.map { plan ->
                plan.optInt("id").toString() to MembershipScreens.planLabel(plan, currency)
            },
            Modifier.fillMaxWidth(),
            { id ->
                planId.value = id.toInt()
                // Picking a plan prefills the amount with its price_amount, so 25000 becomes
                // "25000", while a price of 0, a missing key or no matching id clears the field to
                // "".
                val plan = plans.firstOrNull { it.optInt("id") == id.toInt() }
                amount.value = plan?.optInt("price_amount")?.takeIf { it > 0 }?.toString() ?: ""
            },
        )
    }
    // Only digit characters are kept, so typing or pasting "1.500,00" stores "150000".
    labeledTextField(
        "Monto pagado (${currency})",
        amount.value,
        onValueChange = { amount.value = it.filter(Char::isDigit) },
        keyboardType = KeyboardType.Decimal,
    )
    SectionTitle("Método")
    // Each string in bank's "methods" array serves as both the chip key and its label, and the
    // selected string is stored directly in method.
    val methods = optJsonArrayOrEmpty(bank, "methods").toStringList()
    SelectableChipRow(
        methods.map { it to it },
        method.value,
        spacing = 0.dp,
        onValueChange = { method.value = it },
    )
    labeledTextField(
        "Fecha del pago (AAAA-MM-DD)",
        paidAt.value,
        onValueChange = { paidAt.value = it },
    )
    labeledTextField(
        "N.º de referencia (opcional)",
        reference.value,
        onValueChange = { reference.value = it },
    )
    labeledTextField(
        "Nota (opcional)",
        note.value,
        onValueChange = { note.value = it },
    )
    // The label switches to the attached form as soon as receiptUri is non-null, and the launcher
    // is started with a MIME filter that accepts any image type.
    button(
        if (receiptUri.value == null) "Elegir foto del comprobante"
        else "\u2713 Comprobante adjunto \u2014 cambiar",
        Modifier.fillMaxWidth(),
        variant = "ghost",
        icon = "image",
        onClick = { pickImage.launch("image/*") },
    )
    // Every field holder is passed to submitReceipt together with sending, so the busy state shown
    // here follows whatever that call writes to sending.
    button(
        "Enviar comprobante",
        Modifier.fillMaxWidth(),
        size = "lg",
        enabled = receiptUri.value != null && amount.value.isNotBlank(),
        busy = sending.value,
        onClick = {
            submitReceipt(
                scope, sending, onSubmitted, planId, amount, method,
                paidAt, reference, note, receiptUri,
            )
        },
    )
}

/**
 * Places receiptSheetBody inside the SheetBody container and forwards every argument unchanged, in the
 * same order.
 */
@Composable
internal fun receiptSheet(
    plans: List<JSONObject>,
    currency: String,
    bank: JSONObject,
    pickImage: ActivityResultLauncher<String>,
    scope: CoroutineScope,
    onSubmitted: () -> Unit,
    planId: MutableState<Int>,
    amount: MutableState<String>,
    method: MutableState<String>,
    paidAt: MutableState<String>,
    reference: MutableState<String>,
    note: MutableState<String>,
    receiptUri: MutableState<Uri?>,
    sending: MutableState<Boolean>,
) {
    SheetBody {
        receiptSheetBody(
            plans, currency, bank, pickImage, scope, onSubmitted, planId,
            amount, method, paidAt, reference, note, receiptUri, sending,
        )
    }
}

/**
 * Collects the fields of a new challenge. Only a non-blank title enables creation, and the numeric
 * fields reach createChallenge as the raw strings typed.
 */
@Composable
internal fun challengeFormFields(
    title: MutableState<String>, description: MutableState<String>,
    exercise: MutableState<String>, metric: MutableState<String>,
    category: MutableState<String>, weight: MutableState<String>,
    points: MutableState<String>, attempts: MutableState<String>,
    prize: MutableState<String>, durationDays: MutableState<Int>,
    featuredChallenge: MutableState<Boolean>, creating: MutableState<Boolean>,
    onCreated: () -> Unit, scope: CoroutineScope,
) {
    labeledTextField(
        "Título",
        title.value,
        onValueChange = { title.value = it },
        placeholder = "Reto Press de Pierna 120 kg",
    )
    labeledTextField(
        "Descripción",
        description.value,
        singleLine = false,
        minLines = 2,
        onValueChange = { description.value = it },
    )
    labeledTextField(
        "Ejercicio",
        exercise.value,
        onValueChange = { exercise.value = it },
        placeholder = "Prensa de pierna",
    )

    fieldLabel("Qué se mide")
    // The options come from AdminScreens lists, and the chosen option's key string is written into
    // metric, and likewise into category below.
    showFilterChips(leaderboardMetricOptions, metric.value, onSelect = { metric.value = it })

    fieldLabel("Clasificación")
    showFilterChips(leaderboardCategories, category.value, onSelect = { category.value = it })

    // Weight, points and attempts share one row, and each has weight(1f), so they split the width
    // equally.
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        labeledTextField(
            "Peso (kg)",
            weight.value,
            keyboardType = KeyboardType.Decimal,
            onValueChange = { weight.value = it },
            modifier = Modifier.weight(1f),
        )
        labeledTextField(
            "Puntos",
            points.value,
            keyboardType = KeyboardType.Number,
            onValueChange = { points.value = it },
            modifier = Modifier.weight(1f),
        )
        labeledTextField(
            "Intentos",
            attempts.value,
            keyboardType = KeyboardType.Number,
            onValueChange = { attempts.value = it },
            modifier = Modifier.weight(1f),
        )
    }

    labeledTextField(
        "Premio",
        prize.value,
        onValueChange = { prize.value = it },
        placeholder = "Mes de membresía gratis",
    )

    // Duration presets in days.
    fieldLabel("Duración")
    // Each preset is keyed by its number as a string, so choosing "14 días" parses "14" back and
    // stores 14 in durationDays.
    showFilterChips(
        listOf(3, 7, 14, 30).map { it.toString() to "${it} días" },
        durationDays.value.toString(),
        onSelect = { durationDays.value = it.toInt() },
    )

    // The boolean is mapped to "1" or "0" keys, so picking "Normal" sets featuredChallenge to
    // false.
    showFilterChips(
        listOf("1" to "Destacado", "0" to "Normal"),
        if (featuredChallenge.value) "1" else "0",
        onSelect = { featuredChallenge.value = it == "1" },
    )

    // The creating holder drives the busy state here and is also passed to createChallenge with
    // all the field holders.
    submitButton(
        "Crear reto",
        busy = creating.value,
        modifier = Modifier.fillMaxWidth(),
        enabled = title.value.isNotBlank(),
        onClick = {
            createChallenge(
                creating, title, description, exercise, metric, category, weight,
                points, attempts, prize, durationDays, featuredChallenge, onCreated, scope,
            )
        },
    )
}
