/*
 * Route encuestas: the club's polls (fetchPolls), one SectionRenderer row each. An open poll takes a
 * vote, which reloads the list; a closed one only shows its results. No polls: noPollsItem.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController

@Composable
fun PollsScreen(nav: NavHostController) {
    val scope = rememberCoroutineScope()
    val polls = rememberFetchState { fetchPolls() }
    Column(Modifier.fillMaxSize()) {
        topBar("Encuestas", onBack = { nav.popBackStack() })
        retryableContent(polls) { data ->
            val items = ArrayList<Any?>(data.optJsonArrayOrEmpty("items").toJsonObjectList())
            val rows = SectionRenderer(items, scope, polls, 1)
            LazyColumn(Modifier.fillMaxSize(), contentPadding = PaddingValues(top = 6.dp, bottom = 130.dp)) {
                if (items.isEmpty()) item(content = noPollsItem)
                items(items.size) { rows.invoke(this, it) }
            }
        }
    }
}
