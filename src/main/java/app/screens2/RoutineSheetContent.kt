/*
 * Renders the sheet body from viewModel.resultState. While that value is null it shows only
 * SectionDivider. Once a result arrives, it is split into routines and members. If nothing is
 * selected yet, pageIndex is set to the first routine's id. All the states are then passed into
 * PaymentSheetBody inside ContentContainer.
 */
package app.screens2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import org.json.JSONObject
import app.compose.ComposeRuntime
import androidx.compose.foundation.layout.ColumnScope
import kotlinx.coroutines.CoroutineScope

internal class RoutineSheetContent(
    private val viewModel: LoadController<Pair<List<JSONObject>, List<JSONObject>>>,
    private val pageIndex: MutableState<Int>,
    private val selectedId: Int?,
    private val filter: CoroutineScope,
    private val onSelect: () -> Unit,
    private val query: MutableState<Int>,
    private val searchText: MutableState<String>,
    private val sortOrder: MutableState<String>,
    private val status: MutableState<String>,
    private val selection: MutableState<String>
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        sheetScope: ColumnScope,
        composer: Composer,
        intValue: Int
    ) {
        val value = viewModel.resultState.value
        if (value == null) {
            SectionDivider(null, composer, 0)
        } else {
            // The result's first component is the routine list and the second is the member list.
            // PaymentSheetBody takes them in the opposite order, members before routines.
            val routines = value.component1()
            val members = value.component2()
            // A pageIndex of 0 means nothing is chosen. With a first routine whose id is 7,
            // pageIndex becomes 7 and later calls leave it alone. An empty routine list keeps it
            // at 0.
            if ((pageIndex.value as Number).toInt() == 0 && routines.isNotEmpty()) {
                pageIndex.value = (routines.first() as JSONObject).optIntOrZero("id")
            }
            ContentContainer(
                ComposeRuntime.rememberComposableLambda(
                    -1864541687,
                    PaymentSheetBody(
                        selectedId,
                        members,
                        routines,
                        filter,
                        onSelect,
                        query,
                        pageIndex,
                        searchText,
                        sortOrder,
                        status,
                        selection
                    ),
                    composer
                ),
                composer,
                6
            )
        }
    }
}
