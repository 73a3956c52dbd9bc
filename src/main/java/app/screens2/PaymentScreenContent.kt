/*
 * Two composables that draw and mutate state owned by their callers. PaymentSettingsForm binds six
 * MutableState fields to inputs and switches, and hands their current values to the settings store
 * in a coroutine. DueMembersSection lists the members stored under one key of a JSON object and
 * tags its actions with a status string.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import data.ReminderService
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.json.JSONObject

/**
 * Every field is read and written through the caller's MutableState, so the values outlive this
 * composable and the caller can prefill them.
 */
@Composable
fun PaymentSettingsForm(
    currencySymbol: MutableState<String>,
    paymentInstructions: MutableState<String>,
    reminderDays: MutableState<String>,
    paymentMethods: MutableState<String>,
    adminCanApprove: MutableState<Boolean>,
    autoReminders: MutableState<Boolean>,
    scope: CoroutineScope,
    settingsStore: FinanceSettingsStore,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        FormInput(
            "Símbolo de moneda",
            currencySymbol.value,
            { currencySymbol.value = it },
        )
        FormInput(
            "Instrucciones de pago (banco, cuenta, titular…)",
            paymentInstructions.value,
            { paymentInstructions.value = it },
            singleLine = false,
            lines = 3,
        )
        // KeyboardType.Number only picks the on-screen keyboard. The value stays a String exactly
        // as typed and is passed to save unparsed.
        FormInput(
            "Avisar con ___ días de anticipación",
            reminderDays.value,
            { reminderDays.value = it },
            keyboardType = KeyboardType.Number,
        )
        // Kept as one comma-separated string here, and no splitting happens in this form.
        FormInput(
            "Métodos de pago (separados por coma)",
            paymentMethods.value,
            { paymentMethods.value = it },
        )

        SwitchRow(
            "Los administradores también pueden aprobar pagos",
            adminCanApprove.value,
            { adminCanApprove.value = it },
        )
        SwitchRow(
            "Enviar recordatorios automáticos a los miembros",
            autoReminders.value,
            { autoReminders.value = it },
        )

        // Each tap launches a separate save coroutine, so rapid taps produce several saves.
        PrimaryButton(
            "Guardar ajustes",
            Modifier.fillMaxWidth(),
            size = "lg",
            onClick = {
                scope.launch {
                    // The values are read when the coroutine body runs, not when the button was
                    // composed, so the latest edits are saved.
                    settingsStore.save(
                        currencySymbol.value,
                        paymentInstructions.value,
                        reminderDays.value,
                        paymentMethods.value,
                        adminCanApprove.value,
                        autoReminders.value,
                    )
                }
            },
        )
    }
}

// Members listed under one payment status, with a link to the full list and a remind-all button.
@Composable
fun DueMembersSection(
    data: JSONObject,
    key: String,
    status: String,
    reminders: ReminderService,
    title: String,
    onSeeAll: (String) -> Unit,
    currencySymbol: String,
    selected: MutableState<JSONObject?>,
) {
    Column {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), fontWeight = FontWeight.Bold)
            // Passes this section's status, not its key, so the caller can open the matching full
            // list.
            Text(
                "Ver todos",
                Modifier.clickable { onSeeAll(status) }.padding(4.dp),
                color = AppColors.accent,
                fontSize = 13.sp,
                fontWeight = FontWeight.SemiBold,
            )
        }

        // The rows come from whatever array data holds under key. Status is used separately, for
        // the empty message and the remind action.
        val list = JsonUtils.toObjectList(JsonUtils.optArray(data, key))
        // The empty message and the remind button below are mutually exclusive, so the section
        // always shows exactly one of them.
        if (list.isEmpty()) {
            // Only the status "vencido" gets the no-overdue text. Any other status gets the
            // nobody-due-soon text.
            Text(
                if (status == "vencido") "Sin vencidos" else "Nadie por vencer \ud83c\udf89",
                Modifier.padding(top = 6.dp),
                color = AppColors.textMuted,
                fontSize = 14.sp,
            )
        }

        for (item in list) {
            // remember(item) keeps one click lambda per member object, so the row receives a
            // stable callback. A new JSON object for the same member yields a new lambda.
            DueMemberRow(item, currencySymbol, remember(item) { { selected.value = item } })
        }

        if (list.isNotEmpty()) {
            // remindAll receives the status string, so it applies to the whole status group rather
            // than only to the rows shown here.
            PrimaryButton(
                "Recordar a todos",
                Modifier.padding(top = 8.dp).fillMaxWidth(),
                variant = "ghost",
                size = "sm",
                icon = "bell",
                onClick = { reminders.remindAll(status) },
            )
        }
    }
}
