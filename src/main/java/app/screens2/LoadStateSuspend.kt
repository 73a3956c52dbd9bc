/*
 * Runs a LoadController fetch inside a coroutine. A successful result goes to data, an
 * AppException's message or a fixed fallback text goes to error, and loading is then set false.
 */
package app.screens2

import kotlinx.coroutines.CoroutineScope

class LoadStateSuspend<T>(private val controller: LoadController<T>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = controller.fetch()
            controller.data.value = result
        } catch (e: AppException) {
            controller.error.value = e.message
        } catch (e: Exception) {
            controller.error.value = "No se pudo cargar"
        }
        controller.loading.value = false
    }
}
