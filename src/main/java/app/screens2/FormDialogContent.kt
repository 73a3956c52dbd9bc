/*
 * Renders one of two dialog forms from the same three states, selected by the type code: a custom
 * badge form for type 0, and a password change form otherwise. Each form binds its fields to those
 * states and wires its button to a FormSubmitAction built from the coroutine scope, the submit
 * callback and the states.
 */
package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

internal class FormDialogContent( private val coroutineScope: CoroutineScope,  private val submit: () -> Unit,  private val emoji: MutableState<String>,  private val nameField: MutableState<String>,  private val descriptionField: MutableState<Any?>,  private val type: Int,) {
    @Composable
    operator fun invoke(scope: Any) {
        when (type) {
            // Custom badge form
            0 -> {
                val thisEmoji = emoji
                val thisName = nameField
                val thisDescription = descriptionField
                labeledTextField("Icono (emoji)", thisEmoji.value, { thisEmoji.value = it })
                labeledTextField("Nombre", thisName.value, { thisName.value = it }, placeholder = "Madrugador")
                // In this form descriptionField must hold a String; any other value makes the cast
                // throw.
                labeledTextField("Descripción", thisDescription.value as String, { thisDescription.value = it }, placeholder = "Entrena antes de las 6:00")
                primaryLargeButton(
                    "Crear insignia",
                    modifier = Modifier.fillMaxWidth(),
                    enabled = thisName.value.isNotBlank(),
                    onClick = remember(coroutineScope, submit) { FormSubmitAction(coroutineScope, thisName, thisDescription, thisEmoji, submit) },
                )
            }
            // Password change form; the third state holds the busy flag
            else -> {
                val currentPassword = emoji
                val newPassword = nameField
                val busy = descriptionField
                labeledTextField("Contraseña actual", currentPassword.value, { currentPassword.value = it }, password = true)
                labeledTextField("Nueva contraseña (mín. 8)", newPassword.value, { newPassword.value = it }, password = true)
                // In this form the same third state must hold a Boolean busy flag, so the caller
                // has to initialise it to match the form type.
                val loading = busy.value as Boolean
                // The button is enabled only with a non-empty current password and a new one of at
                // least 8 characters; a 7-character new password keeps it disabled.
                val enabled = currentPassword.value.isNotEmpty() && newPassword.value.length >= 8
                appButton(
                    "Actualizar",
                    Modifier.fillMaxWidth(),
                    size = "lg",
                    enabled = enabled,
                    loading = loading,
                    onClick = remember(coroutineScope, submit) { FormSubmitAction(coroutineScope, busy, submit, currentPassword, newPassword) },
                )
            }
        }
    }
}
