/*
 * Builds a detail route from an item and navigates to it. The mode chooses the route prefix and,
 * in a few cases, which id field is read. Most modes assert the item is non-null with !!, so a
 * null item throws NullPointerException there. Modes 14, 15 and 21 read the id through a null-safe
 * call instead, and mode 18 handles a missing item separately.
 */
package app.screens2

import androidx.navigation.NavHostController
import org.json.JSONObject

class ResourceLinkOpener(
    private val navigator: NavHostController,
    private val item: JSONObject?,
    private val mode: Int
) : () -> Unit {
    // Each mode opens the screen route for one kind of item
    override fun invoke() {
        // Several modes share a route: 0, 2, 8, 16 and 17 all open reto/<id>. Any mode outside 0
        // to 22 falls through to the else branch and opens a post.
        when (mode) {
            0 -> navigator.navigate("reto/" + jsonInt(item!!, "id"))
            1 -> navigator.navigate("user/" + jsonInt(item!!, "id"))
            2 -> navigator.navigate("reto/" + jsonInt(item!!, "id"))
            3 -> navigator.navigate("user/" + jsonInt(item!!, "id"))
            // Mode 4 opens the profile named by the item's user_id rather than by its own id.
            4 -> navigator.navigate("user/" + jsonInt(item!!, "user_id"))
            5 -> navigator.navigate("user/" + jsonInt(item!!, "id"))
            6 -> navigator.navigate("producto/" + jsonInt(item!!, "id"))
            7 -> navigator.navigate("post/" + jsonInt(item!!, "id"))
            8 -> navigator.navigate("reto/" + jsonInt(item!!, "id"))
            9 -> navigator.navigate("user/" + jsonInt(item!!, "id"))
            10 -> navigator.navigate("chat/" + jsonInt(item!!, "id"))
            11 -> navigator.navigate("ejercicio/" + jsonInt(item!!, "id"))
            12 -> navigator.navigate("rutina/" + jsonInt(item!!, "id"))
            13 -> navigator.navigate("rutina/" + jsonInt(item!!, "id"))
            14 -> navigator.navigate("user/" + item?.let { jsonInt(it, "id") })
            15 -> navigator.navigate("user/" + item?.let { jsonInt(it, "id") })
            16 -> navigator.navigate("reto/" + jsonInt(item!!, "id"))
            17 -> navigator.navigate("reto/" + jsonInt(item!!, "id"))
            // Mode 18 with no item opens the rutinas list instead of a single routine.
            18 -> navigator.navigate(if (item != null) "rutina/" + jsonInt(item, "id") else "rutinas")
            19 -> navigator.navigate("user/" + jsonInt(item!!, "id"))
            // Mode 20 follows challenge_id, so an item with id 5 and challenge_id 9 opens reto/9.
            20 -> navigator.navigate("reto/" + jsonInt(item!!, "challenge_id"))
            21 -> navigator.navigate("user/" + item?.let { jsonInt(it, "id") })
            22 -> navigator.navigate("post/" + jsonInt(item!!, "id"))
            else -> navigator.navigate("post/" + jsonInt(item!!, "id"))
        }
    }
}
