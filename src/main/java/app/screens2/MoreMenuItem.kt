/*
 * Holds a "more" menu entry's icon, texts and route; toString labels the fields e, t, s and r.
 */
package app.screens2

data class MoreMenuItem(
  val icon: String,
  val title: String,
  val subtitle: String,
  val route: String
) {
  override fun toString(): String =
      "Item(e=" + icon + ", t=" + title + ", s=" + subtitle + ", r=" + route + ")"
}
