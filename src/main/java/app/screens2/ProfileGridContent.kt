/*
 * Builds a lazy grid with a full-width filter header, one cell per thumbnail, and a full-width
 * empty message when there are no thumbnails. The header gets the same items list the grid
 * renders, along with the filter states.
 */
package app.screens2

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.runtime.MutableState
import androidx.navigation.NavHostController

internal class ProfileGridContent(
  private val items: ArrayList<ThumbnailItem>,
  private val itemList: List<ThumbnailItem>,
  private val labelState: MutableState<String>,
  private val title: String,
  private val firstState: MutableState<String>,
  private val secondState: MutableState<String>,
  private val thirdState: MutableState<String>,
  private val fourthState: MutableState<Boolean>,
  private val extras: List<String>,
  private val enabled: Boolean,
  private val navigator: NavHostController
) : Function1<LazyGridScope, Unit> {
  /** Grid showing the filter header, the thumbnails and an empty-state row. */
  override fun invoke(grid: LazyGridScope) {
    grid.item(span = { GridItemSpan(maxLineSpan) }) {
      ExerciseFilterScreen(
        itemList,
        labelState,
        title,
        firstState,
        secondState,
        thirdState,
        fourthState,
        extras,
        enabled,
        items
      )()
    }
    // Ids must be unique within items, since Compose rejects duplicate keys, and rows keep their
    // state by id when the list changes.
    grid.items(items, key = { it.id }) { item ->
      WorkoutItemRenderer(
        item,
        navigator
      )
    }
    if (items.isEmpty()) {
      // maxLineSpan makes the message fill the whole row for any column count.
      grid.item(span = { GridItemSpan(maxLineSpan) }) {
        noExerciseResultsItem()
      }
    }
  }
}
