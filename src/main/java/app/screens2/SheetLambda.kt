/*
 * Renders the body of a bottom sheet in one of two layouts picked by kind: a notification form
 * whose chip rows and text fields write straight into caller-owned states, or a membership
 * approval panel that shows the request and plan and edits the confirmed amount. The caller builds
 * the object through one of the two public constructors, which pack their arguments into the same
 * five generic slots, and Compose then calls invoke with the sheet scope. In both layouts the
 * button hands the shared states to an action object rather than copies of their values.
 */
package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import app.social.SheetScope
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/**
 * Contenido de dos hojas: el formulario de nueva notificación (kind 0) y la
 * aprobación de una membresía con el monto confirmado (kind 1).
 *
 * Los campos compartidos guardan, según el kind:
 * - [firstState]: categoría (0) o monto confirmado (1).
 * - [secondState]: título (0) o el estado que recibe la acción de aprobación (1).
 * - [third]: estado del mensaje (0) o la solicitud en JSON, si la hay (1).
 * - [fourth]: estado «fijar arriba» (0) o el plan en JSON (1).
 * - [fifth]: estado «mostrar en historias» (0) o el texto entre paréntesis del monto (1).
 */
internal class SheetLambda private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val onConfirm: () -> Unit,
    private val firstState: MutableState<String>,
    private val secondState: MutableState<*>,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?,
) {

    /**
     * Form variant: fixes kind to 0, so invoke later casts third, fourth and fifth back to the
     * message, pinned and story states stored here.
     */
    constructor(
        categoryState: MutableState<String>,
        titleState: MutableState<String>,
        message: MutableState<String>,
        pinned: MutableState<Boolean>,
        storyState: MutableState<Boolean>,
        onConfirm: () -> Unit,
        scope: CoroutineScope,
    ) : this(0, scope, onConfirm, categoryState, titleState, message, pinned, storyState)

    /**
     * Approval variant: fixes kind to 1; source may be null, while plan and amountUnit must be
     * non-null because invoke casts them without a null check.
     */
    constructor(
        source: JSONObject?,
        plan: JSONObject,
        amountUnit: String,
        scope: CoroutineScope,
        onConfirm: () -> Unit,
        amountState: MutableState<String>,
        approveState: MutableState<*>,
    ) : this(1, scope, onConfirm, amountState, approveState, source, plan, amountUnit)

    /**
     * Casts from the untyped slots to MutableState with a type argument cannot be checked at run
     * time because of erasure, hence the suppression.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(scope: SheetScope) {
        // Only 0 and 1 can reach here, since the primary constructor is private and each public
        // one fixes the kind.
        when (kind) {
            0 -> run {
                val category = firstState
                showFilterChips(
                    notificationTypes,
                    category.value, { category.value = it }
                )
                val title = secondState as MutableState<String>
                LabeledTextField("Título", title.value, { title.value = it }, placeholder = "Mañana abrimos a las 6:00")
                val message = third as MutableState<String>
                LabeledTextField("Mensaje", message.value, { message.value = it }, singleLine = false, lines = 3)
                val pinned = fourth as MutableState<Boolean>
                // The boolean is shown through string chip keys: true maps to "1", and picking any
                // key other than "1" stores false.
                showFilterChips(
                    listOf("1" to "Fijar arriba", "0" to "Sin fijar"),
                    if (pinned.value) "1" else "0"
                ) { pinned.value = it == "1" }
                val story = fifth as MutableState<Boolean>
                showFilterChips(
                    listOf("1" to "Mostrar en historias", "0" to "Solo en inicio"),
                    if (story.value) "1" else "0"
                ) { story.value = it == "1" }
                // Disabled while the title is empty or only whitespace, so a title of "   " cannot
                // be published.
                PrimaryLargeButton(
                    "Publicar y avisar",
                    modifier = Modifier.fillMaxWidth(),
                    enabled = title.value.isNotBlank(),
                    onClick = remember(scope, onConfirm) {
                        // Remembered on the sheet scope and onConfirm, so recomposition reuses the
                        // same action instead of building a new one each time.
                        NotificationPublishAction(category, title, message, pinned, story, onConfirm, this.scope)
                    }
                )
            }
            else -> run {
                // With no request object the name is null and printed as empty, giving a line such
                // as " · Basic" built from the plan name alone.
                val remote = third as JSONObject?
                val name = if (remote != null) jsonString(remote, "name") else null
                val plan = fourth as JSONObject
                Text(
                    "${name ?: ""} · ${jsonString(plan, "plan_name")}",
                    color = TextMuted,
                    fontSize = 14.sp
                )
                // The unit goes in parentheses, so an amountUnit of "USD" yields the label "Monto
                // confirmado (USD)".
                val label = "Monto confirmado (${fifth as String})"
                val amount = firstState
                LabeledTextField(label, amount.value, { amount.value = it }, keyboardType = KeyboardType.Decimal)
                ActionButton(
                    "Aprobar y activar membresía",
                    Modifier.fillMaxWidth(),
                    size = "lg",
                    onClick = remember(plan, this.scope, onConfirm) {
                        // Passes the amount state object itself, not its current text, together
                        // with the approval state kept in the second slot.
                        MembershipApproveAction(this.scope, plan, amount, onConfirm, secondState, 0)
                    }
                )
            }
        }
    }
}
