/*
 * Renders one of six scrollable lists chosen by the fixed index. The payload data is cast to a list
 * or a JSON object and turned into LazyColumn content. That content is remembered against the
 * items, the scope and the controller, so it is rebuilt only when one of those keys changes. The
 * casts assume the caller passes the payload type that matches the index, and a mismatch throws
 * ClassCastException during composition.
 */
package app.screens2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

// index selects which list this content renders
class AdminListContent(
    private val scope: CoroutineScope,
    private val controller: LoadController<*>,
    private val index: Int,
) {
    @Composable
    operator fun invoke(data: Any?) {
        // Indices 0, 2 and 3 pass a list straight through to LazyColumnContent with modes 0, 1 and
        // 2, and any index other than 0 to 4, negative ones included, falls to the last branch
        // with mode 3.
        when (index) {
            0 -> {
                val items = data as List<*>
                LazyColumn(
                    contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 40.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    content = remember(items, scope, controller) { LazyColumnContent(items, scope, controller, 0) },
                )
            }
            1 -> {
                val obj = data as JSONObject
                // The three arrays are joined in the fixed order active, upcoming, past, so every
                // active entry comes before the upcoming and past ones.
                val items =
                    obj.optJsonArrayOrEmpty("active").toJsonObjectList() + obj.optJsonArrayOrEmpty("upcoming").toJsonObjectList() + obj.optJsonArrayOrEmpty("past").toJsonObjectList()
                LazyColumn(
                    contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 40.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    content = remember(items, scope, controller) { LazyListContent(items, scope, controller, 2) },
                )
            }
            2 -> {
                val items = data as List<*>
                LazyColumn(
                    contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 40.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    content = remember(items, scope, controller) { LazyColumnContent(items, scope, controller, 1) },
                )
            }
            3 -> {
                val items = data as List<*>
                LazyColumn(
                    contentPadding = PaddingValues(16.dp, 4.dp, 16.dp, 40.dp),
                    verticalArrangement = Arrangement.spacedBy(10.dp),
                    content = remember(items, scope, controller) { LazyColumnContent(items, scope, controller, 2) },
                )
            }
            // Here the whole object, not a list, goes to the content builder, and the column has
            // only bottom padding and no spacing between items.
            4 -> {
                val obj = data as JSONObject
                LazyColumn(
                    contentPadding = PaddingValues(bottom = 40.dp),
                    content = remember(obj, scope, controller) { LazyListContent(obj, scope, controller, 6) },
                )
            }
            else -> {
                // This default branch uses a larger bottom inset of 118dp, compared with 40dp in
                // the other branches.
                val items = data as List<*>
                LazyColumn(
                    contentPadding = PaddingValues(bottom = 118.dp),
                    content = remember(items, scope, controller) { LazyColumnContent(items, scope, controller, 3) },
                )
            }
        }
    }
}
