/*
 * Fills a lazy list with one ListCardContent per entry and passes the shared CoroutineScope and
 * LoadController to each row. It adds an empty-state message when there are no entries. The kind
 * value picks a branch, and every branch renders the same rows.
 */
package app.screens2

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import org.json.JSONObject

internal class LazyColumnContent(
  private val entries: List<*>,
  private val scope: CoroutineScope,
  private val controller: LoadController<*>,
  private val kind: Int
) : Function1<LazyListScope, Unit> {
  /** Lazy list content for one of several entry lists, chosen by [kind]. */
  override fun invoke(lazy: LazyListScope) {
    when (kind) {
      0 -> {
        lazy.items(entries) { entry ->
          ListCardContent(
            entry,
            scope,
            controller
          )
        }
        // The message is added after the rows, so it appears only when no rows were emitted.
        if (entries.isEmpty()) {
          lazy.item { EmptyListMessage() }
        }
      }
      1 -> {
        lazy.items(entries) { entry ->
          ListCardContent(
            entry,
            scope,
            controller
          )
        }
        if (entries.isEmpty()) {
          lazy.item { EmptyListMessage() }
        }
      }
      2 -> {
        lazy.items(entries) { entry ->
          ListCardContent(
            entry,
            scope,
            controller
          )
        }
        if (entries.isEmpty()) {
          lazy.item { EmptyListMessage() }
        }
      }
      else -> {
        // This fallback emits rows by index from entries.size and reads entries[idx]; with zero
        // entries it emits no rows, and only the message follows.
        lazy.items(entries.size) { idx ->
          ListCardContent(
            entries[idx],
            scope,
            controller
          )
        }
        if (entries.isEmpty()) {
          lazy.item { EmptyListMessage() }
        }
      }
    }
  }

  /**
   * An entry's OrderScreens card: the notices (kind 0), the reports (1) and the orders (2) that
   * AdminListContent lists; the fallback draws the cards' own fallback.
   */
  @Composable
  private fun ListCardContent(entry: Any?, scope: CoroutineScope, state: LoadController<*>) =
    ListCardContent(entry as JSONObject, scope, state, when (kind) { 0 -> 0; 1 -> 2; 2 -> 4; else -> 10 })
}
