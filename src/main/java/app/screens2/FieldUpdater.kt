/*
 * Returns one text-change callback that sends its input to one of four FormState fields, chosen
 * once by branch.
 */
package app.screens2

import androidx.compose.runtime.MutableState

// Escribe el texto en el campo del formulario indicado por branch; los
// campos 1 y 2 solo conservan los dígitos.
private fun FieldUpdater(branch: Int, formState: FormState): (String) -> Unit = {
    when (branch) {
        0 -> formState.setText(it)
        // Non-digit characters are dropped, so "12a3" is stored as "123". Negative branches and
        // branches above 2 go to weight.
        1 -> formState.sets.value = it.filter(Char::isDigit)
        2 -> formState.reps.value = it.filter(Char::isDigit)
        else -> formState.weight.value = it
    }
}

/** The same callback for a form kept in single states: each branch writes what it is given. */
@Suppress("UNCHECKED_CAST")
fun FieldUpdater(branch: Int, state: MutableState<*>): (Any?) -> Unit = { (state as MutableState<Any?>).value = it }
