/*
 * A composable callable whose behaviour depends on kind, which is fixed by one of two public
 * constructors. The generic fields hold different types per kind and are cast back inside invoke.
 * Kind 0 reads the LoadController result and, once it exists, builds remembered edit states for a
 * PaymentEditor inside SheetBody. Kind 1 shows a multiline text field bound to a state, plus a
 * Guardar button whose handler captures the scope and the other states.
 */
package app.screens2

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// kind 0: payment sheet of the loaded item; kind 1: text field with a save button.
class SheetContent private constructor(
    private val kind: Int,
    private val viewModel: Any?,
    private val id: Int,
    private val stepState: MutableState<*>,
    private val payload: Any?,
    private val callback: Any?,
    private val callback2: Any?,
) {

    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // A null result, meaning nothing has loaded yet, shows the loading indicator
                // instead of the editor.
                val value: JSONObject? = (viewModel as LoadController<JSONObject>).result.value
                if (value == null) {
                    LoadingIndicator()
                } else {
                    val symbol = optStringOrEmpty(value, "symbol")
                    // Keyed on value: a new result resets every edit state, while recompositions
                    // with the same result keep the user's input.
                    val customAmount = remember(value) {
                        mutableStateOf(
                            if (hasValue(value, "custom")) {
                                formatNumber(optLongOrZero(value, "custom") / 100.0)
                            } else {
                                ""
                            },
                        )
                    }
                    val untilDate = remember(value) { mutableStateOf(optStringOrEmpty(value, "until")) }
                    val note = remember(value) { mutableStateOf(optStringOrEmpty(value, "note")) }
                    val exempt = remember(value) { mutableStateOf(optFlexibleBoolean(value, "exempt")) }
                    SheetBody {
                        PaymentEditor(
                            value,
                            symbol,
                            customAmount,
                            untilDate,
                            note,
                            exempt,
                            payload,
                            id,
                            callback as () -> Unit,
                            callback2 as () -> Unit,
                            stepState,
                        )
                    }
                }
            }
            else -> {
                // In kind 1 the callback slot carries the text state, not a function.
                val textState = callback as MutableState<String>
                val value = textState.value
                // Remembered so that the same lambda instance survives recompositions.
                val onValueChange = remember { { text: String -> textState.value = text } }
                FormTextField("", value, onValueChange, singleLine = false, minLines = 3)
                val modifier = Modifier.fillMaxWidth(1.0f)
                // ButtonCallback is rebuilt only when one of these four keys changes.
                val onSave = remember(viewModel, id, stepState, payload) {
                    ButtonCallback(
                        viewModel as CoroutineScope,
                        id,
                        textState,
                        stepState,
                        payload as MutableState<*>,
                        callback2 as MutableState<*>,
                    )
                }
                AppButton("Guardar", modifier, size = "lg", onClick = onSave::invoke)
            }
        }
    }

    /**
     * Kind 1: the scope fills the viewModel slot, and callback holds the text state.
     */
    constructor(
        scope: CoroutineScope,
        postId: Int,
        editing: MutableState<*>,
        caption: MutableState<*>,
        draft: MutableState<*>,
        edited: MutableState<*>,
    ) : this(1, scope, postId, editing, caption, draft, edited)

    /**
     * Kind 0: the parameter order differs from the private constructor, so the arguments are
     * reordered when forwarded.
     */
    constructor(
        controller: LoadController<*>,
        scope: Any?,
        memberId: Int,
        onSaved: () -> Unit,
        onClose: () -> Unit,
        registering: MutableState<*>,
    ) : this(0, controller, memberId, registering, scope, onSaved, onClose)
}
