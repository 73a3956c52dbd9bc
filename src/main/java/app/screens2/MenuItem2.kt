/*
 * Holds a menu entry's texts and route; toString labels the fields e, t, s and r.
 */
package app.screens2

data class MenuItem2(
  val title: String,
  val subtitle: String,
  val description: String,
  val route: String
) {
  override fun toString(): String =
      "Item(e=" + title + ", t=" + subtitle + ", s=" + description + ", r=" + route + ")"
}
