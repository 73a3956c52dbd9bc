/*
 * Shared pieces that Java calls through SharedUi.
 */
package app.common

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import helpers.ActionHelpers
import kotlinx.coroutines.CoroutineScope

object SharedUi {
    @JvmStatic
    fun launchWithLoading(scope: CoroutineScope, loading: MutableState<Boolean>, error: MutableState<String?>, block: suspend () -> Unit) =
        ActionHelpers.launchWithLoading(scope, loading, error, block)

    /**
     * A titled section over its content, as ActionDispatchLambda restarts it. No file calls it and
     * nothing says what its one-argument callback does, so it is not called.
     */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    @Composable
    fun Section(title: String, onAction: Function1<*, *>, content: @Composable () -> Unit) = Column {
        app.screens2.SectionTitle(title)
        content()
    }

    @JvmStatic
    @Composable
    fun InfoRow(label: String, value: String, onClick: () -> Unit) = app.screens2.InfoRow(label, value, onClick)
}
