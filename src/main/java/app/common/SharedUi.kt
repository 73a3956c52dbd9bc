/*
 * Shared pieces that Java calls through SharedUi.
 */
package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import helpers.ActionHelpers
import kotlinx.coroutines.CoroutineScope

object SharedUi {
    @JvmStatic
    fun launchWithLoading(scope: CoroutineScope, loading: MutableState<Boolean>, error: MutableState<String?>, block: suspend () -> Unit) =
        ActionHelpers.launchWithLoading(scope, loading, error, block)

    @JvmStatic
    @Composable
    fun InfoRow(label: String, value: String, onClick: () -> Unit) = app.screens2.InfoRow(label, value, onClick)
}
