/*
 * Renders one of six Compose blocks for the social screens, chosen by the integer kind stored at
 * construction and run when the object is invoked as a three-argument function. The four data
 * fields hold different types for each kind, and every branch casts them back, so the constructor
 * used fixes both the kind and what each field must contain. Only the first argument of invoke is
 * read, and only by kinds 0 to 2. Kinds 0 to 2 read their data from it; kinds 3 to 5 read only the
 * fields. Every branch returns Unit.
 */
package app.screens2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.json.JSONObject
import java.text.SimpleDateFormat
import kotlin.jvm.functions.Function3
import kotlinx.coroutines.CoroutineScope
import androidx.navigation.NavHostController

/**
 * Content blocks of the social screens; [kind] selects which block is rendered.
 */
class SocialScreenContent private constructor(
    val kind: Int,
    val payload: Any?,
    val owner: Any?,
    val weeksState: Any?,
    val nameState: Any?
) : @Composable (Any?) -> Any? {
    /**
     * Fixes kind 4, the member search: the navigator is stored as payload, the search's open flag
     * as owner, the results as weeksState and the query as nameState.
     */
    constructor(
        query: MutableState<String>,
        results: MutableState<List<JSONObject>>,
        nav: NavHostController,
        searchOpen: MutableState<*>
    ) : this(4, nav, searchOpen, results, query)

    /**
     * The caller supplies kind, so the same field layout serves several branches; callback is
     * stored as payload, and branches 0, 1 and 2 cast it back to CoroutineScope.
     */
    constructor(
        callback: CoroutineScope,
        owner: Any?,
        weeksState: Any?,
        nameState: MutableState<*>,
        kind: Int
    ) : this(kind, callback, owner, weeksState, nameState)

    /**
     * Takes nameState before weeksState, unlike the primary constructor, but passes each to the
     * field with the same name, so argument order here does not swap them.
     */
    constructor(
        payload: Any?,
        owner: Any?,
        nameState: Any?,
        weeksState: Any?,
        kind: Int
    ) : this(kind, payload, owner, weeksState, nameState)

    /**
     * Fixes kind 5, which no branch names and which therefore runs the else branch, the follower or
     * following list: the list kind is stored as payload, the store as owner, the close callback as
     * nameState and the navigator as weeksState.
     */
    constructor(
        store: SocialStore,
        listKind: String,
        onClose: () -> Unit,
        nav: NavHostController
    ) : this(5, listKind, store, nav, onClose)

    /**
     * A field cast to the wrong type for the chosen kind throws ClassCastException here, at render
     * time, not at construction.
     */
    @Composable override fun invoke(data: Any?): Any? {
        // Any kind other than 0 to 4 falls to the else branch, which expects the layout of the
        // kind-5 constructor.
        when (kind) {
            0 -> {
                val item = data as JSONObject
                // optJSONObject gives null when the key is absent or not an object, so the season
                // overview can receive null.
                val season = item.optJSONObject("season")
                val scope = payload as CoroutineScope
                val store = owner as SocialStore
                @Suppress("UNCHECKED_CAST")
                val names = nameState as MutableState<String>
                @Suppress("UNCHECKED_CAST")
                val weeks = weeksState as MutableState<Int>
                Column(
                    modifier = Modifier.scrollWith(rememberScrollPosition()).padding(16.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp)
                ) {
                    AppCard(modifier = Modifier.fillMaxWidth()) {
                        SeasonOverview(scope, season, store)
                    }
                    SectionTitle("Nueva temporada")
                    HintText("Al crearla se cierra la actual y el ranking arranca de cero.")
                    val nameValue = names.value
                    // Calling remember with no keys builds the setter once for this slot, and
                    // later recompositions reuse that first setter.
                    labeledTextField(
                        "Nombre",
                        nameValue,
                        remember { ValueSetter(1, names) },
                        placeholder = "Temporada Verano"
                    )
                    // Each option becomes a pair of key and label, for example 8 becomes "8" and
                    // "8 semanas"; the current selection is matched by turning weeks.value into
                    // the same kind of string key.
                    showFilterChips(
                        listOf(4, 8, 10, 12, 16).map { "$it" to "$it semanas" },
                        weeks.value.toString(),
                        remember { ValueSetter(2, weeks) }
                    )
                    // The button is enabled only for a non-blank name, so a name of only spaces
                    // keeps it disabled. The click action gets the two state holders themselves,
                    // not their current values, and is rebuilt only when scope or store changes.
                    PrimaryButton(
                        "Crear temporada",
                        modifier = Modifier.fillMaxWidth(),
                        enabled = !names.value.isBlank(),
                        onClick = remember(scope, store) { ScopedAction(scope, names, weeks, store, 3) }
                    )
                }
                return Unit
            }

            1 -> {
                // In this branch the first argument is the full season list; nameState is passed
                // to the list content but is not a remember key, so changing it alone does not
                // rebuild the content.
                val all = data as List<*>
                val scope = payload as CoroutineScope
                val season = owner as JSONObject?
                @Suppress("UNCHECKED_CAST")
                val onChanged = weeksState as () -> Unit
                LazyColumn(content = remember(all, scope, season, onChanged) {
                    SeasonListContent(all, nameState as MutableState<*>, scope, season, onChanged)
                })
                return Unit
            }

            // Builds a new list of members whose name or username matches the query held in
            // nameState, then renders it lazily.
            2 -> {
                val users = data as List<*>
                val filtered = ArrayList<Any?>()
                for (element in users) {
                    val item = element as JSONObject
                    @Suppress("UNCHECKED_CAST")
                    val query = (nameState as MutableState<String>).value
                    if (!query.isBlank() &&
                        !item.optStringOrEmpty("name").contains(query, ignoreCase = true) &&
                        !item.optStringOrEmpty("username").contains(query, ignoreCase = true)
                    ) continue
                    filtered.add(element)
                }
                val scope = payload as CoroutineScope
                val store = owner as SocialStore
                val navigator = weeksState as NavHostController
                // Keys of remember are compared with equals, and ArrayList compares element by
                // element, so the content lambda is reused while filtering yields equal elements
                // in the same order.
                LazyColumn(
                    contentPadding = PaddingValues(bottom = 40.dp),
                    content = remember(filtered, scope, store, navigator) {
                        MemberListContent(filtered, navigator, scope, store)
                    }
                )
                return Unit
            }

            // Draws one ranking row per entry of payload; owner handles clicks, nameState may add
            // an extra text per row, and weeksState is the unit label passed to formatDuration.
            3 -> {
                val list = payload as List<*>
                val navigator = owner as NavHostController
                @Suppress("UNCHECKED_CAST")
                val extraInfo = nameState as ((JSONObject) -> String?)?
                val unitLabel = weeksState as String
                list.forEachIndexed { index, element ->
                    val item = element as JSONObject
                    val id = item.optIntOrZero("id")
                    // The row whose id equals the current user's id gets the onError background,
                    // and the last row is the only one with no bottom line.
                    val isSelf = id == CurrentUser.userId
                    val position = item.optIntOrZero("position")
                    Row(
                        modifier = Modifier.fillMaxWidth()
                            .then(if (isSelf) Modifier.background(AppColors.onError) else Modifier)
                            .then(if (index == list.lastIndex) Modifier else Modifier.withBottomLine())
                            .clickable(onClick = remember(navigator, item) { EntryClick(navigator, item, 3) })
                            .padding(horizontal = 14.dp, vertical = 12.dp),
                        horizontalArrangement = Arrangement.spacedBy(12.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Positions 1 to 3 show rankLabels at index position minus one in 22sp, so
                        // position 2 shows rankLabels[1]; any other position shows its number in
                        // 16sp, for example "7".
                        Text(
                            if (position in 1..3) rankLabels[position - 1] else position.toString(),
                            modifier = Modifier.width(28.dp),
                            color = AppColors.onSurfaceVariant,
                            fontSize = if (position in 1..3) 22.sp else 16.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                        UserAvatar(item.optStringOrEmpty("avatar"), item.optStringOrEmpty("name"), 44)
                        Column(modifier = Modifier.weight(1f)) {
                            Text(
                                item.optStringOrEmpty("name"),
                                fontSize = 15.sp,
                                fontWeight = FontWeight.SemiBold,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                            val username = item.optStringOrEmpty("username")
                            // The category segment appears only for a non-blank wcat, and the
                            // extra segment only when extraInfo exists and returns non-null.
                            // Username "ana", wcat "M40" and no extra give "@ana · M40".
                            val category =
                                if (!item.optStringOrEmpty("wcat").isBlank()) " · " + item.optStringOrEmpty("wcat")
                                else ""
                            val extra = extraInfo?.invoke(item)?.let { " · $it" } ?: ""
                            Text(
                                "@" + username + category + extra,
                                color = AppColors.onSurfaceVariant,
                                fontSize = 12.5.sp,
                                overflow = TextOverflow.Ellipsis,
                                maxLines = 1
                            )
                        }
                        Column(horizontalAlignment = Alignment.End) {
                            // The result uses the same unit label as the pending amount, and the
                            // pending line with its clock icon appears only when pending is above
                            // zero.
                            Text(
                                formatDuration(unitLabel, item.optDoubleOrZero("result")),
                                color = AppColors.primary,
                                fontSize = 16.sp,
                                fontWeight = FontWeight.SemiBold
                            )
                            if (item.optDoubleOrZero("pending") > 0.0) {
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(3.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    AppIcon("clock", 10, AppColors.warning)
                                    Text(
                                        formatDuration(unitLabel, item.optDoubleOrZero("pending")) + " pendiente",
                                        color = AppColors.warning,
                                        fontSize = 11.sp
                                    )
                                }
                            }
                        }
                    }
                }
                return Unit
            }

            // Binds the search field to nameState and lists the users in weeksState; updating the
            // results from the query is left to whatever fills weeksState.
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val query = (nameState as MutableState<String>).value
                labeledTextField(
                    "",
                    query,
                    remember { TextUpdate(11, nameState) },
                    placeholder = "Buscar miembro…"
                )
                Column {
                    @Suppress("UNCHECKED_CAST")
                    val weeksStateValue = ((weeksState as MutableState<List<JSONObject>>).value)
                    for (user in weeksStateValue) {
                        // payload is cast once per user inside the loop, so an empty result list
                        // never casts it.
                        val navigator = payload as NavHostController
                        Row(
                            modifier = Modifier.fillMaxWidth()
                                .clickable(onClick = remember(navigator, user) {
                                    // Each row's click passes the navigator, the user and the
                                    // owner state with code 7, remembered per navigator and user.
                                    UserClick(navigator, user, owner as MutableState<*>, 7)
                                })
                                .padding(horizontal = 4.dp, vertical = 9.dp),
                            horizontalArrangement = Arrangement.spacedBy(12.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            UserAvatar(user.optStringOrEmpty("avatar"), user.optStringOrEmpty("name"), 44)
                            Column {
                                Text(user.optStringOrEmpty("name"), fontWeight = FontWeight.SemiBold)
                                Text(
                                    "@".plus(user.optStringOrEmpty("username")),
                                    color = AppColors.onSurfaceVariant,
                                    fontSize = 12.5.sp
                                )
                            }
                        }
                    }
                    // With no users the Column above holds no rows, and this card is the only
                    // thing shown.
                    @Suppress("UNCHECKED_CAST")
                    if ((weeksState as MutableState<List<JSONObject>>).value.isEmpty()) {
                        InfoCard(
                            icon = "search",
                            title = "Sin resultados",
                        )
                    }
                }
                return Unit
            }

            else -> {
                // Reads the store's connections state. Null shows a divider, an empty list shows
                // an info card, and otherwise one row is drawn per connection.
                @Suppress("UNCHECKED_CAST")
                val value = (owner as SocialStore).connections.value as List<JSONObject>?
                if (value == null) {
                    SectionDivider(null)
                } else {
                    if (!value.isEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        val onDismiss = nameState as () -> Unit
                        val navigator = weeksState as NavHostController
                        Column {
                            value.forEach { item ->
                                Row(
                                    modifier = Modifier.fillMaxWidth()
                                        .clickable(onClick = remember(onDismiss, navigator, item) {
                                            // Unlike the search rows, this click gets the dismiss
                                            // function first, then the navigator and the item,
                                            // with code 9.
                                            UserClick(onDismiss, navigator, item, 9)
                                        })
                                        .padding(horizontal = 4.dp, vertical = 9.dp),
                                    horizontalArrangement = Arrangement.spacedBy(12.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    UserAvatar(item.optStringOrEmpty("avatar"), item.optStringOrEmpty("name"), 44)
                                    Column(modifier = Modifier.weight(1f)) {
                                        Text(item.optStringOrEmpty("name"), fontWeight = FontWeight.SemiBold)
                                        Text(
                                            "@".plus(item.optStringOrEmpty("username")),
                                            color = AppColors.onSurfaceVariant,
                                            fontSize = 12.5.sp
                                        )
                                    }
                                }
                            }
                        }
                        return Unit
                    } else {
                        InfoCard(
                            "users",
                            if ((payload as String) == "followers") "Aún sin seguidores" else "No sigue a nadie todavía"
                        )
                    }
                }
                return Unit
            }
        }
    }
}
