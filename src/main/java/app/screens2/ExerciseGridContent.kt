/*
 * Builds a lazy grid with a full-width filter header, one cell per thumbnail, and a full-width
 * empty message when there are no thumbnails. The header gets the same visible list the grid
 * renders, along with the filter states.
 */
package app.screens2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

internal class ExerciseGridContent(
  private val visible: ArrayList<ThumbnailItem>,
  private val catalog: List<ThumbnailItem>,
  private val query: MutableState<String>,
  private val queryText: String,
  private val muscle: MutableState<String>,
  private val equipment: MutableState<String>,
  private val level: MutableState<String>,
  private val gymOnly: MutableState<Boolean>,
  private val equipmentNames: List<String>,
  private val filtered: Boolean,
  private val nav: NavHostController
) : Function1<LazyGridScope, Unit> {
  /** Grid showing the filter header, the thumbnails and an empty-state row. */
  override fun invoke(grid: LazyGridScope) {
    grid.item(span = { GridItemSpan(maxLineSpan) }) {
      ExerciseFilterScreen(
        catalog,
        query,
        queryText,
        muscle,
        equipment,
        level,
        gymOnly,
        equipmentNames,
        filtered,
        visible
      )()
    }
    // Ids must be unique within visible, since Compose rejects duplicate keys, and rows keep their
    // state by id when the list changes.
    grid.items(visible, key = { it.id }) { item ->
      WorkoutItemRenderer(
        item,
        nav
      )
    }
    if (visible.isEmpty()) {
      // maxLineSpan makes the message fill the whole row for any column count.
      grid.item(span = { GridItemSpan(maxLineSpan) }) {
        noExerciseResultsItem()
      }
    }
  }
}
