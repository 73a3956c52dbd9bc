/*
 * Holds one load of a screen: the block that fetches the value, the value once it has arrived
 * (data, which the screens also read as resultState, result, state, post, config and value), the
 * loading flag and the error text. load() runs the fetch in the controller's scope through
 * LoadStateSuspend and keeps the last value until a new one arrives.
 */
package app.screens2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class LoadController<T>(val scope: CoroutineScope, private val block: suspend () -> T) {
    val data: MutableState<T?> = mutableStateOf(null)
    val loading = mutableStateOf(false)
    val error = mutableStateOf<String?>(null)

    val resultState get() = data
    val result get() = data
    val state get() = data
    val post get() = data
    val config get() = data
    val value: T? get() = data.value

    suspend fun fetch(): T = block()

    fun load() {
        loading.value = true
        error.value = null
        scope.launch { LoadStateSuspend(this@LoadController)(this) }
    }

    fun reload() = load()
}

/** Remembers a LoadController for these keys and starts its load; new keys give a new one. */
@Composable
fun <T> rememberFetchState(vararg keys: Any?, block: suspend () -> T): LoadController<T> {
    val scope = rememberCoroutineScope()
    val controller = remember(*keys) { LoadController(scope, block) }
    LaunchedEffect(controller) { controller.load() }
    return controller
}

@Composable
fun <T> rememberLoad(vararg keys: Any?, block: suspend () -> T): LoadController<T> = rememberFetchState(*keys, block = block)

/** What the users list's rows do when tapped (ListSectionsBuilder hands it to UserListItems). */
typealias RefreshHandler = app.common.UserSelectionHandler
