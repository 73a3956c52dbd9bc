/*
 * Builds the bodies that fill two LazyColumns from JSON lists; the caller runs the returned lambda
 * inside a LazyListScope. The moderation variant reads three LoadController results and treats a
 * null value as an empty list. For each list it adds a counted header and then one
 * ListCardContent per element, giving each row the controller its list came from. The users
 * variant adds one UserListItems per element and passes the same refresh handler, callback and
 * controller to every row.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// Contenido de la LazyColumn de moderación: cada lista lleva su cabecera
// si no está vacía; si las tres están vacías se muestra un aviso.
fun ListSectionsBuilder(
    pendingState: LoadController<List<JSONObject>>,
    resultsState: LoadController<List<JSONObject>>,
    recordsState: LoadController<List<JSONObject>>,
    scope: CoroutineScope,
): LazyListScope.() -> Unit = {
    val pending = pendingState.resultState.value ?: emptyList()
    val results = resultsState.resultState.value ?: emptyList()
    val records = recordsState.resultState.value ?: emptyList()
    if (pending.isNotEmpty()) {
        // The count comes from the list read above, so three pending accounts show "(3)".
        item(content = ListSectionContent(0, pending))
    }
    items(pending) { user ->
        ListCardContent(user, scope, pendingState, 5)
    }
    if (results.isNotEmpty()) {
        item(content = ListSectionContent(1, results))
    }
    items(results) { result ->
        ListCardContent(result, scope, resultsState, 6)
    }
    if (records.isNotEmpty()) {
        item(content = ListSectionContent(2, records))
    }
    items(records) { record ->
        ListCardContent(record, scope, recordsState, 7)
    }
    if (pending.isEmpty() && results.isEmpty() && records.isEmpty()) {
        // Only reached when all three lists are empty or null, so this notice never appears next
        // to a section header.
        item {
            EmptyState(
                icon = "check",
                title = "Todo al día",
                message = "No hay pendientes por revisar.",
            )
        }
    }
}

// Contenido de la LazyColumn de usuarios: una fila por usuario.
internal fun ListSectionsBuilder(
    items: ArrayList<JSONObject>,
    onRefresh: RefreshHandler,
    scope: CoroutineScope,
    pendingState: LoadController<List<JSONObject>>,
): LazyListScope.() -> Unit = {
    this.items(items) { item ->
        UserListItems(item, onRefresh, scope, pendingState)
    }
}
