/*
 * The names under which the season, ranking and follow-list blocks of SocialScreenContent reach
 * existing pieces: the store of the loaded list, the setters of the season form, its create click,
 * the current season's admin card, the season and member lists, and the row clicks.
 */
package app.screens2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.navigation.NavHostController
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

/** The screen's load whose value the blocks list. */
typealias SocialStore = LoadController<*>

val LoadController<*>.connections get() = data

/** Place labels of a ranking's first three rows. */
val rankLabels get() = medals

/** The season form's setters: kind 1 the name, kind 2 the length in weeks from its chip key. */
fun ValueSetter(kind: Int, state: MutableState<*>): (String) -> Unit = StateSetter(if (kind == 2) 21 else 1, state)

/** A text field's setter. */
fun TextUpdate(kind: Int, state: MutableState<*>): (String) -> Unit = StateSetter(kind, state)

/** "Crear temporada": PasswordOrSeasonAction's season kind, with the name, the weeks and the season list to reload. */
fun ScopedAction(scope: CoroutineScope, name: MutableState<*>, weeks: MutableState<*>, store: SocialStore, kind: Int): () -> Unit =
    { PasswordOrSeasonAction(scope, name, weeks, store, kind).invoke() }

/** A ranking row opens the member's profile. */
@Suppress("UNUSED_PARAMETER")
fun EntryClick(nav: NavHostController, item: JSONObject, kind: Int): () -> Unit = { RouteNavigation(nav, item.optIntOrZero("id"), 0).invoke() }

/**
 * The member rows' clicks, as ClickActions' kinds 7 and 9 do them (that class waits on the payment
 * tasks): 7 closes the search and opens a chat with the member, 9 closes the list and opens the
 * member's profile.
 */
@Suppress("UNCHECKED_CAST")
fun UserClick(first: Any?, second: Any?, third: Any?, kind: Int): () -> Unit = {
    if (kind == 7) {
        (third as MutableState<Any?>).value = false
        (first as NavHostController).navigate("chat/" + (second as JSONObject).optIntOrZero("id"))
    } else {
        (first as () -> Any?).invoke()
        (second as NavHostController).navigate("user/" + (third as JSONObject).optIntOrZero("id"))
    }
}

/** The running season's admin card (OrderScreens' season card, with "Cerrar temporada"). */
@Composable
fun SeasonOverview(scope: CoroutineScope, season: JSONObject?, store: SocialStore) {
    val card = remember(scope, season, store) { OrderScreens(scope, season, store, 3) }
    card(currentComposer, 0)
}

/** Every season, newest first, marking the running one. */
@Suppress("UNUSED_PARAMETER")
fun SeasonListContent(all: List<*>, nameState: MutableState<*>, scope: CoroutineScope, season: JSONObject?, onChanged: () -> Unit): LazyListScope.() -> Unit = {
    items(all.filterIsInstance<JSONObject>()) { s ->
        val current = season != null && s.int("id") == season.int("id")
        SectionRow(Modifier.padding(horizontal = ScreenPadding), isLast = false) {
            Column(Modifier.weight(1f)) {
                Text(s.str("name"), fontWeight = FontWeight.SemiBold)
                Text(formatDate(s.str("start_at")) + " → " + formatDate(s.str("end_at")), color = AppColors.Muted, fontSize = 12.5.sp)
            }
            if (current) StatusBadge("ACTUAL", AppColors.Green, small = true) else StatusBadge("CERRADA", AppColors.Muted, small = true)
        }
    }
}

/**
 * The club's members with their role and state (the users list of ListSectionsBuilder); a row opens
 * the member's profile.
 */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
fun MemberListContent(members: List<*>, nav: NavHostController, scope: CoroutineScope, store: SocialStore): LazyListScope.() -> Unit =
    ListSectionsBuilder(ArrayList(members as List<JSONObject>), { ItemClickLambda(nav, it, 5)() }, scope, store as LoadController<List<JSONObject>>)
